/*
 * Contract pairing a request code with a handler for permission results.
 */
package ru.soldalia.mobile;

public interface IPermissionRequester {
    int code();
    void onPermissionRequestFinished(String[] permissions, int[] grantResults);
}
