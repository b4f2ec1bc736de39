package ru.soldalia.mobile.rfid.uhf.interfaces;

/**
 * Listener for handling UHF scan events.
 */
public interface OnSearchEventListener<T> {
    /**
     * Called from the thread that requests or cancels the search.
     */
    void onSearchStarted();

    /**
     * Called on the timer thread, once per tag per inventory pass.
     */
    void onNewItemFound(T item);

    void onSearchFinished();
}
