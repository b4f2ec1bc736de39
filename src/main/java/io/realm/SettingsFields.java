/*
 * Declares getter and setter pairs for string, int and boolean properties, with the boolean
 * getters in the is-prefix form.
 */
package io.realm;

public interface SettingsFields {
    public String getTitle();
    public void setTitle(String value);
    public String getName();
    public void setName(String value);
    public String getLabel();
    public void setLabel(String value);
    public int getMode();
    public void setMode(int value);
    public int getLevel();
    public void setLevel(int value);
    public String getSuffix();
    public void setSuffix(String value);
    public String getTag();
    public void setTag(String value);
    public int getPriority();
    public void setPriority(int value);
    public int getOrder();
    public void setOrder(int value);
    /**
     * Boolean getters are named isX rather than getX, so implementers must match that form for
     * enabled, visible and locked.
     */
    public boolean isEnabled();
    public void setEnabled(boolean value);
    public boolean isVisible();
    public void setVisible(boolean value);
    public String getHint();
    public void setHint(String value);
    /**
     * Takes and returns a String, unlike getLevel and setLevel, which use int.
     */
    public String getLevelValue();
    public void setLevelValue(String value);
    public String getCode();
    public void setCode(String value);
    public boolean isLocked();
    public void setLocked(boolean value);
}
