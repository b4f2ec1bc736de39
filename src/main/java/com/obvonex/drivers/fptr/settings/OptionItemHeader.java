package com.obvonex.drivers.fptr.settings;

/**
 * Section title row; its value is the title text and it holds no setting.
 */
public class OptionItemHeader extends OptionItem {

    public OptionItemHeader(String sName, String sText, String sTextHint)
    {
        super(sName,sText,sTextHint);
        type = itemType.itHeader;
    }

    /**
     * A header has no setting of its own, so its title stands as the value.
     */
    @Override
    public String getValueAsString() {
        return getText();
    }

    /**
     * Ignored: the title is fixed when the row is made.
     */
    @Override
    public void setValueAsString(String value) {
    }
}
