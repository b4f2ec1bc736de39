/*
 * Checked exception carrying an HTTP status code and message from API calls. Creating one with 502
 * also marks the app offline through NetworkHelper, which is how StoreSyncManager's I/O-failure
 * paths record lost connectivity.
 */
package com.eldatia.lib.download.api;

import com.eldatia.lib.download.NetworkHelper;

public class ApiException extends Exception {
    public int statusCode;
    public String errorMessage;

    ApiException(int statusCode, String errorMessage) {
        this.statusCode = statusCode;
        this.errorMessage = errorMessage;
        if (statusCode == 502) {
            NetworkHelper.setOffline();
        }
    }

    public boolean isUnauthorized() {
        return statusCode == 401 || statusCode == 403;
    }

    public boolean isAccepted() {
        return statusCode == 202;
    }

    public boolean isBadGateway() {
        return statusCode == 502;
    }
}
