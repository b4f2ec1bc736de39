/*
 * Gathers device facts for native callers as JSON strings: memory figures from the activity
 * manager and the debug API, and a CPU summary made of the architecture family and cpu0's top
 * clock speed. Results are kept in static fields after the first successful build, so later calls
 * return the stored value. Memory info needs the main activity, which checkActivity copies into a
 * static field before memInfo reads it.
 */
package ru.soldalia.mobile;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import org.json.JSONObject;

public final class SysInfoJni {

	private static final String TAG = "SysInfoJni";
	private static String m_cpuArch = "unknown";
	private static String m_memoryInfoString = "";
	private static int m_cpuMaxFrequencyMHz = -1;

	private static Activity mainActivity;
	/**
	 * Refreshes mainActivity from the wrapper and reports whether one exists; memInfo relies on
	 * this call to set the field before using it.
	 */
	public static boolean checkActivity() {
		if (JniContextWrapper.getMainActivity() == null) {
			LogJni.e(TAG, "mainActivity is null");
			return false;
		} else {
			mainActivity = JniContextWrapper.getMainActivity();
			return true;
		}
	}

	// availMem: количество свободной оперативной памяти в байтах.
	// lowMemory: если с недавнего времени устройство находилось в состоянии "низкой памяти", иначе false.
	// threshold - доступная память в байтах, ниже которой устройство будет считаться "низким на памяти".
	// totalMem: общий объем оперативной памяти устройства в байтах.
	public static String memInfo() {
		// Once built, the JSON is reused on every later call, so availMem and lowMemory are a
		// snapshot from the first call, not live values.
		if (!m_memoryInfoString.isEmpty())
			return m_memoryInfoString;
		// Nothing is stored when the activity or the service is missing, so a later call tries
		// again.
		if (!checkActivity())
			return "";

		ActivityManager activityManager = (ActivityManager) mainActivity.getSystemService(Context.ACTIVITY_SERVICE);
		if (activityManager == null)
			return "";

		ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(memInfo);

		Debug.MemoryInfo debugMemInfo = new Debug.MemoryInfo();
		Debug.getMemoryInfo(debugMemInfo);

		JSONObject o = new JSONObject();
		try {
			o.put("availMem", memInfo.availMem);
			// The flag is sent as 1 or 0 rather than as a JSON boolean.
			o.put("lowMemory", memInfo.lowMemory ? 1 : 0);
			o.put("threshold", memInfo.threshold);
			o.put("totalMem", memInfo.totalMem);
			// Total PSS from Debug.MemoryInfo is given in kilobytes, unlike the byte counts above.
			o.put("totalPss", debugMemInfo.getTotalPss());
		} catch (Exception e) {
			LogJni.e(TAG, e.toString());
		}

		m_memoryInfoString = o.toString();
		return m_memoryInfoString;
	}

	public static String cpuInfo() {		
		String cpuArch = getCpuArch();
		int maxFrequency = getCpuMaxFreq();
				
		JSONObject o = new JSONObject();
		try {
			o.put("cpuArch", cpuArch);
			o.put("maxFrequency", maxFrequency);
		} catch (Exception e) {
			LogJni.e(TAG, e.toString());
		}
		
		return o.toString();		
	}
	
	public static String getCpuArch() {
		// The stored value only counts once it is set to x86 or arm; the initial "unknown" forces
		// detection on the first call.
		if (!m_cpuArch.isEmpty() && !m_cpuArch.equals("unknown"))
			return m_cpuArch;

		String arch = null;
		try {
			arch = System.getProperty("os.arch");
		} catch (Exception ex) {}
		
		// Определить ARM или x86 по разным свойствам ОС
		try {
			// A case-insensitive match of 686 or x86 in os.arch or in either ABI gives x86; any
			// other value, such as "aarch64" with ABI "arm64-v8a", gives arm.
			if ((arch != null && arch.matches("(?i).*(686|x86).*"))
					|| Build.CPU_ABI.matches("(?i).*(686|x86).*")
					|| Build.CPU_ABI2.matches("(?i).*(686|x86).*"))
				m_cpuArch = "x86";
			else
				m_cpuArch = "arm";
		} catch (Exception e) {
			LogJni.e(TAG, e.toString());
		}
		return m_cpuArch;
	}
	
	private static int getCpuMaxFreq() {
		// A zero result is never treated as stored, so a missing file is checked again on each
		// call.
		if (m_cpuMaxFrequencyMHz > 0)
			return m_cpuMaxFrequencyMHz;
		
		String frequency = "0";
		try {
			File file = new File("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
			if (file.exists()) {			
				BufferedReader fileReader = new BufferedReader(new FileReader(new File("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq")));
				String freq = fileReader.readLine();
				if (freq != null)
					frequency = freq;
				fileReader.close();
			}
		} catch (Exception e) {
			LogJni.e(TAG, e.toString());
		}

		// The file holds kilohertz: for example, 1804800 becomes 1804.8, and adding 0.5 then
		// truncating gives 1805 MHz.
		double frequencyMHz = Integer.parseInt(frequency) / 1000.0;
		// Округление до целого.
		m_cpuMaxFrequencyMHz = (int) (frequencyMHz + 0.5);
		
		return m_cpuMaxFrequencyMHz;
	}
}
