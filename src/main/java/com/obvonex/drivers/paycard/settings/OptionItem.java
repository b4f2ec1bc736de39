/*
 * Base for one row of a settings list. It holds a key name, a label, a hint and a row kind, which
 * the adapter uses to pick a layout and to cast the row to its subclass. The kind starts as itNone
 * and each subclass constructor replaces it. The two abstract methods convert the row value to and
 * from the string stored under the name.
 */
package com.obvonex.drivers.paycard.settings;

public abstract class OptionItem {

    public enum itemType {
        itNone,
        itSpinner,
        itNumericEdit,
        itMultilineTextEdit,
        itDevice,
        itLineEdit,
        itExtra,
        itCombo,
        itDeviceType
    }

    private String name;
    protected itemType type;
    private String text;
    private String textHint;

    public OptionItem(String name, String text, String hint) {
        this.name = name;
        this.type = itemType.itNone;
        this.text = text;
        this.textHint = hint;
    }

    public itemType getModelType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getTextHint() {
        return textHint;
    }

    public String getName() {
        return name;
    }

    public abstract String getValueAsString();
    public abstract void setValueAsString(String value);
}
