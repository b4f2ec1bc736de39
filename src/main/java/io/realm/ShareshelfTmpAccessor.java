/*
 * Declares the five fields ShareshelfTmpProxy stores; its static helpers cast model objects to
 * this type to read and set them.
 */
package io.realm;

public interface ShareshelfTmpAccessor {

    String getVisitId();
    void setVisitId(String value);

    int getValue();
    void setValue(int value);

    int getValuePrevious();
    void setValuePrevious(int value);

    int getGlobalFacingCalcGroup();
    void setGlobalFacingCalcGroup(int value);

    int getGlobalFacingCalcWidth();
    void setGlobalFacingCalcWidth(int value);
}
