/*
 * Mutable holder for an item's title and URL, read and written through plain getters and setters.
 */
package com.eldatia.lib.download;

public class ItemInfo {
	String url;
	String title;
	
	public String getTitle() {
		return title;
	}
	
	public void setCode(int code) {
	}
	
	public void setTitle(String newTitle) {
		title = newTitle;
	}

	public String getUrl() {
		return url;
	}
	
	public void setUrl(String address) {
		url = address;
	}
}
