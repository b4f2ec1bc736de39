package com.obvonex.drivers.paycard.settings;

/**
 * Text setting of several lines.
 */
public class OptionItemMultilineTextEdit extends OptionItem {

    private String edit;

    public OptionItemMultilineTextEdit(String name, String text, String hint) {
        super(name, text, hint);
        type = itemType.itMultilineTextEdit;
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
