/*
 * Row item for a chosen device, holding a display name and an address that the screens set
 * directly; both start empty rather than null. As a single string, the pair is written as the
 * address, a bar, then the name.
 */
package com.obvonex.drivers.paycard.settings;

public class OptionItemDevice extends OptionItem {
    private String deviceName;
    private String deviceAddr;

    public OptionItemDevice(String name, String text, String hint) {
        super(name, text, hint);
        type = itemType.itDevice;
        deviceName = "";
        deviceAddr = "";
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String name) {
        deviceName = name;
    }

    public String getDeviceAddr() {
        return deviceAddr;
    }

    public void setDeviceAddr(String addr) {
        deviceAddr = addr;
    }

    @Override
    public String getValueAsString() {
        return deviceAddr + "|" + deviceName;
    }

    @Override
    public void setValueAsString(String value) {
        // The value is split at the first bar: "04D2:0005|Reader" gives address "04D2:0005" and
        // name "Reader". A value without a bar clears both fields, and the value must not be null.
        int index = value.indexOf("|");
        if (index == -1) {
            deviceAddr = "";
            deviceName = "";
        } else {
            deviceAddr = value.substring(0, index);
            deviceName = value.substring(index + 1);
        }
    }
}
