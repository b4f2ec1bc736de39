package com.obvonex.drivers.paycard.settings;

/**
 * Settings of a terminal on the ICMP protocol (protocol 14): its port and the device on it, as
 * for Sberbank terminals, carried in EXTRA_SETTINGS both ways.
 */
public class ICMPSettingsActivity extends SberbankSettingsActivity {
}
