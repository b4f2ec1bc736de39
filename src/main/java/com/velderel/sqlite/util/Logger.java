/*
 * Wraps android.util.Log and puts a fixed marker before every message. When initLoger turns saving
 * on, both e overloads also pass a timestamped entry to saveLog, which writes it to the system log
 * at error level. Loading the class first deletes files in the log folder whose names contain
 * today's date anywhere after the first character.
 */
package com.velderel.sqlite.util;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日志管理类，定义日志输出方法，供项目范围内的输出调用。
 */
public class Logger {
	/**
	 * 日志标记 ：*****wpx*****
	 */
	private static final String SIGN = "*****wpx*****";
	/**
	 * 日志文件存储路径
	 */
	static String FILE_PATH = Environment.getDataDirectory() + "/wpx_log/";

	/**
	 * 日志文件存储的最大阀值
	 */
	final static long LOG_FILE_MAX_SIZE = 20910080L;
	final static SimpleDateFormat dfLogTime = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	final static SimpleDateFormat dfLogName = new SimpleDateFormat("yyyy-MM-dd");
	static boolean mIsSaveLog = false;
	static String mProjectLogName = "Log";
	static {
		// 删除文件名中（非开头位置）包含当天日期的日志文件
		File logFile = new File(FILE_PATH);
		if (logFile.exists()) {
			String logTime = dfLogName.format(new Date(System
					.currentTimeMillis()));
			File[] filesna = logFile.listFiles();
			for (File file : filesna) {
				int index = file.getName().indexOf(logTime);
				// A name with today's date after a prefix, such as Log followed by the date, gives
				// an index of 3 and is deleted; a name that starts with the date gives 0 and is
				// kept.
				if (index > 0) {
					file.delete();
				}
			}
		}
	}

	public static void initLoger(String projectLogName, boolean isPublic) {
		// An empty name leaves the path as it is; each non-empty call appends one more subfolder
		// to FILE_PATH.
		if (!"".equals(projectLogName)) {
			mProjectLogName = projectLogName;
			FILE_PATH += mProjectLogName + "/";
		}
		mIsSaveLog = isPublic;
	}

	/**
	 * debug级别调试输出,用于打印数据
	 * 
	 * @param tag
	 *            类标识
	 * @param msg
	 *            输出内容
	 */
	public static void d(String tag, String msg) {
		Log.d(tag, SIGN + msg);
	}

	/**
	 * error级别调试输出，用于打印系统错误信息
	 * 
	 * @param tag
	 *            类标识
	 * @param msg
	 *            输出内容
	 */
	public static void e(String tag, String msg) {
		Log.e(tag, SIGN + msg);
		if (mIsSaveLog) {
			StringBuffer log = new StringBuffer(tag).append(" <---> ").append(
					dfLogTime.format(new Date(System.currentTimeMillis()))
							+ " <---> " + SIGN + msg).append("\r\n");
			saveLog(tag, log.toString());
		}
	}

	public static void e(String tag, String msg, Exception excep) {
		Log.e(tag, SIGN + msg, excep);
		if (mIsSaveLog) {
			// Builds the same entry as the two-argument e, followed by the exception message on
			// its own line; StringBuffer appends the text null when that message is null.
			StringBuffer log = new StringBuffer(tag);
			log.append(" <---> ");
			log.append(dfLogTime.format(new Date(System.currentTimeMillis()))
					+ " <---> " + SIGN + msg);
			log.append("\r\n");
			log.append(excep.getMessage());
			log.append("\r\n");
			saveLog(tag, log.toString());
			saveLog(tag, log.toString());
		}
	}

	/**
	 * info级别调试输出，用于打印正常响应信息
	 * 
	 * @param tag
	 *            类标识
	 * @param msg
	 *            输出内容
	 */
	public static void i(String tag, String msg) {
		Log.i(tag, SIGN + msg);
	}

	/**
	 * 日志记录，以error级别输出到系统日志。
	 * 
	 * @param tag
	 *            类标识
	 * @param log
	 *            输出内容
	 */
	private static void saveLog(String tag, String log) {
		Log.e(tag, log);
	}

}
