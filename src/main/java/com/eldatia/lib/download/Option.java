/*
 * Mutable holder pairing a text with an enabled flag; text starts null and the flag false.
 */
package com.eldatia.lib.download;

public class Option {
	String text;
	boolean enabled;

	public void setText(String newText) {
		text = newText;
	}
	
	public void setEnabled(boolean value) {
		enabled = value;
	}
	public boolean isEnabled() {
		return enabled;
	}
	
	public String getText() {
		return text;
	}
}
