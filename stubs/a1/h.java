// Stand-in for androidx.sqlite SupportSQLiteStatement (obfuscated a1.h).
package a1;

public interface h {
}
