/*
 * Row item for a choice among fixed entries, kept as parallel arrays of display labels and stored
 * values plus a selected index. The first index set, whether from a stored value or from the
 * widget, becomes the baseline that isValueChanged compares against. setValues must be called
 * before either value method, because both read the values array.
 */
package com.obvonex.drivers.paycard.settings;

import android.util.Log;

public class OptionItemSpinner extends OptionItem {

    private String[] arrStrings;
    private String[] arrValues;
    private int selectedItem;
    private int firstValue;
    private String prompt;

    public OptionItemSpinner(String name, String text, String hint) {
        super(name, text, hint);
        firstValue = -1;
        type = itemType.itSpinner;
    }

    public String[] getValues() {
        return arrStrings;
    }

    public void setValues(String[] strings, String[] values) {
        this.arrStrings = strings;
        this.arrValues = values;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(int selectedItem) {
        if (firstValue == -1) {
            firstValue = selectedItem;
        }
        this.selectedItem = selectedItem;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    @Override
    public String getValueAsString() {
        String result = "";
        // An out-of-range index, such as -1 after nothing is selected, yields an empty string.
        if (selectedItem >= 0 && selectedItem < arrValues.length) {
            result = arrValues[selectedItem];
        }
        return result;
    }

    @Override
    public void setValueAsString(String valueAsString) {
        try {
            int i = 0;
            String s = valueAsString;
            // Looks for an exact match among the stored values. With values "0" and "1", input "1"
            // selects index 1. A null or unknown input matches nothing and keeps the current
            // index, which is 0 on a new item.
            for (i = 0; i < arrValues.length; i++) {
                if (arrValues[i].equals(s)) {
                    if (firstValue == -1) {
                        firstValue = i;
                    }
                    selectedItem = i;
                    break;
                }
            }
        } catch (NumberFormatException e) {
            Log.d("spinner", String.format("error parsing %s", valueAsString));
            selectedItem = 0;
            firstValue = 0;
        }
    }

    public boolean isValueChanged() {
        return firstValue != -1 && firstValue != selectedItem;
    }
}
