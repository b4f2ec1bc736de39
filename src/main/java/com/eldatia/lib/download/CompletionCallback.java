/*
 * Signals that an asynchronous download finished writing its file.
 */
package com.eldatia.lib.download;

interface CompletionCallback {
    void onComplete();
}
