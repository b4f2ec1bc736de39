/*
 * Declares an empty class with no fields or methods.
 */
package com.eldatia.lib.data.model.stub;

public class Stub {
}
