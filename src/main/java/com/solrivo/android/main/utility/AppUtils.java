/*
 * Static helpers shared by the screens. They keep one cached DatabaseHelper per application
 * context, which the Context-only methods open through. They run queries for words, quotes, saved
 * entries and MCQ sets, and restore a backup by merging user tables through an attached database.
 * They also handle time and date formatting, toasts routed to the main thread, clipboard, share
 * and settings intents, alarm scheduling and file copying. Methods given a DatabaseHelper work on
 * that instance, while the others fetch the shared one, which is null when it could not be opened.
 */
package com.solrivo.android.main.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.widget.Toast;

import com.solrivo.android.main.DictionaryApplication;
import com.solrivo.android.main.activity.DictionaryActivity;

import java.io.File;

import db.DatabaseHelper;

public final class AppUtils {
    private AppUtils() {
    }

    public static String formatTime(int hour, int minute) {
        // Locale.US keeps the digits Western whatever the device locale; hour 9 and minute 5 give
        // "09:05".
        return String.format(java.util.Locale.US, "%02d:%02d", hour, minute);
    }

    public static String convertTime(String time, String fromPattern, String toPattern) {
        try {
            // Parses with fromPattern and reformats with toPattern, both in the default locale;
            // "14:30" from "HH:mm" to "h:mm a" gives "2:30 PM" in English, and text that fails to
            // parse comes back unchanged.
            return new java.text.SimpleDateFormat(toPattern).format(new java.text.SimpleDateFormat(fromPattern).parse(time));
        } catch (java.text.ParseException e) {
            return time;
        }
    }

