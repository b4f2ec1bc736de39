package ru.soldalia.mobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.util.Calendar;

/**
 * SplashScreen - Activity shows process of downloading/installing/loading data in STMobile
 *
 */

public class SplashScreen extends Activity 
{
	/**
	 * Set in each onCreate and never cleared here, so after finish it still points at the last
	 * activity; callers therefore also check isFinishing.
	 */
	public static SplashScreen instance;
	public static void closeSplashScreen()
	{
		if(instance != null)
			instance.finishLoadApp();
	}

	/// Error Dialog about updating or other error
	AlertDialog errorDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    		super.onCreate(savedInstanceState);
    		
			instance = this;
			// set up the UI
			
			setContentView(R.layout.updater_layout);
			
			display = getWindowManager().getDefaultDisplay();
			displayMetrix = getResources().getDisplayMetrics();
			// Locks orientation to the current rotation on every API level except 26.
			if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O) {
				this.setRequestedOrientation(SplashScreenUtils.getCurrentOrientation(display));
			}

			updaterSplashTitle = (TextView)this.findViewById(R.id.updaterSplashTitle);
			updaterSplashStatus = (TextView)this.findViewById(R.id.updaterSplashStatus);
			progressBar = (ProgressBar)this.findViewById(R.id.progressBar);

			setCurrentVersionNumber();
			updatePositionProgressBar();	    
				
			String currentYear = Integer.toString(Calendar.getInstance().get(Calendar.YEAR));
			copyRight = (TextView)this.findViewById(R.id.copyrightSystemTechnologies);
			copyRight.setText(String.format(getResources().getString(R.string.CopyrightSys4tec),currentYear));

			copyRight.setTextSize(14);
			updaterSplashTitle.setText(getResources().getString(R.string.Application_launch));
			updaterSplashStatus.setText(getResources().getString(R.string.Please_wait));
			progressBar.setVisibility(View.INVISIBLE);

	        // Created here so the isShowing checks in both show methods never see null, including
	        // for the deferred update dialog shown just below.
	        errorDialog = new AlertDialog.Builder(SplashScreen.this).create();
	        errorDialog.setIcon(R.drawable.icon);
	        errorDialog.setCancelable(false);
	        errorDialog.setTitle(R.string.app_name);
	        // Shows an update dialog requested through the static method while no usable instance
	        // existed, then clears the flag.
	        if (needShowUpdateVersionDialog){
	        	showUpdateVersionDialog(mPlatformCurrentVersion, mVersionName, this);
				needShowUpdateVersionDialog = false;
			}
    }
    public final int CAN_NOT_START_MT_CODE = 2;
    private TextView updaterSplashTitle = null;
	private TextView updaterSplashStatus = null;
	private TextView versionNumber = null;
	private TextView copyRight = null;
	protected double paddingForTablet = 0.0;
	private ProgressBar progressBar = null;

	/**
	 * Acts only when an instance exists and either a context is supplied or the instance is not
	 * finishing; otherwise the error is dropped, unlike the update dialog, which is deferred.
	 */
	public static void staticShowSplashScreenErrorDialog(String errorString, Context context) {

		if (instance != null && (context != null || !instance.isFinishing()))
			instance.showSplashScreenErrorDialog(errorString, context);
	}
	
	// Показать диалог ошибки
	protected void showSplashScreenErrorDialog(String errorString, Context context)
	{
        // Returns early while the current dialog, error or update, is showing, so only one appears
        // at a time.
        if (errorDialog.isShowing()) return;

	    final Context finalContext = context == null ? this : context;
	    final String finalErrorString = errorString;

	    // Built and shown on the UI thread, so callers on other threads can use it; a null context
	    // falls back to this activity.
	    runOnUiThread(new Runnable() {
	        public void run() {
	            errorDialog = new AlertDialog.Builder(finalContext).create();
	            errorDialog.setIcon(R.drawable.icon);
	            errorDialog.setCancelable(false);
	            errorDialog.setTitle(R.string.app_name);
	            errorDialog.setMessage(finalErrorString);
	            errorDialog.setButton(getResources().getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int which) {
			            // Cancel closes STMobile and ends the process with exit code 2
			            // (CAN_NOT_START_MT_CODE).
			            STMobile.closeInstance();
						System.exit(CAN_NOT_START_MT_CODE);
						finish();
			        }
			    });               
	            errorDialog.show();
	        }
	    });
    }

	private static String mPlatformCurrentVersion;
	private static String mVersionName;
	private static Object mSyncRoot = new Object();
	private static boolean needShowUpdateVersionDialog = false;

	/**
	 * With no usable instance, the arguments go into static fields and the next onCreate shows the
	 * dialog.
	 */
	public static void staticShowUpdateVersionDialog(String platformCurrentVersion, String versionName, Context context) {

		if (instance != null && (context != null || !instance.isFinishing()))
			instance.showUpdateVersionDialog(platformCurrentVersion, versionName, context);
		else{
			mPlatformCurrentVersion = platformCurrentVersion;
			mVersionName = versionName;
			needShowUpdateVersionDialog = true;
		}
	}

	protected void showUpdateVersionDialog(final String platformCurrentVersion, final String versionName, Context context) {
		if (errorDialog.isShowing()) return;

		final Context finalContext = context == null ? this : context;

		runOnUiThread(new Runnable() {
			public void run() {
				// platformCurrentVersion is used as the path of the APK file to install;
				// versionName only fills the message text.
				final File currentFile = new File(platformCurrentVersion);

				AlertDialog.Builder builder = new AlertDialog.Builder(finalContext, android.R.style.Theme_DeviceDefault_Dialog);
				builder.setTitle(getResources().getString(R.string.app_name));
				builder.setMessage(String.format(getResources().getString(R.string.Installing_apk), versionName));
				builder.setIcon(R.drawable.icon);
				builder.setCancelable(false);
				// Exit closes the splash screen and STMobile, then ends the process with code 2.
				builder.setNegativeButton(getResources().getString(R.string.button_exit), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						closeSplashScreen();
						STMobile.closeInstance();
						finish();
						System.exit(CAN_NOT_START_MT_CODE);
					}
				});
				builder.setPositiveButton(getResources().getString(R.string.button_ok), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						installApk(currentFile.getAbsolutePath());
					}
				});

				errorDialog = builder.create();
				errorDialog.show();
			}
		});
    }

    /**
     * On API 24 and above the file is exposed through the FileProvider authority as a content URI,
     * with read permission granted to the installer; older versions pass a file URI with the APK
     * MIME type. After starting the installer the process exits with code 2.
     */
    private void installApk(String fileName){

		Intent intent = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			Uri uri = FileProvider.getUriForFile(this, "ru.soldalia.mobile.fileprovider", new File(fileName));
			intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
			intent.setData(uri);
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION );
		} else {
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(new File(fileName)), "application/vnd.android.package-archive");
		}

		startActivity(intent);
		closeSplashScreen();
		STMobile.closeInstance();
		finish();
		System.exit(CAN_NOT_START_MT_CODE);
	}

	DisplayMetrics displayMetrix = null;
	Display display = null;

	// Set drawable view
	protected void setDrawable() {
		// Chooses the background by display height in dp and sets paddingForTablet, which the
		// offset calculations subtract: above 650 dp the tablet image and 35, above 380 dp the
		// default image and 0, otherwise the standart image and -20.
		FrameLayout updaterLayout = (FrameLayout)this.findViewById(R.id.updater_layout);
		updaterLayout.setBackgroundResource(R.drawable.background);
		
		if( SplashScreenUtils.displayHeight(display, displayMetrix) > 650)
		{
			updaterLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.backgroundtablet, null)); 
			paddingForTablet = 35.0; 
		}
		else if (SplashScreenUtils.displayHeight(display, displayMetrix) > 380)
		{
			updaterLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.background, null));
			paddingForTablet = 0.0;	
		}
		else
		{
			updaterLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.backgroundstandart, null));
			paddingForTablet = -20.0;
		}
	
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)updaterLayout.getLayoutParams();
		params.setMargins(0, 0, 0, 0);
		updaterLayout.setPadding(0, 0, 0, 0);
		
		updaterLayout.setLayoutParams(params);
	}

	/**
	 * setDrawable must run first because the offsets below read paddingForTablet. Any exception,
	 * such as a failed layout-params cast, stops the remaining placements and is ignored.
	 */
	protected void updatePositionProgressBar()
	{
		try
		{
			setDrawable();
			setPositionElementFromBot((ProgressBar)this.findViewById(R.id.progressBar), SplashScreenUtils.progressBarPositionFromBotPx(display, displayMetrix, paddingForTablet));
			setPositionElementFromBot((TextView)this.findViewById(R.id.updaterSplashTitle), SplashScreenUtils.setPositionFromProgressbar( 23.0, display, displayMetrix, paddingForTablet));
			setPositionElementFromBot((TextView)this.findViewById(R.id.updaterSplashStatus), SplashScreenUtils.setPositionFromProgressbar( 37.0 + 2.0, display, displayMetrix, paddingForTablet));
			setPositionElementFromBot((TextView)this.findViewById(R.id.versionNumber), SplashScreenUtils.setPositionFromProgressbar( -30.0, display, displayMetrix, paddingForTablet));
			setPositionElementFromBot((TextView)this.findViewById(R.id.copyrightSystemTechnologies), SplashScreenUtils.dpToPx(11.0, displayMetrix));
		}
		catch (Exception e)
		{}
	}

	/**
	 * Only the bottom margin is set; left, top and right margins are reset to 0.
	 */
	protected void setPositionElementFromBot(ProgressBar element, int bottomPx)
	{
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)element.getLayoutParams();
		params.setMargins(0, 0, 0, bottomPx);
		element.setLayoutParams(params);
	}

	protected void setPositionElementFromBot(TextView element, int bottomPx)
	{
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)element.getLayoutParams();
		params.setMargins(0, 0, 0, bottomPx);
		element.setLayoutParams(params);
	}

    // Установить версию билды
    protected void setCurrentVersionNumber()
    {
    	// Shown unchanged if the package lookup throws.
    	String versionNumberString = "0.0.0.0";

		try
		{
			Context context = this;
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionNumberString =  packageInfo.versionName;
		}
		catch (Exception ex)
		{}

		versionNumber = (TextView)this.findViewById(R.id.versionNumber);
		versionNumber.setText(versionNumberString);
    }
    
    private boolean mDownloadManagerDown = false;
    private boolean mInstallManagerDown = false;
    private boolean mWaitingNetworkDown = false;

    // Stop updater
    public void finishLoadApp()
    {
    	finish();
    }
    
    /**
	 * Handle configuration changes 
	 * @param newConfig new configuration
	 */
    @Override
	public void onConfigurationChanged(Configuration newConfig)
    {
	      // Re-runs the background choice and positioning; Display.getSize reads the size at call
	      // time, so the new height is used.
	      super.onConfigurationChanged(newConfig);
	      
	      // Check device display mode to set right points for background
	      updatePositionProgressBar();
	}
	
    /**
     * Handle hardkey click
     * @param keyCode hardkeycode
     * @param keyEvent hardkeyevent
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent)
    {
		// The back button is consumed and ignored
    	if (keyCode == KeyEvent.KEYCODE_BACK)
    	{        		    		
    		return true;
    	}
    	
    	return super.onKeyDown(keyCode, keyEvent);
	}    		
}
