/*
 * Holds a free-text setting as one string, edit, used unchanged by both accessor pairs. It is null
 * until a value is set.
 */
package com.obvonex.drivers.fptr.settings;

public class OptionItemLineEdit extends OptionItem {

    private String edit;

    public OptionItemLineEdit(String sName, String sText, String sTextHint)
    {
        super(sName,sText,sTextHint);
        type = itemType.itLineEdit;
    }

    public String getEdit() {
        return edit;
    }

    public void setEdit(String edit) {
        this.edit = edit;
    }

    @Override
    public String getValueAsString() {
        return edit;
    }

    @Override
    public void setValueAsString(String value) {
        edit = value;
    }
}
