// Stand-in for WorkManager's SystemIdInfoDao (obfuscated model.f_2).
package androidx.work.impl.model;

public interface f_2 {
    SystemIdInfo getSystemIdInfo(String workSpecId);

    void insertSystemIdInfo(SystemIdInfo info);

    void deleteByWorkSpecId(String workSpecId);
}
