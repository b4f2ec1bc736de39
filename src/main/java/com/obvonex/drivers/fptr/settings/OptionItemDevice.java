/*
 * Holds a chosen device as an address and a display name, and saves both in one string joined by
 * "|". Both parts start empty, so a new item saves as "|".
 */
package com.obvonex.drivers.fptr.settings;

public class OptionItemDevice extends OptionItem {
    private String deviceAddr;
    private String deviceName;
    public OptionItemDevice(String sName, String sText, String sTextHint)
    {
        super(sName,sText,sTextHint);
        type=itemType.itDevice;
        deviceName = "";
        deviceAddr = "";
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceAddr() {
        return deviceAddr;
    }

    public void setDeviceAddr(String deviceAddr) {
        this.deviceAddr = deviceAddr;
    }

    @Override
    public String getValueAsString() {
        return deviceAddr+"|"+deviceName;
    }

    @Override
    public void setValueAsString(String value) {
        // The split is made at the first "|", so the name may contain "|" but the address may not.
        // For example, "x|y|z" gives address "x" and name "y|z". A string without any "|" clears
        // both fields.
        int index = value.indexOf("|");
        if(index == -1){
            this.deviceAddr = "";
            this.deviceName = "";
        }else {
            this.deviceAddr = value.substring(0,index);
            this.deviceName = value.substring(index+1);
        }
    }
}
