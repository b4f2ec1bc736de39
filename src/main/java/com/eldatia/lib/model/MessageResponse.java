/*
 * Gson target for a response whose message key fills message. It stays null when the key is
 * absent.
 */
package com.eldatia.lib.model;

import com.google.gson.annotations.SerializedName;

public class MessageResponse {
    @SerializedName("message")
    public String message = null;
}
