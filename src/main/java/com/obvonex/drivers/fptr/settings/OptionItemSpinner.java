/*
 * Holds a choice from parallel arrays: arrStrings has the labels shown to the user, and arrValues
 * has the strings that are saved. The setting is stored as an index into both arrays. The first
 * index ever set becomes the baseline that isValueChanged compares against.
 */
package com.obvonex.drivers.fptr.settings;

import android.util.Log;

public class OptionItemSpinner extends OptionItem {
    private int selectedItem;
    /**
     * The value -1 means no selection has been recorded yet.
     */
    private int firstValue = -1;
    private String[] arrStrings;
    private String[] arrValues;
    private String prompt;

    public OptionItemSpinner(String sName, String sText, String sTextHint)
    {
        super(sName,sText,sTextHint);
        type = itemType.itSpinner;
    }
    public String[] getValues() {
        return arrStrings;
    }

    public void setValues(String[] arrStrings, String[] arrValues) {
        this.arrStrings = arrStrings;
        this.arrValues = arrValues;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(int position) {
        // The first call fixes the baseline. For example, setSelectedItem(1) then
        // setSelectedItem(3) leaves firstValue 1 and selectedItem 3. A first call with -1 leaves
        // the baseline unset.
        if(firstValue == -1) firstValue = position;
        this.selectedItem = position;

    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    @Override
    public String getValueAsString() {
        // An index of -1, or one past the end, yields "" rather than an array error. The bounds
        // are checked against arrValues, so both arrays are expected to have the same length.
        if(selectedItem<0 || selectedItem>=arrValues.length) return "";
        return arrValues[selectedItem];
    }
    public String getLabel() {
        if(selectedItem<0 || selectedItem>=arrValues.length) return "";
        return arrStrings[selectedItem];
    }

    @Override
    public void setValueAsString(String value) {
        // This finds the first entry equal to value and selects it. With arrValues {"a","b"}, "b"
        // selects index 1. A value that is not found leaves the selection and baseline unchanged.
        try {
            for(int i=0;i<arrValues.length;i++){
                if(arrValues[i].equals(value)) {


                    if(firstValue == -1) firstValue = i;
                    this.selectedItem = i;
                    return;
                }
            }
        }
        catch(NumberFormatException ex){
            Log.d("spinner",String.format("error parsing %s",value));
            firstValue = 0;
            selectedItem = 0;
        }
    }

    @Override
    public boolean isValueChanged() {
        // If no selection was ever recorded, this reports no change. Otherwise it compares the
        // baseline with the current index; for example, a baseline of 1 and a current index of 0
        // gives true.
        if(firstValue==-1) return false;
        return firstValue != selectedItem ? true : false;
    }
}
