/*
 * Builds one list row per settings item, choosing a row layout by the item's type and filling its
 * widgets from the item's current values. Listeners on checkboxes, edit fields and spinners write
 * user changes straight back into the same OptionItem objects held in the list, so callers can
 * read the new settings from those items after the screen closes. Header, device and date rows
 * only display values. focusedPosition is shared by the listeners and records the row the user
 * last touched.
 */
package com.obvonex.drivers.fptr.settings;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

public class OptionItemArrayAdapter extends ArrayAdapter<OptionItem> {

    private final Activity activity;
    private final List<OptionItem> list;
    /**
     * Stays -1 until a user action sets it. A checkbox toggle or an edit field gaining focus then
     * stores that row's index.
     */
    private int focusedPosition = -1;

    public OptionItemArrayAdapter(Activity context, List<OptionItem> list) {
        // The base class is given the plain text layout, but getView below inflates its own layout
        // for every item, so this resource does not control how rows look here.
        super(context, res.get(context,"fptr_option_item_text","layout"), list);
        this.activity = context;
        this.list = list;
    }
    
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int layout;
        // Any type without a case here, such as a plain text item, falls through to the text
        // layout, which still gets the text and hint set below.
        switch(list.get(position).getModelType())
        {
            case itHeader:
                layout = res.get(activity,"fptr_option_item_header","layout");
                break;
            case itCheckBox:
                layout = res.get(activity,"fptr_option_item_checkbox","layout");
                break;
            case itNumericEdit:
                layout = res.get(activity, "fptr_option_item_numeric_edit","layout");
                break;
            case itDevice:
                layout = res.get(activity, "fptr_option_item_device","layout");
                break;
            case itSpinner:
                layout = res.get(activity, "fptr_option_item_spinner", "layout");
                break;
            case itLineEdit:
                layout = res.get(activity,"fptr_option_item_line_edit", "layout");
                break;
            case itDateEdit:
                layout = res.get(activity,"fptr_option_item_date_edit","layout");
                break;
            default:
                layout = res.get(activity, "fptr_option_item_text","layout");
                break;
        }
        view = inflater.inflate(layout, parent, false);
        // Only header layouts skip this step. Every other layout must contain views with ids
        // "text" and "textHint", or findViewById returns null and setText throws.
        if (!(list.get(position).getModelType() == OptionItem.itemType.itHeader)) {
            TextView settingsText = (TextView) view.findViewById(res.get(activity, "text", "id"));
            TextView textHint = (TextView) view.findViewById(res.get(activity, "textHint", "id"));
            settingsText.setText(list.get(position).getText());
            textHint.setText(list.get(position).getTextHint());
        }
        switch(list.get(position).getModelType())
        {
            case itHeader:
                OptionItemHeader header = (OptionItemHeader)list.get(position);
                // Removing the click handlers and long-click flag makes header rows inert, so they
                // act only as section titles.
                view.setOnClickListener(null);
                view.setOnLongClickListener(null);
                view.setLongClickable(false);
                TextView textHeader = (TextView) view.findViewById(res.get(activity, "header", "id"));
                textHeader.setText(header.getValueAsString());
                break;
            case itCheckBox:
                final OptionItemCheckbox optionCheckbox = (OptionItemCheckbox) list.get(position);
                CompoundButton checkBox = (CompoundButton) view.findViewById(res.get(activity,"checkBox", "id"));
                checkBox.setChecked(optionCheckbox.isChecked());
                // The item is stored in the tag so the listener can reach it from the view alone.
                // The listener then updates the item directly.
                checkBox.setTag(optionCheckbox);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
                        OptionItemCheckbox optionItemCheckbox = (OptionItemCheckbox) v.getTag();
                        optionItemCheckbox.setChecked(isChecked);
                        focusedPosition = position;
                    }
                });
                break;
            case itNumericEdit:
                final OptionItemNumericEdit optionItemNumericEdit = (OptionItemNumericEdit) list.get(position);
                EditText editText = (EditText) view.findViewById(res.get(activity,"numericedit","id"));
                editText.setText(optionItemNumericEdit.getEdit());
                editText.setTag(optionItemNumericEdit);
                // Text is copied on every change, so the item already holds what the user typed
                // even if the row scrolls away before focus is lost.
                editText.addTextChangedListener(new TextEdited() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        optionItemNumericEdit.setEdit(s.toString());
                    }
                });
                // On Done, hiding the keyboard and clearing focus fires the focus listener below,
                // which saves the text once more. The listener returns true for every action, so
                // no action is passed on to default handling.
                editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if(actionId== EditorInfo.IME_ACTION_DONE){
                            InputMethodManager inputMethodManager = (InputMethodManager)(activity.getSystemService(Context.INPUT_METHOD_SERVICE));
                            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            v.clearFocus();
                        }
                        return true;
                    }

                });
                editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        EditText v1 = (EditText) v;
                        // Text is copied into the item on each keystroke and again when focus
                        // is lost.
                        if(!hasFocus) {
                            OptionItemNumericEdit value = (OptionItemNumericEdit) v.getTag();
                            value.setEdit(v1.getText().toString());
                        } else {
                            focusedPosition = position;
                        }
                    }
                });
                break;
            case itDevice:
                OptionItemDevice optionItemDevice = (OptionItemDevice) list.get(position);
                TextView textDevice = (TextView) view.findViewById(res.get(activity,"textDevice", "id"));
                textDevice.setText(optionItemDevice.getDeviceName());
                // The same TextView variable is reused to fill the second field with the address.
                String deviceAddr = optionItemDevice.getDeviceAddr();
                textDevice = (TextView) view.findViewById(res.get(activity,"textDeviceAddr", "id"));
                textDevice.setText(deviceAddr);
                break;
            case itSpinner:
                final OptionItemSpinner optionItemSpinner = (OptionItemSpinner) list.get(position);
                Spinner spinner = (Spinner) view.findViewById(res.get(activity,"spinner", "id"));
                // The spinner shows the item's display strings, while its selected index also
                // picks the stored value from the item's separate value array. For example, index
                // 2 shows the label at index 2 and saves the value at index 2.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
                        android.R.layout.simple_spinner_item,
                        optionItemSpinner.getValues()
                );

                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
                spinner.setPrompt(optionItemSpinner.getPrompt());
                // The index comes from the item. It is 0 if nothing was ever selected or loaded,
                // because the item's int field starts at 0.
                spinner.setSelection(optionItemSpinner.getSelectedItem());
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent,android.view.View v, int position, long id) {
                        // This position is the spinner index, not the list row; it shadows the row
                        // position captured by getView.
                        optionItemSpinner.setSelectedItem(position);
                    }

                    public void onNothingSelected(AdapterView<?> parent) {
                        // With -1 stored, the item's getValueAsString and getLabel both return "".
                        optionItemSpinner.setSelectedItem(-1);
                    }
                });
                break;
            case itLineEdit:
                final OptionItemLineEdit optionItemLineEdit = (OptionItemLineEdit) list.get(position);
                EditText editLineText = (EditText) view.findViewById(res.get(activity,"edit","id"));
                editLineText.setText(optionItemLineEdit.getEdit());
                editLineText.setTag(optionItemLineEdit);
                // The line edit repeats the numeric edit's wiring: live copy on each change, Done
                // clears focus, and losing focus saves the text again.
                editLineText.addTextChangedListener(new TextEdited() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        optionItemLineEdit.setEdit(s.toString());
                    }
                });

                editLineText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if(actionId== EditorInfo.IME_ACTION_DONE){
                            InputMethodManager inputMethodManager = (InputMethodManager)(activity.getSystemService(Context.INPUT_METHOD_SERVICE));
                            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            v.clearFocus();
                        }
                        return true;
                    }

                });
                editLineText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        EditText v1 = (EditText) v;
                        if(!hasFocus) {
                            OptionItemLineEdit value = (OptionItemLineEdit) v.getTag();
                            value.setEdit(v1.getText().toString());
                        } else {
                            focusedPosition = position;
                        }
                    }
                });
                break;
            case itDateEdit:
                final OptionItemDateEdit optionItemDateEdit = (OptionItemDateEdit) list.get(position);
                // No listener is attached, so this row only shows the item's current text. Tapping
                // it does not change the item here.
                TextView txtDate = (TextView) view.findViewById(res.get(activity,"txtDate","id"));
                txtDate.setText(optionItemDateEdit.getEdit());
                txtDate.setTag(optionItemDateEdit);
                break;
            default:
                break;
        }
        return view;
    }

    /** A text watcher for the edit rows, which act only once the text has changed. */
    public abstract static class TextEdited implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
