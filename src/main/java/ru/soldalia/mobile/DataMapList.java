/*
 * An ArrayList of DataMap entries that adds no members.
 */
package ru.soldalia.mobile;

import java.util.ArrayList;

public class DataMapList extends ArrayList<DataMap> {
}
