/*
 * Creates the app's SQLite database at version 1 from a fixed list of statements plus a bundled
 * word list, then offers thin wrappers over the writable database. onCreate runs the SCHEMA
 * entries in order, so each table exists before the INSERT that seeds it, and then fills the words
 * table from res/raw/words. Each wrapper turns an empty argument list into null, which the
 * platform treats as no bound arguments.
 */
package db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mobtop.android.filipino.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class DatabaseHelper extends SQLiteOpenHelper {
    // Every table and column the app names; one statement each.
    static final String[] SCHEMA = {
            "CREATE TABLE words (_id INTEGER PRIMARY KEY, word TEXT, meaning TEXT)",
            "CREATE TABLE wn_history_new (_id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT, meaning TEXT, ins_time INTEGER, session_id INTEGER DEFAULT -1)",
            "CREATE TABLE wn_lwp_new (_id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT, meaning TEXT, ins_time INTEGER)",
            "CREATE TABLE wn_word_of_day (_id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT, meaning TEXT, ins_time INTEGER)",
            "CREATE TABLE bsession (_id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT, ins_time INTEGER)",
            "CREATE TABLE quotes (_id INTEGER PRIMARY KEY AUTOINCREMENT, quote TEXT, author TEXT, bookmark INTEGER DEFAULT 0, rating INTEGER DEFAULT 0)",
            "CREATE TABLE saved_queries (_id INTEGER PRIMARY KEY AUTOINCREMENT, query TEXT, source TEXT)",
            "CREATE TABLE word_props (word TEXT PRIMARY KEY COLLATE NOCASE, flag TEXT, image TEXT)",
            "INSERT INTO word_props (word, flag) VALUES ('happy','adj'),('big','adj'),('dog','noun'),('eat','verb'),('go','verb')",
            "CREATE TABLE question_sets (_id INTEGER PRIMARY KEY, level INTEGER, title TEXT)",
            "INSERT INTO question_sets (level, title) VALUES (0,'Greetings'),(0,'Numbers'),(1,'Family'),(1,'Food')",
            "CREATE TABLE categories (name TEXT PRIMARY KEY, grp TEXT)",
            "INSERT INTO categories VALUES ('Numbers','Basics'),('Colours','Basics'),('Animals','Nature'),('Fruits','Nature')",
            "CREATE TABLE category_words (category TEXT, word TEXT, meaning TEXT)",
            "INSERT INTO category_words VALUES ('Numbers','isa','one'),('Numbers','dalawa','two'),('Colours','pula','red'),('Colours','puti','white'),('Animals','aso','dog'),('Animals','pusa','cat'),('Fruits','mangga','mango'),('Fruits','saging','banana')",
            "CREATE TABLE scores (_id INTEGER PRIMARY KEY AUTOINCREMENT, points INTEGER, level INTEGER, status TEXT, found INTEGER, total INTEGER, duration TEXT, time INTEGER, name TEXT)",
    };
    // A stored "a43" below this data version means the user's data must be restored.
    public static final int DATA_VERSION = 16;

    public final Context context;

    public DatabaseHelper(Context context, String name) {
        // The version is fixed at 1 and no cursor factory is used. onCreate runs only when the
        // file holds no database yet.
        super(context, name, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper runs onCreate inside a transaction, so if a statement or loadWords
        // throws, the whole creation rolls back and is tried again on the next open.
        for (String sql : SCHEMA) {
            db.execSQL(sql);
        }
        loadWords(db);
    }

    // res/raw/words.txt: one "word<TAB>meaning" a line.
    void loadWords(SQLiteDatabase db) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.words), "UTF-8"))) {
            // The split limit of 2 splits at the first tab only: "isa\tone" gives "isa" and "one",
            // and any later tabs stay in the meaning. The values are bound as arguments, so
            // apostrophes in the text need no quoting.
            for (String line; (line = in.readLine()) != null; ) {
                db.execSQL("INSERT INTO words (word, meaning) VALUES (?, ?)", line.split("\t", 2));
            }
        } catch (IOException e) {
            // The exception is rethrown unchecked so that onCreate fails and its transaction rolls
            // back.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor rawQuery(String sql, String... args) {
        return getWritableDatabase().rawQuery(sql, args.length == 0 ? null : args);
    }

    // A null where deletes every row.
    public int delete(String table, String where, String... args) {
        // Returns the number of rows deleted.
        return getWritableDatabase().delete(table, where, args.length == 0 ? null : args);
    }

    public int update(String table, ContentValues values, String where, String... args) {
        // Returns the number of rows changed.
        return getWritableDatabase().update(table, values, where, args.length == 0 ? null : args);
    }

    public long insert(String table, ContentValues values) {
        // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails.
        return getWritableDatabase().insert(table, null, values);
    }
}
