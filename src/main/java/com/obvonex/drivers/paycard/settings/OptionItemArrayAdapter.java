/*
 * Builds one list row per OptionItem, choosing a layout from the item's kind and wiring the
 * widgets so that user edits flow back into that item. Every layout must contain text and textHint
 * views. Device rows also need name and address views, spinner rows a Spinner, and edit rows an
 * EditText with id edit. The activities later read values from the items, so the items, not the
 * views, hold the state.
 */
package com.obvonex.drivers.paycard.settings;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

public class OptionItemArrayAdapter extends ArrayAdapter<OptionItem> {
    private final Activity activity;
    private final List<OptionItem> list;
    /**
     * Position of the line-edit row that last gained focus; -1 means no such row has gained focus
     * yet.
     */
    private int focusedPosition;

    public OptionItemArrayAdapter(Activity activity, List<OptionItem> list) {
        // The text layout is passed as the default row resource, but getView picks its own layout
        // for each row.
        super(activity, res.get(activity, "paycard_option_item_text", "layout"), list);
        this.focusedPosition = -1;
        this.activity = activity;
        this.list = list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int resID;
        // Kinds without their own case, such as itNone, itCombo and itDeviceType, fall back to the
        // plain text layout.
        switch (list.get(position).getModelType()) {
            case itSpinner:
                resID = res.get(activity, "paycard_option_item_spinner", "layout");
                break;
            case itNumericEdit:
                resID = res.get(activity, "paycard_option_item_numeric_edit", "layout");
                break;
            case itMultilineTextEdit:
                resID = res.get(activity, "paycard_option_item_multiline_text_edit", "layout");
                break;
            case itLineEdit:
                resID = res.get(activity, "paycard_option_item_line_edit", "layout");
                break;
            case itExtra:
                resID = res.get(activity, "paycard_option_item_extra_settings", "layout");
                break;
            case itDevice:
                resID = res.get(activity, "paycard_option_item_device", "layout");
                break;
            default:
                resID = res.get(activity, "paycard_option_item_text", "layout");
                break;
        }
        // A new row is inflated on every call and convertView is not reused, so the listeners
        // below are always attached to a freshly built view.
        View rowView = inflater.inflate(resID, parent, false);
        TextView tvText = (TextView) rowView.findViewById(res.get(activity, "text", "id"));
        TextView tvTextHint = (TextView) rowView.findViewById(res.get(activity, "textHint", "id"));


        // Both calls assume the chosen layout has text and textHint views; a layout without them
        // would give a null view here.
        tvText.setText(list.get(position).getText());
        tvTextHint.setText(list.get(position).getTextHint());

        switch (list.get(position).getModelType()) {
            case itDevice:
                // The screens set the chosen device on the item and refresh the list to show it.
                OptionItemDevice device = (OptionItemDevice) list.get(position);
                ((TextView) rowView.findViewById(res.get(activity, "textDevice", "id"))).setText(device.getDeviceName());
                ((TextView) rowView.findViewById(res.get(activity, "textDeviceAddr", "id"))).setText(device.getDeviceAddr());
                break;

            case itSpinner:
                final OptionItemSpinner pos = (OptionItemSpinner) list.get(position);
                Spinner spinner = (Spinner) rowView.findViewById(res.get(activity, "spinner", "id"));
                // The spinner shows only the display labels; the stored values stay inside the
                // item and are looked up by index.
                ArrayAdapter<String> adap = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, pos.getValues());
                adap.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adap);
                spinner.setPrompt(pos.getPrompt());
                spinner.setSelection(pos.getSelectedItem());
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The item's index is updated on every selection, so getValueAsString
                        // reflects the choice at once.
                        pos.setSelectedItem(position);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                        // Setting -1 makes the item's getValueAsString return an empty string.
                        pos.setSelectedItem(-1);
                    }
                });
                break;

            case itLineEdit:
                final OptionItemLineEdit pos1 = (OptionItemLineEdit) list.get(position);
                EditText edText = (EditText) rowView.findViewById(res.get(activity, "edit", "id"));
                edText.setText(pos1.getEdit());
                // The tag carries the item, so the focus listener can reach it from the view
                // alone.
                edText.setTag(pos1);

                edText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Only Done hides the keyboard and clears focus, which fires the focus
                        // listener and stores the text; true is returned for every action, so each
                        // one is consumed.
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            v.clearFocus();
                        }
                        return true;
                    }
                });

                edText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        EditText t = (EditText) v;
                        // Line text reaches the item only when focus leaves the field.
                        if (!hasFocus) {
                            OptionItemLineEdit p = (OptionItemLineEdit) v.getTag();
                            p.setEdit(t.getText().toString());
                        } else {
                            focusedPosition = position;
                        }

                    }
                });
                break;

            case itNumericEdit:
                final OptionItemNumericEdit pos2 = (OptionItemNumericEdit) list.get(position);
                EditText edText2 = (EditText) rowView.findViewById(res.get(activity, "edit", "id"));
                edText2.setText(pos2.getEdit());
                edText2.setTag(pos2);
                // Numeric rows copy each change as it is typed, so the item stays current even if
                // the field never loses focus.
                edText2.addTextChangedListener(new com.obvonex.drivers.fptr.settings.OptionItemArrayAdapter.TextEdited() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        pos2.setEdit(s.toString());
                    }
                });
                edText2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            v.clearFocus();
                        }
                        return true;
                    }
                });
                // Focus loss stores the same text again, repeating what the text watcher already
                // copied.
                edText2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        EditText t = (EditText) v;
                        if (!hasFocus) {
                            OptionItemNumericEdit p = (OptionItemNumericEdit) v.getTag();
                            p.setEdit(t.getText().toString());
                        }

                    }
                });
                break;

            case itMultilineTextEdit:
                final OptionItemMultilineTextEdit pos3 = (OptionItemMultilineTextEdit) list.get(position);
                EditText edText3 = (EditText) rowView.findViewById(res.get(activity, "edit", "id"));
                edText3.setText(pos3.getEdit());
                edText3.setTag(pos3);
                // Multiline rows have no editor-action listener and save their text only on focus
                // loss.
                edText3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        EditText t = (EditText) v;
                        if (!hasFocus) {
                            OptionItemMultilineTextEdit p = (OptionItemMultilineTextEdit) v.getTag();
                            p.setEdit(t.getText().toString());
                        }

                    }
                });
                break;
        }
        return rowView;
    }
}
