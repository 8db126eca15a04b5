package android.support.v4.os;

import android.database.Cursor;

import app.ui.adapters.BackgroundTask;
import app.ui.adapters.BaseWordListAdapter;
import model.FavoriteItem;

// Worker thread: finds the meaning of row d of word list r, then re-notifies the row (BackgroundTask 3).
public final class c_2 implements Runnable {
    public final Object r;
    public final int d;

    public c_2(Object r, int d) {
        this.r = r;
        this.d = d;
    }

    public void run() {
        BaseWordListAdapter a = (BaseWordListAdapter) r;
        FavoriteItem item = a.getItemAt(d);
        if (item == null) return;
        Cursor c = a.database.rawQuery("SELECT meaning FROM words WHERE word = ? COLLATE NOCASE", item.text);
        item.meaning = c.moveToFirst() ? c.getString(0) : "";
        c.close();
        a.handler.post(new BackgroundTask(3, this));
    }
}
