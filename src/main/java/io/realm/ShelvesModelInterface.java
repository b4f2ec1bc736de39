/*
 * Declares accessors for the five Shelves values, two strings, an int and two doubles, implemented
 * by ShelvesRealmProxy.
 */
package io.realm;

public interface ShelvesModelInterface {
    public String getSceneId();
    public void setSceneId(String value);
    public String getPhotoId();
    public void setPhotoId(String value);
    public int getShelfNumber();
    public void setShelfNumber(int value);
    public double getA();
    public void setA(double value);
    public double getB();
    public void setB(double value);
}
