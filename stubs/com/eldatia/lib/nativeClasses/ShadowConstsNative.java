// Stand-in for libnative-lib's constGuestToken, the native half of ConstsNative (absent here): a
// Robolectric shadow, listed under shadows= in robolectric.properties, that answers the guest
// token given by the setting (system property) "eldatia.guest.token", null when there is none.
// With the shadow, ConstsNative's System.loadLibrary calls are no-ops.
package com.eldatia.lib.nativeClasses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ConstsNative.class)
public class ShadowConstsNative {
    @Implementation
    protected static String constGuestToken() {
        return System.getProperty("eldatia.guest.token");
    }
}
