/*
 * Declares getter and setter pairs for three string properties and one int rank.
 */
package io.realm;

public interface OrderFields {
    public String getLabel();
    public void setLabel(String value);
    public String getSubtitle();
    public void setSubtitle(String value);
    public int getRank();
    public void setRank(int value);
    public String getTitle();
    public void setTitle(String value);
}
