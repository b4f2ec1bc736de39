/*
 * Shows a simple error message dialog on the activity given to init, posting the dialog to the UI
 * thread. Calls made before init are dropped without any message, and a null activity is only
 * logged.
 */
package ru.soldalia.mobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

/**
 * A type for showing standard Android error dialogs.
 */
public class ErrorDialogs {
	private static final String TAG = "ErrorDialogs";
	private static ErrorDialogs _instance;
	private static Activity _activity;

	public static void init(Activity activity) {
		_instance = new ErrorDialogs();
		_instance.setActivity(activity);
	}

	/**
	 * Writes the static activity field, so the value is shared by every instance.
	 */
	public void setActivity(Activity activity) {
		_activity = activity;
	}

	@SuppressWarnings("unused")
	public static void staticShowStandartErrorDialog(String message) {
		if (_instance != null)
			_instance.showStandardErrorDialog(message);
	}

	private void showStandardErrorDialog(final String message) {
		if (_activity == null) {
			Log.e(TAG, "Activity is null. Error dialog cannot be shown.");
			return;
		}

		_activity.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
				builder.setMessage(message);
				// The single neutral button uses the platform's localized OK text and only
				// dismisses the dialog.
				builder.setNeutralButton(_activity.getResources().getString(android.R.string.ok),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					}
				);
				builder.create().show();
			}
		});
	}


}
