// Stand-in for WorkManager's SystemIdInfo insertion adapter (obfuscated model.b_2), on the real Room adapter.
package androidx.work.impl.model;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class b_2 extends EntityInsertionAdapter<SystemIdInfo> {
    public b_2(RoomDatabase db, int variant) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement stmt, SystemIdInfo info) {
        if (info.workSpecId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, info.workSpecId);
        }
        stmt.bindLong(2, info.systemId);
    }
}
