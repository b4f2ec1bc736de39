/*
 * Runs one-shot delays for native code: start schedules a task on a single shared Timer, whose
 * background thread later hands the same pointer back to native _onTimeout, so tasks fire one at a
 * time.
 */
package ru.soldalia.mobile;

import java.util.Timer;
import java.util.TimerTask;

public final class TimerJni {
	
	private static Timer m_timer = new Timer();
	    
	public static void start(int timeoutInMilliseconds, final long actionPointer) {
		m_timer.schedule(
	            new TimerTask() {
	                @Override
	                public void run() {
	                   onTimeout(actionPointer);
	                }
	            }, 
	        timeoutInMilliseconds);		
	}
	
	public static void onTimeout(long actionPointer) {
		_onTimeout(actionPointer);
	}
	
	private static native void _onTimeout(long actionPointer);
	
}