    // The system keyboard settings, for a result.
    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS), requestCode);
    }

    // (Re)sets the repeating auto-backup broadcast: daily, weekly or monthly after pref b49.
    public static void scheduleAutoBackup(Context context) {
        // b49 must be 0, 1 or 2 and picks the day multiplier, so 1 gives a 7-day interval and the
        // first alarm fires one interval from now. The fixed request code 49 with
        // FLAG_UPDATE_CURRENT makes each call replace the earlier alarm instead of adding another.
        long interval = android.app.AlarmManager.INTERVAL_DAY * new int[]{1, 7, 30}[PreferenceHelper.getInt(context, "b49", 0)];
        ((android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setInexactRepeating(android.app.AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + interval, interval, android.app.PendingIntent.getBroadcast(context, 49,
                        new Intent(context.getPackageName() + ".AUTO_BACKUP").setPackage(context.getPackageName()),
                        android.app.PendingIntent.FLAG_UPDATE_CURRENT | android.app.PendingIntent.FLAG_IMMUTABLE));
    }

    // Rows of table that match where (" where ...").
    public static int countRows(db.DatabaseHelper database, String table, String where) {
        // where is appended directly, so it must begin with a space, e.g. " where bookmark=1".
        android.database.Cursor cursor = database.rawQuery("SELECT count(*) FROM " + table + where);
        // A null cursor or one with no row counts as 0.
        int count = cursor != null && cursor.moveToFirst() ? cursor.getInt(0) : 0;
        if (cursor != null)
            cursor.close();
        return count;
    }

    public static void updateRating(int id, db.DatabaseHelper database, int rating) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("rating", rating);
        // The row is chosen by _id, with id turned into the string argument.
        database.update("quotes", values, "_id=?", "" + id);
    }

    // Color resource of the quote buttons: 2 is the text on a filled one, else the accent.
    public static int themeColor(android.content.Context context, int which) {
        return which == 2 ? android.R.color.white : com.mobtop.android.filipino.R.color.quote_accent;
    }

    // Storage form of quote text: trimmed, otherwise as typed, so LIKE and upper() still find it.
    public static String encodeText(String text) {
        return text.trim();
    }

    // Reloads the groups and the children of expanded groups.
    public static void refreshList(android.widget.ExpandableListView list, com.solrivo.android.main.activity.QuotesActivity activity) {
        app.ui.adapters.QuotesExpandableAdapter adapter = activity.adapter;
        // Groups are reloaded before the loop, so getGroupCount reflects the new data.
        adapter.loadGroups();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            // Collapsed groups are left to load when they expand.
            if (list.isGroupExpanded(i))
                adapter.loadChildren(i);
        }
        adapter.notifyDataSetChanged();
    }

    public static void copyToClipboard(android.content.Context context, String text) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("quote", text));
        showToast(context, "Copied", android.widget.Toast.LENGTH_SHORT);
    }

    public static void shareText(android.content.Context context, String text) {
        android.content.Intent send = new android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain")
                .putExtra(android.content.Intent.EXTRA_TEXT, text);
        // NEW_TASK lets this start from a context that is not an activity; the chooser has no
        // title.
        context.startActivity(android.content.Intent.createChooser(send, null).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    // Core: restart, network, formats, toasts, SQL text, database, installed apps.
    public static void restartApp(Activity activity) {
        // CLEAR_TASK together with NEW_TASK removes every activity in the current task before the
        // main screen starts fresh.
        Intent intent = new Intent(activity, DictionaryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service, no active network, or a network that is not connected all count as
        // offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isOnline() {
        // Works without a Context by using the application singleton, and returns false before
        // that is set.
        return DictionaryApplication.instance != null && isNetworkAvailable(DictionaryApplication.instance);
    }

    public static String formatDate(Context context, long millis) {
        return DateUtils.formatDateTime(context, millis,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME);
    }

    // An elapsed time in milliseconds as m:ss (h:mm:ss from an hour on).
    public static String formatDuration(Context context, long millis) {
        // Truncates to whole seconds: 125999 ms becomes 125 s, shown as 2:05.
        return DateUtils.formatElapsedTime(millis / 1000);
    }

    public static void showToast(final Context context, final String text, final int duration) {
        // On the main thread the toast shows at once; from any other thread it is posted to the
        // main looper, because a Toast needs a looper thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, duration).show());
        }
    }

    public static String escapeSql(String text) {
        // Doubles single quotes for text placed inside a '...' SQL literal, so O'Brien becomes
        // O''Brien; null becomes an empty string.
        return text == null ? "" : text.replace("'", "''");
    }

    public static boolean isBlank(String text) {
        // Null, empty and whitespace-only text all count as blank.
        return text == null || text.trim().length() == 0;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The cached helper shared by all callers; only openDatabase's class lock guards it.
     */
    static DatabaseHelper database;

    // One helper per application; null when the database can't be opened.
    public static synchronized DatabaseHelper openDatabase(Context context) {
        Context app = context.getApplicationContext();
        // Rebuilt when none exists or it belongs to another application context; otherwise the
        // cached helper is returned as is.
        if (database == null || database.context != app) {
            try {
                DatabaseHelper helper = new DatabaseHelper(app, "dictionary.db");
                // Opening the file now, including any create or upgrade, makes a failure surface
                // here rather than at first use.
                helper.getWritableDatabase();
                // The old helper is closed only after the new one has opened, so a failed open
                // returns null and leaves the old helper cached.
                if (database != null) {
                    database.close();
                }
                database = helper;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return database;
    }

    public static void restoreFile(Context context, String path) {
        restoreDatabase(openDatabase(context), context, path);
    }

    // Copies the user's rows (all tables but words) from the backup over the columns both have;
    // with no backup there is nothing to copy.
    public static void restoreDatabase(DatabaseHelper helper, Context context, String backupPath) {
        if (!new File(backupPath).isFile()) {
            return;
        }
        // The backup is checked on its own connection first: a damaged one fails here, while met
        // through the user's database it would make Android delete that database.
        SQLiteDatabase check = SQLiteDatabase.openDatabase(backupPath, null, SQLiteDatabase.OPEN_READONLY, corrupt -> { });
        try {
            // quick_check yields the single row "ok" for a sound file; anything else is thrown as
            // a corruption error before the user's database is touched.
            String state = android.database.DatabaseUtils.stringForQuery(check, "PRAGMA quick_check", null);
            if (!"ok".equals(state)) throw new android.database.sqlite.SQLiteDatabaseCorruptException(state);
        } finally {
            // Closed even when the check throws.
            check.close();
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        // Attached under the alias bak, so both files share one connection and a single INSERT ...
        // SELECT can copy between them.
        db.execSQL("ATTACH DATABASE ? AS bak", new Object[]{backupPath});
        try {
            // Only tables present in both files are copied; words and SQLite's own bookkeeping
            // tables keep the new database's contents.
            Cursor tables = db.rawQuery("SELECT name FROM bak.sqlite_master WHERE type='table'"
                    + " AND name NOT IN ('words','android_metadata','sqlite_sequence')"
                    + " AND name IN (SELECT name FROM main.sqlite_master WHERE type='table')", null);
            while (tables.moveToNext()) {
                String table = tables.getString(0);
                // Joins the column lists of both copies, so a column present in only one of them
                // is skipped.
                Cursor cols = db.rawQuery("SELECT m.name FROM pragma_table_info(?, 'main') m"
                        + " JOIN pragma_table_info(?, 'bak') b ON m.name = b.name", new String[]{table, table});
                StringBuilder list = new StringBuilder();
                while (cols.moveToNext()) {
                    // Builds a comma-separated list of quoted names: columns _id and note give
                    // "_id","note".
                    list.append(list.length() == 0 ? "\"" : ",\"").append(cols.getString(0)).append('"');
                }
                cols.close();
                // A table with no shared column is skipped.
                if (list.length() > 0) {
                    // OR REPLACE lets a backup row overwrite a row with the same key in the new
                    // database.
                    db.execSQL("INSERT OR REPLACE INTO main.\"" + table + "\" (" + list + ") SELECT " + list
                            + " FROM bak.\"" + table + "\"");
                }
            }
            tables.close();
        } finally {
            // Detached even after a failure, so a later ATTACH under the alias bak does not
            // collide with this one.
            db.execSQL("DETACH DATABASE bak");
        }
    }

    // Word page: whether the (query, source) pair is saved.
    public static boolean checkEntry(String query, String source, DatabaseHelper database, Context context) {
        try (Cursor c = database.getReadableDatabase().rawQuery(
                "SELECT 1 FROM saved_queries WHERE query = ? AND source = ?", new String[]{query, source})) {
            // The cursor is closed by try-with-resources; any first row means the pair is saved.
            return c.moveToFirst();
        }
    }

    // Fills the entry's meaning and the words sharing it (the entry's word first).
    public static void loadWordDetails(Context context, model.WordEntry entry) {
        SQLiteDatabase db = openDatabase(context).getReadableDatabase();
        try (Cursor c = db.rawQuery("SELECT meaning FROM words WHERE _id = ?", new String[]{String.valueOf(entry.id)})) {
            // meaning is null when no row has this id, and then the list holds only the entry's
            // own word.
            entry.meaning = c.moveToFirst() ? c.getString(0) : null;
        }
        java.util.ArrayList<String> related = new java.util.ArrayList<>();
        related.add(entry.word);
        if (entry.meaning != null) {
            // COLLATE NOCASE applies to the word comparison, so case variants of the entry's word
            // are left out; DISTINCT removes repeats among the rest.
            try (Cursor c = db.rawQuery("SELECT DISTINCT word FROM words WHERE meaning = ? AND word <> ? COLLATE NOCASE ORDER BY word",
                    new String[]{entry.meaning, entry.word})) {
                while (c.moveToNext())
                    related.add(c.getString(0));
            }
        }
        // The list is built aside and swapped in at the end, so entry.related changes only after
        // both queries have succeeded.
        entry.related.clear();
        entry.related.addAll(related);
    }

    public static String lookupFlag(Context context, String word) {
        return lookupProperty(context, "flag", word);
    }

    public static String lookupImagePath(Context context, String word) {
        return lookupProperty(context, "image", word);
    }

    private static String lookupProperty(Context context, String column, String word) {
        // column is pasted into the SQL and gets only the fixed names "flag" and "image" from the
        // two callers, while word is bound; the result is null when the word has no row.
        try (Cursor c = openDatabase(context).getReadableDatabase().rawQuery(
                "SELECT " + column + " FROM word_props WHERE word = ?", new String[]{word})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    // Titles of the MCQ question sets of a level; null (reported to the listener) when the load fails.
    public static java.util.ArrayList loadSetTitles(DatabaseHelper source, Context context, int level, data.SetLoadListener listener) {
        java.util.ArrayList<String> titles = new java.util.ArrayList<>();
        // Any failure, including a null source, goes to the listener and returns null rather than
        // a partial list.
        try (Cursor c = source.rawQuery("SELECT title FROM question_sets WHERE level = ? ORDER BY _id", String.valueOf(level))) {
            while (c.moveToNext())
                titles.add(c.getString(0));
        } catch (Exception e) {
            listener.onError(e);
            return null;
        }
        return titles;
    }

    // A category opens the flash cards of its words.
    public static void openCategoryItem(Context context, data.CategoryItem item) {
        // A null item does nothing; otherwise the category text becomes QuizActivity's extra.
        if (item != null)
            context.startActivity(new Intent(context, com.solrivo.android.main.activity.QuizActivity.class).putExtra("category", item.text));
    }

    // Opaque byte table (read, never decoded).
    public static final byte[] BYTE_TABLE = {0x3a, -0x71, 0x12, 0x5e, -0x06, 0x44, 0x29, -0x33};

    // Background-restricted apps skip the ad helper.
    public static boolean isRestricted(Context context) {
        // Asks the system whether the user has restricted this app's background work.
        return ((android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).isBackgroundRestricted();
    }

    // The ad loader, with its first load-or-retry task posted.
    public static loaders.RetryLoader createLoader(Context context) {
        // The first task goes to the loader's own handler, so it runs on that handler's thread
        // after this method returns.
        loaders.RetryLoader loader = new loaders.RetryLoader(context);
        loader.handler.post(new app.ui.adapters.BackgroundTask(17, loader));
        return loader;
    }

    // Adds to results the words that seen lacks: starting with term, from level 2 holding it, from 3 with it
    // in the meaning (at most 100 if limit). Returns results if it added any, else null.
    public static java.util.ArrayList searchWords(String term, int level, DatabaseHelper db, StringBuilder sb,
            java.util.ArrayList results, boolean limit, java.util.HashMap seen) {
        // A missing database or a blank term returns null before any query runs.
        if (db == null || isBlank(term)) return null;
        int before = results.size();
        // Escapes the LIKE wildcards with a backslash, matching the ESCAPE clause below, so a
        // typed % or _ matches itself; the backslash is escaped first so the added ones are not
        // doubled.
        String t = term.trim().replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_");
        // Pass 0 always runs, level 2 adds pass 1 and level 3 or more adds pass 2; levels 0 and 1
        // give prefix matches only.
        for (int k = 0; k < 3 && (k == 0 || k < level); k++) {
            sb.setLength(0);
            sb.append("SELECT _id, word FROM words WHERE ").append(k < 2 ? "word" : "meaning")
                    .append(" LIKE ? ESCAPE '\\' ORDER BY word COLLATE NOCASE");
            // Pass 0 uses the pattern term% (prefix); later passes use %term% (anywhere).
            Cursor c = db.rawQuery(sb.toString(), (k == 0 ? "" : "%") + t + "%");
            // With limit set, reading stops once results holds 100 items, counting those already
            // there before this call.
            while (c.moveToNext() && !(limit && results.size() >= 100)) {
                model.EntryItem item = new model.EntryItem();
                item.id = c.getLong(0);
                item.text = c.getString(1);
                // seen is keyed by the lower-cased word, so a word found by an earlier pass or
                // call is not added again; a repeat still replaces the item stored in seen, but
                // not the one in results.
                if (seen.put(item.text.toLowerCase(), item) == null) synchronized (results) { results.add(item); }
            }
            c.close();
        }
        // Null means this call added nothing new, even if results already held items.
        return results.size() > before ? results : null;
    }

    public static void applyAction(Context context, String text) {
        // Deletes the wn_lwp_new rows whose word equals text.
        openDatabase(context).delete("wn_lwp_new", "word=?", text);
    }

    public static android.app.AlertDialog showProgressDialog(Context context, String title, String message, boolean indeterminate) {
        // The last argument, false, makes the dialog non-cancelable.
        return android.app.ProgressDialog.show(context, title, message, indeterminate, false);
    }

    // A share screen behind the floating window closes too.
    public static void hideKeyboard(android.view.View view, Activity activity) {
        ((android.view.inputmethod.InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        // activity is null when no share screen is behind the window; the keyboard is hidden
        // either way.
        if (activity != null) {
            activity.finish();
        }
    }

    public static void copyDirectory(File src, File dst) throws java.io.IOException {
        // Directories are copied recursively, creating dst as needed; a file is copied byte for
        // byte and overwrites dst.
        if (src.isDirectory()) {
            File[] children = src.listFiles();
            if (!dst.isDirectory() && !dst.mkdirs()) {
                throw new java.io.IOException("Cannot create " + dst);
            }
            for (File child : children) {
                copyDirectory(child, new File(dst, child.getName()));
            }
            return;
        }
        // Makes sure the target's folder exists; the result is ignored, so a failure shows up as
        // the open below throwing.
        dst.getParentFile().mkdirs();
        try (java.io.InputStream in = new java.io.FileInputStream(src); java.io.OutputStream out = new java.io.FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the file.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
