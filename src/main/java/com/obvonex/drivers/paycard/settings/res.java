package com.obvonex.drivers.paycard.settings;

/**
 * Looks up resources by name at run time, as the printer driver's screens do.
 */
public class res extends com.obvonex.drivers.fptr.settings.res {
}
