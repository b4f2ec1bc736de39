/*
 * Parses a JSON object string; null input gives an empty JSONObject instead of throwing.
 */
package com.eldatia.lib.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

  public static JSONObject parse(String value) throws JSONException {
  
    if (value != null) {
      return new JSONObject(value);
    }
    return new JSONObject();
  }
}
