/*
 * Holds a label, count, ratio and two flags behind plain accessors; values start at null, 0, 0.0
 * and false. Only flagged is private, so the other fields can also be set directly from the same
 * package.
 */
package com.eldatia.lib.download;

public class StatusData {
	String label;
	int count;
	double ratio;
	private boolean flagged;
	boolean active;
	
	public void setRatio(double value) {
		ratio = value;
	}
	
	public void setCount(int newCount) {
		count = newCount;
	}
	
	public void setLabel(String newLabel) {
		label = newLabel;
	}
	
	public void setFlagged(boolean value) {
		flagged = value;
	}
	public boolean isFlagged() {
		return flagged;
	}
	
	public void setActive(boolean value) {
		active = value;
	}
	public boolean isActive() {
		return active;
	}
	
	public String getLabel() {
		return label;
	}
	
	public int getCount() {
		return count;
	}
	
	public double getRatio() {
		return ratio;
	}
}
