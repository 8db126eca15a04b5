// Stand-in for androidx.sqlite FrameworkSQLiteStatement (obfuscated b1.g_2).
package b1;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class g_2 extends f_2 {
    public g_2(SupportSQLiteStatement s) {
        super(s);
    }

    public int a() {
        return s.executeUpdateDelete();
    }
}
