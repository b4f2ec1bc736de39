/*
 * Declares an empty class used as the type of ProductFacing.width.
 */
package com.eldatia.lib.report.model;

public class ProductWidth {
}
