/*
 * Writes to the quotes table from a worker and then posts a UiRefreshTask to the UI thread. Mode 0
 * sets the author of an existing quote, matched without regard to case, and posts task 17 only
 * when a cursor comes back. Any other mode inserts a new row with the encoded quote, the author
 * and bookmark 0, then posts task 19.
 */
package com.solrivo.android.main.activity;

import android.content.ContentValues;
import android.database.Cursor;

import db.DatabaseHelper;
import com.solrivo.android.main.utility.AppUtils;

public final class QuoteUpdateTask implements Runnable {
    public final QuotesActivity activity;
    public final String quote;
    public final String author;
    public final int mode;

    public QuoteUpdateTask(QuotesActivity activity, String quote, String author, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.quote = quote;
        this.author = author;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                QuotesActivity my = activity;
                // Both values go through AppUtils.escapeSql before being joined into the
                // statement. The quote is compared upper-cased on both sides, so "Be Kind" matches
                // a stored "BE KIND".
                Cursor cursor = my.database.rawQuery("update quotes set author='" + AppUtils.escapeSql(author) + "' where upper(quote) ='" + AppUtils.escapeSql(quote).toUpperCase() + "'");
                // A null cursor skips the refresh, so the screen is not told about the change.
                if (cursor != null) {
                    cursor.moveToFirst();
                    cursor.close();
                    my.runOnUiThread(new UiRefreshTask(17, this));
                }
                return;
            }
            default: {
                QuotesActivity my = activity;
                DatabaseHelper helper = my.database;
                // Only the quote is passed through AppUtils.encodeText; the author is stored
                // exactly as given.
                String content = AppUtils.encodeText(quote);
                ContentValues cv = new ContentValues();
                cv.put("quote", content);
                cv.put("author", author);
                cv.put("bookmark", 0);
                helper.insert("quotes", cv);
                my.runOnUiThread(new UiRefreshTask(19, this));
            }
        }
    }
}
