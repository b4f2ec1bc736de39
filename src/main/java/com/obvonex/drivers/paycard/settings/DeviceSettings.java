package com.obvonex.drivers.paycard.settings;

/**
 * The terminal driver's device settings, kept in the same XML as the printer driver's.
 */
public class DeviceSettings extends com.obvonex.drivers.fptr.settings.DeviceSettings {

    /** Reads settings given as text: that text is the settings XML. */
    public void fromString(String text) {
        // Same XML format, so the text goes straight to fromXML.
        fromXML(text);
    }
}
