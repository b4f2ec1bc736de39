/*
 * Decides whether native libraries must be installed from a local zip, downloaded first, or only
 * located and loaded, and reports each stage to a single registered IUpdateCallback. A client
 * binds with an action, registers the callback, then calls checkUpdate with its load parameters;
 * that either reports a needed update type or goes straight to loadLibs. The client's later
 * update() call starts InstallManager or DownloadManager. A successful download chains into an
 * install, and every install ends in loadLibs, which resolves module paths on a worker thread and
 * sends them back through finished. checkUpdate must run first, since it sets m_updateType and
 * m_loadParameters for the later steps.
 */
package ru.soldalia.mobile;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.format.Formatter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UpdateService extends Service {

	private static final String TAG = UpdateService.class.getSimpleName();
	/**
	 * Appended after the caller's modules in loadLibs, so this base module is always resolved
	 * last.
	 */
	private static final String QT_FOR_ANDROID_MODULE = "qtforandroid";

	/**
	 * Computed by checkUpdate and sent to the callback under TYPE_KEY by its name; update() acts
	 * only on the two update kinds.
	 */
	enum UpdateType {
		UpdateTypeNoUpdate,
		UpdateTypeNeedInstall,
		UpdateTypeNeedDownload
	}
	
	/**
	 * The name is the first argument of every started, progress and finished call: StateCheck
	 * while checking, StateUpdate for download, install and the final load result.
	 */
	enum State {
		StateCheck,
		StateUpdate
	}
	
	/**
	 * Keys of the Bundles passed to the callback.
	 */
	public static final String STATUS_KEY = "status";
	public static final String TITLE_KEY = "title";
	public static final String MESSAGE_KEY = "message";
	public static final String PROGRESS_KEY = "progress";
	public static final String TYPE_KEY = "type";
	public static final String MODULES_KEY = "modules";
    
	/**
	 * Evaluated once, when the class loads; downloads are written here.
	 */
	private static final String DOWNLOAD_PATH = Environment.getExternalStorageDirectory() + "/Download";
    private static final String UPDATES_ZIP_NAME = "stmobile.updates.zip";
    /**
     * Each entry is placed between the external storage root and the update file name, so the
     * Downloads folder is searched first and the empty entry searches the storage root itself.
     */
    private static final String UPDATE_LOCAL_FOLDERS[] = {
    	android.os.Environment.DIRECTORY_DOWNLOADS,
    	""
    };
    
    /**
     * Stored under "error.code" by checkModules; loadLibs reports status false only for
     * EC_NOT_FOUND.
     */
    private static final int EC_NO_ERROR  = 0;
    private static final int EC_NOT_FOUND = 2;

    /**
     * Each flag is set in its task's onPreExecute and cleared in onPostExecute, so a repeated
     * update() while a task runs starts nothing.
     */
    private boolean m_installInProgress = false;
    private boolean m_downloadInProgress = false;
    
    /**
     * Only checkUpdate assigns this, so update() needs a prior checkUpdate.
     */
    private UpdateType 	     m_updateType;
    private Libraries  	     m_libraries = null; //!< Stores libraries info
    private IUpdateCallback  m_updateCallback = null;
    /**
     * Caller's bundle saved by checkUpdate; loadLibs requires its "required.modules" and
     * "application.title" keys.
     */
    private Bundle	   	     m_loadParameters = null;

    @Override
    public void onCreate() {
        // One Libraries per service instance; versions, paths and module lists all go through it.
        m_libraries = new Libraries(this);
        super.onCreate();
    }
    
    /** Binder of the older update screen (Updater), which binds this service by its class. */
    public class LocalBinder extends Binder {
        /**
         * Returns the service itself, so a caller in the same process can call its package-level
         * methods such as retrievalFinished.
         */
        UpdateService getService() {
            return UpdateService.this;
        }
    }

    /** Updater has installed the libraries for request id: reload what it saved. */
    void retrievalFinished(int id) {
        LogJni.i(TAG, "Retrieval finished: " + id);
        // Reloads the saved library info, so later checks and module lookups see what was
        // installed.
        m_libraries.update();
    }

    /**
     * The binder depends on the intent action: the PermissionsCheck name gets a logging Messenger,
     * a null action gets LocalBinder, and any other action gets the IUpdate stub. The first test
     * calls equals on the constant, so a null action passes it safely.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // PermissionsCheck sends its result (MSG_PERMISSIONS_GRANTED or _DENYED) as a message
        if (PermissionsCheck.class.getCanonicalName().equals(intent.getAction())) {
            // The handler runs on the main looper and only logs the result; returning true marks
            // the message handled.
            return new Messenger(new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // Any code other than MSG_PERMISSIONS_GRANTED is logged as denied.
                    LogJni.i(TAG, "Permissions " + (msg.what == PermissionsCheck.MSG_PERMISSIONS_GRANTED ? "granted" : "denied"));
                    return true;
                }
            })).getBinder();
        }
        if (intent.getAction() == null) {
            return new LocalBinder();
        }
        // Each IUpdate call delegates straight to the service method of the same name.
        return new IUpdate.Stub() {

			@Override
			public void registerCallback(IUpdateCallback callback) {
				// Only one callback is kept; a later registration replaces the earlier one.
				m_updateCallback = callback;
			}
            	
			@Override
            public void checkUpdate(Bundle bundle) {
                UpdateService.this.checkUpdate(bundle);
            }

			@Override
            public void update() {
                UpdateService.this.update();
            }
        };
    }
    
    /**
     * Checks in a fixed order: a local update file, but only when no libraries are installed, then
     * whether the installed libraries are correct, and otherwise a direct load. The callback is
     * used without a null check, so registerCallback must come first.
     */
    void checkUpdate(Bundle loadParameters) {    	
    	m_loadParameters = loadParameters;
    	// STMobile shows "checking libraries" on this
    	try {
    		// A RemoteException is only logged, and the check carries on without a reachable
    		// callback.
    		m_updateCallback.started(State.StateCheck.name());
    	} catch (RemoteException e) {
    		LogJni.e(TAG, e.getMessage());
    	}
    	// A local zip takes priority, so no download is offered while one is present.
    	if (localUpdatesExists()) {
    		// Needs to install libs from update file, no other checks needed
    		m_updateType = UpdateType.UpdateTypeNeedInstall;
    		Bundle bundle = new Bundle();    		
    		bundle.putString(TYPE_KEY, m_updateType.name());
    		try {
    			m_updateCallback.finished(State.StateCheck.name(), bundle);
    		} catch (RemoteException e) {
    			LogJni.e(TAG, e.getMessage());    		
    		}
    		return;
    	}
    	
    	// Reports NeedDownload; nothing is fetched until the client calls update().
    	if (m_libraries.isCorrectLibs() == false) {
    		// No library - download update
    		m_updateType = UpdateType.UpdateTypeNeedDownload;
    		Bundle bundle = new Bundle();    		
    		bundle.putString(TYPE_KEY, m_updateType.name());
    		try {
    			m_updateCallback.finished(State.StateCheck.name(), bundle);
    		} catch (RemoteException e) {
    			LogJni.e(TAG, e.getMessage());    		
    		}
    		return;
    	}
    	
        // Update is not required, no need download - just load libs
    	loadLibs();
    }
    
    /**
     * UpdateTypeNoUpdate matches no case, so nothing runs for it.
     */
    void update() {
    	// User decide to start update
    	switch (m_updateType) {
    	case UpdateTypeNeedInstall:
    		installLibs();
    		break;
    	case UpdateTypeNeedDownload:
    		downloadLibs();
    		break;
    	}
    }
    
    void downloadLibs() {
    	if (!m_downloadInProgress) {
        	// A new task is built for each run because an AsyncTask instance can execute only
        	// once.
        	new DownloadManager().execute(new Void[0]);
    	}
    }
    
    void installLibs() {
		if (!m_installInProgress)
			new InstallManager().execute(new Void[0]);
    }
    
    /**
     * Takes effect only when the current version is 0 or below. Then the first file found becomes
     * the install source, with the version taken from applicationLibsVersion. If both
     * Download/x.zip and the root x.zip exist, the Download one is used.
     */
    boolean localUpdatesExists() {    	
    	// Check for update files in the local folders
    	List<File> updates = findLocalUpdates(); 
    	if ((m_libraries.currentVersion() <= 0.0f) && (updates.size() != 0)) {
    		// Update exists, no libraries, install update file
        	m_libraries.setDownloadPath(updates.get(0).getAbsolutePath());
        	m_libraries.setDownloadVersion(m_libraries.applicationLibsVersion());
        	return true;
    	}
    	return false;
    }
    
    private List<File> findLocalUpdates() {
    	// A null name from Libraries falls back to UPDATES_ZIP_NAME.
    	String updateFileName = m_libraries.downloadLibsFileName();
    	if (updateFileName == null)
    		updateFileName = UPDATES_ZIP_NAME;
    		
    	List<File> updateFiles = new ArrayList<File>();
    	for (String localFolder : UPDATE_LOCAL_FOLDERS) {
        	// Produces "<root>/Download/<name>" for the first entry and "<root>//<name>" for the
        	// empty one; File treats the doubled separator as one.
        	String updateFilePath = String.format("%s/%s/%s",
        			Environment.getExternalStorageDirectory(),
        			localFolder,
        			updateFileName);

        	File updateFile = new File(updateFilePath);
        	if (updateFile.exists()) {
        		updateFiles.add(updateFile);
        	}    		
    	}
    	
    	return updateFiles;
    }

    /**
     * Called from checkUpdate when no update is needed and from InstallManager.onPostExecute after
     * every install, successful or not.
     */
    final void loadLibs() {
    	
    	// Check the main parameters
    	if (m_loadParameters.containsKey("required.modules") == false ||
    		m_loadParameters.containsKey("application.title") == false) {
    		// Invalid parameters - no need to load, just return
		    LogJni.e(TAG, "Invalid parameters: " + m_loadParameters.toString());    		
    		// Missing parameters end the check as NoUpdate with status false and a localized
    		// message, before any module work.
    		Bundle bundle = new Bundle();
    		bundle.putString(TYPE_KEY, UpdateType.UpdateTypeNoUpdate.name());
    		bundle.putBoolean(STATUS_KEY, false);
            bundle.putString(MESSAGE_KEY, getResources().getString(R.string.invalid_parameters));
            
            try {
    			m_updateCallback.finished(State.StateCheck.name(), bundle);
    		} catch (Exception e) {
    			LogJni.e(TAG, e.getMessage());    		
    		}
    		
    		return;
    	}

    	// The Native singleton receives this service as its context before any module is resolved.
    	Native module = Native.instance();
    	module.setContext(this);
    	
        String[] requiredModules = m_loadParameters.getStringArray("required.modules");
        if (requiredModules != null) {
            // Example: ["a","b"] becomes ["a","b","qtforandroid"].
            String[] expendedRequiredModules = new String[requiredModules.length + 1];
            System.arraycopy(requiredModules,
                              0,
                              expendedRequiredModules,
                              0,
                              requiredModules.length);

            // Add base qt module to the list of required modules                              
            expendedRequiredModules[expendedRequiredModules.length - 1] = QT_FOR_ANDROID_MODULE;
            requiredModules = expendedRequiredModules;
        } else {
            // A missing or non-array value still yields the base module alone.
            requiredModules = new String[1];
            requiredModules[0] = QT_FOR_ANDROID_MODULE;
        }

        final String[] requiredModulesFinal = requiredModules;
    	// Module resolution and the callback run on a new thread. Any exception there, including
    	// one from finished, is only logged, so the caller then gets no result.
    	new Thread(new Runnable() {
		            @Override
		            public void run()
		            {
		                try {
		                	m_libraries.update();
		                	Bundle result = checkModules(requiredModulesFinal);
		                	
		                	Bundle resultToCaller = new Bundle();
		                	// Status is true unless a module was not found; the message is null on
		                	// success.
		                	resultToCaller.putBoolean(STATUS_KEY, result.getInt("error.code") != EC_NOT_FOUND);
		                	resultToCaller.putString(MESSAGE_KEY, result.getString("error.message"));
		                	resultToCaller.putBundle(MODULES_KEY, result);
		                	m_updateCallback.finished(State.StateUpdate.name(), resultToCaller);
		                	
		                } catch (Exception e) {
		                    LogJni.e(TAG, e.getMessage());
		                }
		            }
		    	}).start();
			}
    
    /**
     * Resolves every module into one ordered path list. The bundle carries the library paths under
     * "native.libraries", an empty "dex.path", the files directory as "lib.path", Libraries'
     * loader, environment and parameter strings, and the error code.
     */
    Bundle checkModules(String[] modules) {
        Bundle params = new Bundle();

        ArrayList<Libraries.Module> paths = new ArrayList<Libraries.Module>();
        String dataPath = getFilesDir().getAbsolutePath();
        boolean success = true;
        
        for (String module : modules) {
            // Using &= rather than a short-circuit form means every remaining module is still
            // resolved after a failure.
            success &= addModules(module, paths);
    	}
        
        ArrayList<String> nmLibPaths = new ArrayList<String>();
        for (Libraries.Module m : paths) {
        	nmLibPaths.add(m.path);
        }
        
        params.putStringArrayList("native.libraries", nmLibPaths);
        params.putString("dex.path", "");
        params.putString("loader.class.name", m_libraries.loaderClassName());
        params.putString("lib.path", dataPath);
        params.putString("environment.variables", m_libraries.environment());
        params.putString("application.parameters", m_libraries.applicationParams());
        params.putInt     ("error.code", success ? EC_NO_ERROR : EC_NOT_FOUND);
        if (!success) {
        	params.putString ("error.message", 
        			getResources().getString(R.string.dependencies_error));
        }
        return params;
    }
    
    /**
     * Lookup order: a name already in paths counts as found; then every file in <filesDir>/lib
     * whose name ends in "<module>.so" is added; then the first Libraries.modules() entry with an
     * equal name is copied in. Returns false when none matches.
     */
    private boolean addModules(final String module, ArrayList<Libraries.Module> paths) {
        if (paths == null)
            return false;
        for (int i = 0; i < paths.size(); ++i) {
            if (paths.get(i).name.equals(module)) {
                return true;
            }
        }

        String dataPath = getFilesDir().getPath() + String.format("/lib");

        FilenameFilter fileNameFilter = new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // This is a suffix test, so module "core" matches both "libcore.so" and
                // "libfoocore.so".
                return name.endsWith(String.format("%s.so", module));
            }
        };

        // listFiles gives null for a missing or unreadable directory, and an empty result also
        // falls through to the Libraries list.
        File[] files = (new File(dataPath)).listFiles(fileNameFilter);
        if (files != null) {
            for (File file : files) {
                Libraries.Module m = new Libraries.Module();
                m.name = file.getName();
                m.path = file.getAbsolutePath();
                paths.add(m);
            }
            if (files.length > 0) {
                return true;
            }
        }

        List<Libraries.Module> moduleList = m_libraries.modules();
        for (Libraries.Module m : moduleList) {
            if (m.name.equals(module)) {
            	Libraries.Module newModule = new Libraries.Module();
            	newModule.name = m.name;
            	newModule.path = m.path;
                paths.add(newModule);
                return true;
            }
        }
        
        return false;
    }

    // Extract binary files and install them
    private class InstallManager extends AsyncTask<Void, Integer, Long> {
		/**
		 * m_title is written under this lock on the background thread, and onProgressUpdate reads
		 * it.
		 */
		private final Object m_sync = new Object();    	
		/**
		 * Stays -1 unless install() succeeds; onPostExecute persists only a positive value.
		 */
		private float m_version = -1.0f;
		private String m_title = "";
		
    	@Override
        protected void onPreExecute() {
            super.onPreExecute();
            m_installInProgress = true;
            
            // Deletes everything in the app data directory except "lib" before extraction begins.
            clearApplicationData();    	
        }
    	
		/**
		 * Returns false with no download path. Otherwise every zip entry is extracted under the
		 * files directory, with directories created and files written in 4 KB chunks, each given
		 * mode 0755.
		 */
		private boolean install() throws IOException {
			if (m_libraries.downloadPath() == null)
				return false;
			
            String libDir = getFilesDir().getAbsolutePath();
            // The zip is read twice, first to count entries for the percentage. Directory entries
            // count toward this total but not toward fileCount. With 2 directories and 8 files,
            // count is 10 and the last file reports 80.
            int count = entriesCount(m_libraries.downloadPath());
            
			FileInputStream is = new FileInputStream(new File(m_libraries.downloadPath()));
			ZipInputStream zis = new ZipInputStream(is);
	        ZipEntry ze;
	        int fileCount = 0;
	        while ((ze = zis.getNextEntry()) != null) {
	        	String path = String.format("%s/%s", libDir, ze.getName());
	        	// A name such as "../x.so" resolves outside libDir and stops extraction with an
	        	// IOException. Files already written stay in place.
	        	if (!isInsideDir(libDir, path)) {
	        		zis.close();
	        		throw new IOException("Invalid zip entry: " + ze.getName());
	        	}

	        	if (ze.isDirectory()) {
	        		File entryDir = new File(path);
	        		entryDir.mkdirs();
	        		Libraries.chmod(path, 0755);
	        	} else {
			        synchronized (m_sync) {
			        	// The title shows the 1-based number of the file being written.
			        	m_title = String.format(getResources().getString(R.string.installing_wait), fileCount + 1);
					}
			        
	            	FileOutputStream fout = new FileOutputStream(path);
	            	BufferedOutputStream buffer = new BufferedOutputStream(fout, 4096);
	            	
		        	byte[] bytes = new byte [4096];
		            fileCount++;
		            // Example: 4th file of 8 entries gives 4*100/8 = 50, published before that
		            // file's bytes are written.
		            publishProgress(fileCount * 100 / count);
		            int len;
		            while ((len = zis.read(bytes, 0, bytes.length)) > 0) {
		                buffer.write(bytes, 0, len);            		
		            }
		                        	
		            buffer.flush();
		            buffer.close();
		            
		            Libraries.chmod(path, 0755);	        		
	        	}	        	
	        }
	        
	        zis.close();			
			
	        return true;
		}
		
		@Override
		protected Long doInBackground(Void... params) {
			try {
	        	// Only on success is the version recorded and the zip deleted. Any exception is
	        	// logged and leaves m_version at -1.
	        	if (install()) {
		    		m_version = m_libraries.downloadVersion();
		    		
		    		// Delete update file
		    		File file = new File(m_libraries.downloadPath());
		    		if (file.exists()) {
		    			file.delete();
		    		}
	        	}
			} catch (Exception e) {
				LogJni.e(TAG, e.getMessage());
			}
			return null;
		}
    	
		@Override    	
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            Bundle state = new Bundle();
            state.putString(TITLE_KEY, m_title);
            state.putString(STATUS_KEY, getResources().getString(R.string.please_wait));
            if (progress.length > 0) {
                state.putInt(PROGRESS_KEY, progress[0]);
            }
            try {
	            m_updateCallback.progress(State.StateUpdate.name(), state);
	        } catch (RemoteException e) {
	            LogJni.e(TAG, e.getMessage());
	        }
        }
    	    	
        @Override
        protected void onPostExecute(Long result) {
            super.onPostExecute(result);

            // Saves version, install time and architecture only after a successful install.
            // loadLibs runs in every case, so a failed install still proceeds to module
            // resolution.
            if (m_version > 0.0f) {
	    		m_libraries.setCurrentVersion(m_version);
	    		m_libraries.setInstallTime(System.currentTimeMillis());
	    		m_libraries.save();
	    		m_libraries.saveLibsArch();
            }
            
    		m_installInProgress = false;            
            loadLibs();
        }
    	
    	private boolean isInsideDir(String baseDir, String path) throws IOException {
    		String base = new File(baseDir).getCanonicalPath();
    		String target = new File(path).getCanonicalPath();
    		// The separator stops false prefixes: with base "/a/files", "/a/files2/x" is rejected
    		// while "/a/files/x" is accepted.
    		return target.equals(base) || target.startsWith(base + File.separator);
    	}
    	
    	/**
    	 * Counts every entry, directories included.
    	 */
    	private int entriesCount(String path) throws IOException {
    		FileInputStream is = new FileInputStream(new File(path));
    		ZipInputStream zis = new ZipInputStream(is);
    		
    		int count = 0;
    		while ((zis.getNextEntry()) != null) {
    			count++;
    		}
    		return count;
    	}
    	
    	private void clearApplicationData() {
    	    File cache = getCacheDir();
    	    // The parent of the cache directory is the app data root, whose children other than
    	    // "lib" are removed.
    	    File appDir = new File(cache.getParent());
    	    if(appDir.exists()){    	    	
    	        String[] children = appDir.list();
    	        for(String s : children){
    	        	if (s.equals("lib") == false) {
        	            deleteFile(new File(appDir, s));
    	        	}
    	        }
    	    }
    	}

    	/**
    	 * Deletes depth-first and stops at the first failure, returning false and leaving any
    	 * later siblings in place.
    	 */
    	private boolean deleteFile(File file) {
    	    if (file == null) {
    			return false;
    	    }
    	    if (file.isDirectory()) {
    	        for (String child : file.list()) {
    	            if (!deleteFile(new File(file, child))) {
    	                return false;
    	            }
    	        }
    	    }
    	    boolean deleted = file.delete();
    	    if (!deleted) {
        		LogJni.e(TAG, "Delete error: " + file.toString());    		
    	    }
    	    return deleted;
    	}

    } // InstallManager
    
    // Manager for download updates
    private class DownloadManager extends AsyncTask<Void, Integer, Boolean> {
		/**
		 * m_status and m_title are written under this lock by download() and read by
		 * onProgressUpdate.
		 */
		private final Object m_sync = new Object();
		private String m_status = String.format("%s ...", getResources().getString(R.string.connecting));
		private String m_title =  String.format("%s ...", getResources().getString(R.string.downloading));
		/**
		 * Zero means no timing sample yet; download() resets it before each run.
		 */
		private long startTime = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            m_downloadInProgress = true;
    		try {
	            // Reports the start of StateUpdate before any network work.
	            m_updateCallback.started(State.StateUpdate.name());
			} catch (RemoteException e) {
	            LogJni.e(TAG, e.getMessage());
			}
        }
        
        private String changeExtension(String filename) {
        	// Replaces the last extension: "libs.zip" becomes "libs.tmp". A name without a dot
        	// makes substring throw, which download() catches and treats as failure.
        	return String.format("%s.tmp", filename.substring(0, filename.lastIndexOf(".")));
        }
        
        private String downloadTime(long downloaded, long total, long currentTime) {
        	if (startTime == 0) {
        		startTime = currentTime;
        		return "";
        	}
        	
        	try {
	        	// Remaining time is elapsed time multiplied by the bytes left, divided by the
	        	// bytes done. With 10 s elapsed and 2 of 10 MB done, that is 10000*8/2 = 40000 ms,
	        	// shown as "40 sec". Zero bytes done throws, which is caught and gives "".
	        	long endTime = (currentTime - startTime) * (total - downloaded) / downloaded; // in milliseconds
	        	long seconds = endTime / 1000 % 60;	        	
	        	long minutes = endTime / (1000 * 60) % 60;
	        	long hours =   endTime / (1000 * 60 * 60) % 60;
	        	long days =    endTime / (1000 * 60 * 60 * 24) % 7;
	        	// An estimate of one day or more is shown as "calculating" instead of a time.
	        	if ((endTime / (1000 * 60 * 60 * 24 * 7) > 0) ||
	        		(days > 0)) {
	        		return String.format("(%s)", getResources().getString(R.string.calculating));	        				 	        				
	        	}
	        	
	        	String time = "";
	        	
	        	if (hours > 0) {
	        		time += String.format("%d %s", hours, getResources().getString(R.string.hour));
	        	}
	        	
	        	if (minutes > 0) {
	        		time += String.format(" %d %s", minutes, getResources().getString(R.string.min));
	        	}
	
	        	if (seconds > 0) {
	        		time += String.format(" %d %s", seconds, getResources().getString(R.string.sec));
	        	}
	        	   	
	        	return time.trim();
        	} catch(Exception e) {
	            LogJni.e(TAG, e.getMessage());
	            return "";
        	}
        }
        
		private boolean download() {
			try {
				startTime = 0;
				
				// The URL comes from Libraries; a malformed one throws and ends the download as
				// failed.
				URL url = new URL(m_libraries.downloadUrl());
				synchronized (m_sync) {
					m_status = String.format("%s %s", getResources().getString(R.string.connecting), url.getHost());
					m_title =  String.format("%s ...", getResources().getString(R.string.downloading));
				}
				
				// Publishes the "connecting to host" status before the connection opens.
				publishProgress(0);
				
				HttpURLConnection connection = (HttpURLConnection)url.openConnection();
				connection.setConnectTimeout(30 * 1000);
				connection.setReadTimeout(60 * 1000);
				connection.setRequestMethod("GET");
				connection.connect();
				
				// getContentLength returns -1 when the length is unknown; the loop then reads
				// until end of stream.
				long total = connection.getContentLength();
				// Keeps the text after the last slash or backslash. "/files/libs-arm.zip" gives
				// "libs-arm.zip", saved as "<Download>/stmobile.libs-arm.tmp".
				String filename = url.getFile().replaceFirst("(^.*[/\\\\])?([^/\\\\]*)$", "$2");
				String finalName = changeExtension(filename);
				
				// Create the download directory
				File downloadDirectory = new File(DOWNLOAD_PATH);
				if (!downloadDirectory.exists()) {
					downloadDirectory.mkdirs();
				}
	
				// Load to a tmp file
				String downloadPath = String.format("%s/stmobile.%s", DOWNLOAD_PATH, finalName);
				File outputFile = new File(downloadPath);
				// Removes a leftover file from an earlier run so the new data is not mixed with
				// it.
				if (outputFile.exists()) {
					outputFile.delete();
				}
				synchronized (m_sync) {
					m_title = String.format(getResources().getString(R.string.downloading_text), filename);
					m_status = getResources().getString(R.string.please_wait);
				}

				FileOutputStream outputStream = new FileOutputStream(outputFile);
				InputStream input = new BufferedInputStream(connection.getInputStream());
				byte data[] = new byte[1024];
				long uploaded = 0;
				
				downloadTime(uploaded, total, System.currentTimeMillis());
				publishProgress(0);
				int lastProgress = 0;
				
				while ((total < 0 || uploaded < total) && !isCancelled()) {
					// With a known total, each read is capped to the bytes still missing, so
					// nothing past the declared length is read.
					int count = input.read(data, 0, total < 0 ? data.length : (int) Math.min(total - uploaded, data.length)); 
					if (count < 0)
						break;
					
	                uploaded += count;
	                int progress = total > 0 ? (int) ((uploaded * 100) / total) : 0;
	                
	                // The callback fires only when the integer percentage changes, so at most
	                // about 100 times for a known length. With an unknown length, progress stays
	                // 0.
	                if (lastProgress != progress) {
	                	String time = downloadTime(uploaded, total, System.currentTimeMillis());
	                	synchronized (m_sync) {
	                		if (time.length() > 0) {
	                			m_status = String.format(getResources().getString(R.string.downloading_wait_time),
	                					Formatter.formatFileSize(UpdateService.this, uploaded),
	                					Formatter.formatFileSize(UpdateService.this, total),
	                					time);	        	                					
	                		} else {
	                			m_status = getResources().getString(R.string.please_wait);
	                		}
						}                		
		                publishProgress(progress);
		                lastProgress = progress;
	                }
	                
	                if (count > 0) {
	                	outputStream.write(data, 0, count);
	                }
				}
				
				outputStream.close();
				
				// Cancelled or incomplete
				if (isCancelled() || (total >= 0 && uploaded < total)) {
	    			File path = new File(downloadPath);
	    			if (path.exists()) {
	    				path.delete();
	    			}
					return false;
				}

	    		// The path and version stored here are what InstallManager reads next.
	    		m_libraries.setDownloadPath(downloadPath);
	    		m_libraries.setDownloadVersion(m_libraries.applicationLibsVersion());
	    		return true;
			} catch (IOException e) {
				LogJni.e(TAG, e.getMessage());
				return false;
			} catch (Exception e) {
	            LogJni.e(TAG, e.getMessage());     
	            return false;
			}			
		}
		
		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				return download();
			} catch (Exception e) {
				LogJni.e(TAG, e.getMessage());
				return false;
			}
		}
		
		@Override    	
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            
            // Skips the callback while no status text is set.
            if (m_status == null) {
            	return;
            }
            
            Bundle state = new Bundle();
            state.putString(TITLE_KEY, m_title);
            state.putString(STATUS_KEY, m_status);
            if (progress.length > 0) {
                state.putInt(PROGRESS_KEY, progress[0]);
            }
            try {
	            m_updateCallback.progress(State.StateUpdate.name(), state);
	        } catch (RemoteException e) {
	            LogJni.e(TAG, e.getMessage());
	        }
        }
    	
		@Override
		protected void onCancelled() {
			super.onCancelled();
		}
		
        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            // The flag is cleared first so this task's own installLibs call is not blocked.
            // Success chains into the install, while failure sends finished(StateUpdate) with
            // status false and no message.
            m_downloadInProgress = false;
            if (success) {
                installLibs();
            } else {
            	Bundle result = new Bundle();
            	result.putBoolean(STATUS_KEY, false);
            	try {
            		m_updateCallback.finished(State.StateUpdate.name(), result);
				} catch (RemoteException e) {
					LogJni.e(TAG, e.getMessage());
				}            	 
            }
        }
    }
    
}
