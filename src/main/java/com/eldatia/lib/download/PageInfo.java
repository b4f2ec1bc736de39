/*
 * Holds a to-send count, an awaiting-result count and a size in kilobytes, all starting at zero.
 * The fields are package-private, so they can also be written directly.
 */
package com.eldatia.lib.download;

public class PageInfo {
	int toSendCount;
	int awaitingResultCount;
	long sizeKb;
	
	public int getAwaitingResultCount() {
		return awaitingResultCount;
	}
	
	public void setAwaitingResultCount(int newCount) {
		awaitingResultCount = newCount;
	}
	
	public void setSizeKb(long size) {
		sizeKb = size;
	}
	
	
	public int getToSendCount() {
		return toSendCount;
	}
	
	public void setToSendCount(int newCount) {
		toSendCount = newCount;
	}
	
	public long getSizeKb() {
		return sizeKb;
	}
}
