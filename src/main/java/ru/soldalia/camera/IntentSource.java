/*
 * Three constants naming an intent source, with NONE among them.
 */
package ru.soldalia.camera;

enum IntentSource {
  NATIVE_APP_INTENT,
  PRODUCT_SEARCH_LINK,
  NONE
}
