/*
 * A HashMap with String keys and values that adds no members.
 */
package ru.soldalia.mobile;

import java.util.HashMap;

public class DataMap extends HashMap<String, String> {
}
