/*
 * Row item whose value is a whole nested DeviceSettings; it writes that set out as XML and reads
 * it back through fromString.
 */
package com.obvonex.drivers.paycard.settings;

public class OptionItemExtraSettings extends OptionItem {

    private DeviceSettings settings;

    public OptionItemExtraSettings(String name, String text, String hint) {
        super(name, text, hint);
        type = itemType.itExtra;
        settings = new DeviceSettings();

    }

    @Override
    public String getValueAsString() {
        return settings.toXML();
    }

    @Override
    public void setValueAsString(String value) {
        settings.fromString(value);
    }

}
