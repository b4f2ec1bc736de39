/*
 * Keeps track of the native libraries unpacked into the app's files directory, and of the update
 * state that goes with them. update() scans that directory for lib*.so modules, fills in the
 * launch parameters and environment, and reads the stored version, check time, install time and
 * architecture from the "Libraries" preferences. save() and saveLibsArch() write those values
 * back. The archive name and the info URL come from the STMobile activity's meta-data, with
 * fallbacks per ABI. The expected library version is parsed from the info URL, and isCorrectLibs()
 * compares it with the stored version.
 */
package ru.soldalia.mobile;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Libraries {
    /**
     * Set once by the constructor; used for the package manager, the connectivity service, the
     * files directory and the preferences.
     */
    private ContextWrapper context = null;

    // Запоминаемые настройки
    public static final String UPDATES_LAST_TIME_KEY = "UPDATES_LAST_TIME";
    public static final String VERSION_KEY = "VERSION";
    public static final String AVAILIABLE_VERSION_KEY = "AVAILIABLE_VERSION";
    public static final String INSTALL_TIME_KEY = "INSTALL_TIME";
    public static final String ARCH_KEY = "ARCH";

    // Версия библиотек на устройстве
    private float currentVersion = -1.0f;
    // Версия доступная в online
    private float availiableVersion = -1.0f;
    // Дата, когда последний раз проверяли online версию
    private long availiableCheckTime = 0l;

    // Загрузка
    private String downloadPath = null;
    private float downloadVersion = -1.0f;

    // Архитектура библиотек
    private String libsArch = "unknown";
    public static final String UPDATES_CHECK_KEY = "UPDATES_CHECK";

    private Boolean mHasLocalLibs = false;

    static {
        // Runs in the static initializer, so the native chmod is bound before any instance exists.
        System.loadLibrary("utilities");
    }

    public static native int chmod(String path, int mode);

    // Текущая версия в инсталляции
    public float currentVersion() {
        synchronized (this) {
            return currentVersion;
        }
    }

    public void setCurrentVersion(float value) {
        synchronized (this) {
            currentVersion = value;
        }
    }

    // Ссылка для скачивания новой версии
    public String downloadUrl() {
        synchronized (this) {
            // Replaces the file part of the info URL with the archive name. For example, info
            // "host/libs/1.2.3/info.txt" and archive "libs-arm.zip" give
            // "host/libs/1.2.3/libs-arm.zip".
            return getDownloadUrl(infoLibsUrl(), downloadLibsFileName());
        }
    }

    // Версия
    public float downloadVersion() {
        synchronized (this) {
            return downloadVersion;
        }
    }

    public void setDownloadVersion(float value) {
        synchronized (this) {
            downloadVersion = value;
        }
    }

    // Файл
    public String downloadPath() {
        synchronized (this) {
            return downloadPath;
        }
    }

    public void setDownloadPath(String value) {
        synchronized (this) {
            downloadPath = value;
        }
    }

    // Дата обновления версии доступной в online
    public long availiableCheckTime() {
        synchronized (this) {
            return availiableCheckTime;
        }
    }

    public void setAvailiableCheckTime(long date) {
        synchronized (this) {
            availiableCheckTime = date;
        }
    }

    // Время установки
    private long installTime = 0l;

    public long installTime() {
        synchronized (this) {
            return installTime;
        }
    }

    public void setInstallTime(long value) {
        synchronized (this) {
            installTime = value;
        }
    }

    // Модули
    private ArrayList<Module> modules = new ArrayList<Libraries.Module>();
    // Имя класа загрузчика
    public static final String LOADER_CLASS_NAME = "org.qtproject.qt5.android.QtActivityDelegate";
    private String loaderClassName = null;

    public String loaderClassName() {
        synchronized (this) {
            return loaderClassName;
        }
    }

    public ArrayList<Module> modules() {
        synchronized (this) {
            // Returns the live list, not a copy; update() and save() replace it with a fresh scan.
            return modules;
        }
    }

    public static class Module {
        public String name;
        public String path;
    }

    // Переменные окружения для запуска программы
    public static final String ENVIRONMENT_VARIABLES = "QML_IMPORT_PATH=FILES_PATH/imports"
            + "\tQT_PLUGIN_PATH=FILES_PATH/plugins";
    /**
     * Holds ENVIRONMENT_VARIABLES after update() replaces FILES_PATH with the absolute files
     * directory; the entries are separated by tabs.
     */
    private String environmentVariables = null;

    public String environment() {
        synchronized (this) {
            return environmentVariables;
        }
    }

    // Аргументы для запуска приложения
    public static final String APPLICATION_PARAMS = "-platform android";
    /**
     * Set in update() with the same FILES_PATH substitution; APPLICATION_PARAMS has no
     * placeholder, so it stays "-platform android".
     */
    private String applicationParams = null;

    public String applicationParams() {
        synchronized (this) {
            return applicationParams;
        }
    }

    // Имя архива при загрузке
    String downloadLibsFileName() {
        // Reads the meta-data of the STMobile activity. A non-empty "update.file.name" wins;
        // otherwise the device ABIs are walked in preference order and the first matching
        // ABI-specific key is returned. For example, with ABIs [arm64-v8a, armeabi-v7a] and only
        // the arm key present, arm64 finds nothing and the arm value is returned.
        ActivityInfo app = null;
        try {
            PackageManager pm = context.getPackageManager();
            app = pm.getActivityInfo(new ComponentName(context, STMobile.class),
                    PackageManager.GET_META_DATA);
        } catch (Exception e) {
            LogJni.e("downloadLibsFileName", e.getMessage());
            return null;
        }

        if (app != null && app.metaData != null) {
            String tmp = null;
            if (app.metaData.containsKey("update.file.name"))
                tmp = app.metaData.getString("update.file.name");
            if (tmp == null || tmp.isEmpty()) {
                String[] SUPPORTED_ABIS;
                // Build.SUPPORTED_ABIS exists from API 21; older devices fall back to the single
                // CPU_ABI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    SUPPORTED_ABIS = Build.SUPPORTED_ABIS;
                else
                    SUPPORTED_ABIS = new String[] { Build.CPU_ABI };
                for (String abi : SUPPORTED_ABIS) {
                    if (abi.equals("armeabi-v7a") || abi.equals("armeabi")) {
                        if (app.metaData.containsKey("arm.update.file.name"))
                            return app.metaData.getString("arm.update.file.name");
                    } else if (abi.equals("arm64-v8a")) {
                        if (app.metaData.containsKey("arm64.update.file.name"))
                            return app.metaData.getString("arm64.update.file.name");
                    } else if (abi.equals("x86")) {
                        if (app.metaData.containsKey("x86.update.file.name"))
                            return app.metaData.getString("x86.update.file.name");
                    } else if (abi.equals("x86_64")) {
                        if (app.metaData.containsKey("x86_64.update.file.name"))
                            return app.metaData.getString("x86_64.update.file.name");
                    }
                }
            }

            // Reached with the generic value, or with null/empty when no ABI-specific key matched.
            return tmp;
        }
        return null;
    }

    // Ссылка для скачивания файла с информацией
    private String infoLibsUrl() {
        // Uses the same lookup scheme with the "update.versions.url" keys. The result feeds both
        // the download URL and the expected version.
        ActivityInfo app = null;
        try {
            PackageManager pm = context.getPackageManager();
            app = pm.getActivityInfo(new ComponentName(context, STMobile.class),
                    PackageManager.GET_META_DATA);
        } catch (Exception e) {
            LogJni.e("infoLibsUrl", e.getMessage());
            return null;
        }
        if (app != null && app.metaData != null) {
            String tmp = null;
            if (app.metaData.containsKey("update.versions.url"))
                tmp = app.metaData.getString("update.versions.url");
            if (tmp == null || tmp.isEmpty()) {
                String[] SUPPORTED_ABIS;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    SUPPORTED_ABIS = Build.SUPPORTED_ABIS;
                else
                    SUPPORTED_ABIS = new String[] { Build.CPU_ABI };
                for (String abi : SUPPORTED_ABIS) {
                    if (abi.equals("armeabi-v7a") || abi.equals("armeabi")) {
                        if (app.metaData.containsKey("arm.update.versions.url"))
                            return app.metaData.getString("arm.update.versions.url");
                    } else if (abi.equals("arm64-v8a")) {
                        if (app.metaData.containsKey("arm64.update.versions.url"))
                            return app.metaData.getString("arm64.update.versions.url");
                    } else if (abi.equals("x86")) {
                        if (app.metaData.containsKey("x86.update.versions.url"))
                            return app.metaData.getString("x86.update.versions.url");
                    } else if (abi.equals("x86_64")) {
                        if (app.metaData.containsKey("x86_64.update.versions.url"))
                            return app.metaData.getString("x86_64.update.versions.url");
                    }
                }
            }
            return tmp;
        }
        return null;
    }

    public boolean isOnline() {
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            // A network that is still connecting also counts as online; any exception while
            // querying yields false.
            if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            LogJni.e("Libraries.isOnline", e.getMessage());
            return false;
        }
    }

    // ctor
    public Libraries(ContextWrapper context) {
        this.context = context;

        // Loads the stored state at once, so the getters return real values right after
        // construction.
        update();
    }

    // Извлечение версии библиотек из URL
    private float versionByUrl(String infoURL) {
        // Takes the first "/a.b.c/" segment of the URL path and joins the digit groups as decimal
        // numbers, shifting each by its own digit count. For "/1.2.10/": 1, then 1*10+2=12, then
        // 12*100+10=1210.
        if (infoURL == null)
            return -1.0f;

        Uri uri = Uri.parse(infoURL);
        String path = uri.getPath();
        if (path == null)
            return -1.0f;

        float version = 0.0f;
        Pattern pat = Pattern.compile("/(\\d+)\\.(\\d+)\\.(\\d+)/");
        Matcher mat = pat.matcher(path);
        if (mat.find() && mat.groupCount() > 0) {
            for (int i = 1; i <= mat.groupCount(); ++i) {
                String sv = mat.group(i);
                version = version * (float) Math.pow(10.0, sv.length()) + Integer.valueOf(sv);
            }
        }

        // With no match the value stays 0, so it is mapped to the same -1 "unknown" used for
        // currentVersion.
        if (version <= 0.0f || version == Double.MAX_VALUE)
            return -1.0f;
        return version;
    }

    private String getDownloadUrl(String versionURL, String fileName) {
        String url = "";
        Matcher mat = Pattern.compile("(.*/)").matcher(versionURL);
        while (!mat.hitEnd() && mat.find())
            url += mat.group();
        // With no slash in the URL nothing is appended, and null is returned.
        if (url != "")
            return url + fileName;

        return null;
    }

    /**
     * Accepts file names that start with "lib" and end with ".so"; group 2 is the module name, so
     * "libfoo.so" gives "foo".
     */
    private static final Pattern islib = Pattern.compile("(^lib)(.*)(\\.so)$");

    // Список библиотек
    // Если recursive = true, вызывается рекурсивно
    public static ArrayList<Module> getInstalledModules(String pathfile, boolean recursive) {
        // A path that is not a directory yields an empty list. When recursive is false,
        // subdirectories are tested by name like files and never entered.
        File ff = new File(pathfile);
        ArrayList<Module> list = new ArrayList<Libraries.Module>();

        if (ff.isDirectory()) {
            File[] fs = ff.listFiles();
            for (int i = 0; i < fs.length; ++i) {
                if (recursive && fs[i].isDirectory())
                    list.addAll(getInstalledModules(fs[i].getAbsolutePath(), true));
                else {
                    String f = fs[i].getName();
                    if (islib.matcher(f).matches()) {
                        Module m = new Module();
                        m.path = fs[i].getAbsolutePath();
                        m.name = islib.matcher(f).replaceAll("$2");
                        list.add(m);
                    }
                }
            }
        }
        return list;
    }

    // Соответсвует ли текущая версия версии приложения
    public boolean isCorrectLibs() {
        // True only when a version is stored, it equals the version parsed from the current info
        // URL, and the stored architecture equals the one derived from the current archive name.
        return !(currentVersion() == -1.0f) && currentVersion() == applicationLibsVersion()
                && libsArch.equals(applicationLibsArch());
    }

    // Способ определения версии библиотек программы
    // По ссылке на файл с информацией на сервере обновлений
    public float applicationLibsVersion() {
        return versionByUrl(infoLibsUrl());
    }

    // Загрузчик настроек
    public void update() {
        synchronized (this) {
            // Загрузчик параметров
            try {
                // clear() empties the old list before replacing it, so a caller still holding the
                // list from modules() sees it empty.
                modules.clear();
                modules = getInstalledModules(context.getFilesDir().getAbsolutePath(), true);
                loaderClassName = LOADER_CLASS_NAME;
                applicationParams = APPLICATION_PARAMS;
                applicationParams = applicationParams.replaceAll("FILES_PATH", context.getFilesDir()
                        .getAbsolutePath());
                environmentVariables = ENVIRONMENT_VARIABLES;
                environmentVariables = environmentVariables.replaceAll("FILES_PATH", context
                        .getFilesDir().getAbsolutePath());

                // Mode 0 is MODE_PRIVATE; the "Libraries" file is shared with save() and
                // saveLibsArch().
                SharedPreferences pv = context.getSharedPreferences("Libraries", 0);
                currentVersion = pv.getFloat(VERSION_KEY, -1.0f);
                availiableVersion = pv.getFloat(AVAILIABLE_VERSION_KEY, -1.0f);
                availiableCheckTime = pv.getLong(UPDATES_LAST_TIME_KEY, 0l);
                installTime = pv.getLong(INSTALL_TIME_KEY, 0l);
                // libsArch is only read here; saveLibsArch() writes the key but does not change
                // this field until the next update().
                libsArch = pv.getString(ARCH_KEY, "unknown");
            } catch (Exception ex) {
                // On failure, the fields assigned before the exception keep their new values and
                // the rest keep their old ones.
                ex.printStackTrace();
            }
        }
    }

    public void save() {
        synchronized (this) {
            // Сохраняем настройки
            try {
                // Rescans the modules so the list matches the files after an install; the
                // architecture is not written here.
                modules = getInstalledModules(context.getFilesDir().getAbsolutePath(), true);
                SharedPreferences pv = context.getSharedPreferences("Libraries", 0);
                SharedPreferences.Editor editor = pv.edit();
                editor.putFloat(VERSION_KEY, currentVersion);
                editor.putLong(UPDATES_LAST_TIME_KEY, availiableCheckTime);
                editor.putFloat(AVAILIABLE_VERSION_KEY, availiableVersion);
                editor.putLong(INSTALL_TIME_KEY, installTime);
                // commit() writes synchronously, so the values are on disk when save() returns.
                editor.commit();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void saveLibsArch() {
        synchronized (this) {
            // Сохраняем архитектуру архива
            try {
                SharedPreferences pv = context.getSharedPreferences("Libraries", 0);
                SharedPreferences.Editor editor = pv.edit();
                // Stores the architecture derived from the current archive name, not the libsArch
                // field.
                editor.putString(ARCH_KEY, applicationLibsArch());
                editor.commit();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    // Архитектура по имени архива
    private String archByFileName(String fileName) {
        // Longer names are checked first because "arm64" contains "arm" and "x86_64" contains
        // "x86". For example, "libs-x86_64.zip" gives "x86_64", not "x86".
        if (fileName == null)
            return "unknown";
        if (fileName.contains("arm64"))
            return "arm64";
        if (fileName.contains("arm"))
            return "arm";
        if (fileName.contains("x86_64"))
            return "x86_64";
        if (fileName.contains("x86"))
            return "x86";
        return "unknown";
    }

    private String applicationLibsArch() {
        return archByFileName(downloadLibsFileName());
    }

}
