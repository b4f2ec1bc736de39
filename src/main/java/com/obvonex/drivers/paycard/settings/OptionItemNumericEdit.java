/*
 * Keeps its value as an unparsed string; getEdit/setEdit and the value accessors read and write
 * the same field, which is null until set.
 */
package com.obvonex.drivers.paycard.settings;

/**
 * Numeric setting stored as text.
 */
public class OptionItemNumericEdit extends OptionItem {

    private String edit;

    public OptionItemNumericEdit(String name, String text, String hint) {
        super(name, text, hint);
        type = itemType.itNumericEdit;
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
