/*
 * Static helpers for the app's default-named SharedPreferences file and for paths under the app's
 * private files directory. Every accessor reopens the file through prefs. Writes use apply, so
 * they are queued asynchronously rather than committed before the method returns. The path helpers
 * only build strings; none of them creates or checks a file.
 */
package com.solrivo.android.main.utility;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public final class PreferenceHelper {
    private PreferenceHelper() {
    }

    public static SharedPreferences prefs(Context context) {
        // The name is the package name plus "_preferences", which is the file that
        // PreferenceManager's default preferences use, so both read the same values.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static int getInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Markers are only ever set to true here; callers test them with getBoolean and a false
     * default.
     */
    public static void setMarker(Context context, String key) {
        putBoolean(context, key, true);
    }

    public static String filePath(Context context, String name) {
        // Resolves name inside getFilesDir(), so "grammar" becomes the grammar entry in the app's
        // private files directory.
        return new File(context.getFilesDir(), name).getPath();
    }

    // Restored into a newly shipped database.
    public static String backupPath(Context context) {
        return filePath(context, "backup.db");
    }

    // Left by the backup-and-restore screen; restored by DbHandlerTask 1.
    public static String defaultPath(Context context) {
        return filePath(context, "restore.db");
    }

    public static String getGrammarDirectory(Context context) {
        return filePath(context, "grammar");
    }

    // Installed once the directory has been copied in.
    public static String grammarPath(Context context) {
        // This is the same path as getGrammarDirectory; DictionaryFragment hides its grammar
        // button once this path exists.
        return getGrammarDirectory(context);
    }
}
