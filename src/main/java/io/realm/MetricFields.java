/*
 * Declares accessors for string and long properties as getter and setter pairs, one pair with
 * mismatched names.
 */
package io.realm;

public interface MetricFields {
    public String getKey();
    public void setKey(String value);
    public String getLabel();
    public void setLabel(String value);
    public String getValue();
    public void setValue(String value);
    public String getUnit();
    public void setUnit(String value);
    public long getStart();
    public void setStart(long value);
    public long getEnd();
    public void setEnd(long value);
    public long getScale();
    public void setScale(long value);
    public long getPrecision();
    public void setPrecision(long value);
    /**
     * Pairs with setOffset(long) below; neither getOffset nor setOffsetValue is declared, so
     * callers must use these exact names.
     */
    public long getOffsetValue();
    public void setOffset(long value);
    public long getMin();
    public void setMin(long value);
    public long getMax();
    public void setMax(long value);
    public String getNote();
    public void setNote(String value);
}
