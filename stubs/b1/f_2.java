// Stand-in for androidx.sqlite FrameworkSQLiteProgram (obfuscated b1.f_2): binds on the real statement.
package b1;

import androidx.sqlite.db.SupportSQLiteStatement;

public class f_2 implements a1.h {
    public final SupportSQLiteStatement s;

    public f_2(SupportSQLiteStatement s) {
        this.s = s;
    }

    public void bindNull(int index) {
        s.bindNull(index);
    }

    public void bindString(int index, String value) {
        s.bindString(index, value);
    }
}
