/*
 * A boolean setting that is stored and restored as the string "1" for checked and "0" for
 * unchecked.
 */
package com.obvonex.drivers.fptr.settings;

public class OptionItemCheckbox extends OptionItem {
    private boolean bChecked = false;

    public OptionItemCheckbox(String sName, String sText, String sTextHint)
    {
        super(sName,sText,sTextHint);
        type = itemType.itCheckBox;
    }
    public boolean isChecked() {
        return bChecked;
    }

    public void setChecked(boolean bChecked) {
        this.bChecked = bChecked;
    }

    @Override
    public String getValueAsString() {
        if(bChecked)
            return "1";
        return "0";
    }

    @Override
    public void setValueAsString(String value) {
        // Only "1" checks the box; "0", "true" or any other text unchecks it. The value must be
        // non-null.
        if(value.equalsIgnoreCase("1")) {
            bChecked = true;
        }else{
            bChecked = false;
        }
    }
}
