package com.eldatia.lib.download;

public class PageInfo {
	int pageCount;
	int pageIndex;
	long timestamp;
	
	/**
	 * The getters and setters are cross-wired: getPageCount and setPageCount use pageIndex, while
	 * getPageIndex and setPageIndex use pageCount.
	 */
	public int getPageCount() {
		return pageIndex;
	}
	
	public void setPageCount(int newCount) {
		pageIndex = newCount;
	}
	
	public void setTimestamp(long time) {
		timestamp = time;
	}
	
	
	public int getPageIndex() {
		return pageCount;
	}
	
	public void setPageIndex(int newIndex) {
		pageCount = newIndex;
	}
	
	public long getTimestamp() {
		return timestamp;
	}
}
