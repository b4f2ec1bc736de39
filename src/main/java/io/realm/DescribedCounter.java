/*
 * Declares getter and setter pairs for a String label and an int count.
 */
package io.realm;

public interface DescribedCounter {

    void setLabel(String label);

    String getLabel();

    void setCount(int count);

    int getCount();
}
