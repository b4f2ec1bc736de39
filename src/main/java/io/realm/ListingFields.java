/*
 * Declares accessors for string, long and int properties, mostly as getter and setter pairs.
 */
package io.realm;

public interface ListingFields {
    public String getTitle();
    public void setTitle(String value);
    public String getAuthor();
    public void setAuthor(String value);
    public long getDate();
    public void setDate(long value);
    public String getCaption();
    public void setCaption(String value);
    public int getOffset();
    public void setOffset(int value);
    /**
     * A second int setter beside setOffset; no getter named getOffsetValue is declared here.
     */
    public void setOffsetValue(int value);
    public String getSummary();
    public void setSummary(String value);
    public String getCaptionText();
    public void setCaptionText(String value);
    public String getUrl();
    public void setUrl(String value);
    public int getSize();
    public void setSize(int value);
    public int getWidth();
    public void setWidth(int value);
    public int getHeight();
    public void setHeight(int value);
    public int getDepth();
    public void setDepth(int value);
    public int getRank();
    public void setRank(int value);
    /**
     * Read-only in this interface: no setCount is declared, so implementers only have to expose
     * this value.
     */
    public int getCount();
}
