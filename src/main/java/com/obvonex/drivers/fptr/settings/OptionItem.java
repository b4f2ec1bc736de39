package com.obvonex.drivers.fptr.settings;

/**
 * Base for one editable row in the printer settings list. The name is the settings key, the text
 * is the label and the hint is the secondary line. Subclasses set the type in their constructor.
 */
public abstract class OptionItem {

    /**
     * Row kind. It stays itNone unless a subclass constructor sets its own.
     */
    public enum itemType {
        itNone,
        itHeader,
        itCheckBox,
        itNumericEdit,
        itDevice,
        itSpinner,
        itLineEdit,
        itDateEdit
    }

    private String name;
    protected itemType type;
    private String text;
    private String textHint;

    /**
     * type starts as itNone, and subclass constructors overwrite it after this call.
     */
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

    /**
     * Rows that track edits override this. The base row never reports a change.
     */
    public boolean isValueChanged() {
        return false;
    }
}
