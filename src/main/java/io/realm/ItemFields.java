/*
 * Declares getter and setter pairs for three string properties and one long property.
 */
package io.realm;

public interface ItemFields {
    public String getName();
    public void setName(String value);
    public long getCount();
    public void setCount(long value);
    public String getCode();
    public void setCode(String value);
    public String getDescription();
    public void setDescription(String value);
}
