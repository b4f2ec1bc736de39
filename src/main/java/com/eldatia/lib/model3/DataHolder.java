/*
 * Plain holder of five public string slots, with no behaviour of its own.
 */
package com.eldatia.lib.model3;

public class DataHolder {

    public String firstValue;
    public String secondValue;
    public String thirdValue;
    public String fourthValue;
    public String fifthValue;

}
