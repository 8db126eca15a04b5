// Stand-in for WorkManager's SystemIdInfo delete statement (obfuscated model.g_2): one statement, reused.
package androidx.work.impl.model;

import androidx.room.RoomDatabase;

public final class g_2 {
    private final RoomDatabase db;
    private a1.h free;

    public g_2(RoomDatabase db, int variant) {
        this.db = db;
    }

    public synchronized a1.h acquire() {
        a1.h s = free;
        free = null;
        return s != null ? s : new b1.g_2(db.compileStatement("DELETE FROM SystemIdInfo where work_spec_id=?"));
    }

    public synchronized void release(a1.h s) {
        free = s;
    }
}
