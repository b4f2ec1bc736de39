/*
 * Row item for a single-line text field whose value string is simply the edited text; the text
 * stays null until it is set.
 */
package com.obvonex.drivers.paycard.settings;

public class OptionItemLineEdit extends OptionItem {
    private String edit;

    public OptionItemLineEdit(String name, String text, String hint) {
        super(name, text, hint);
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
