package god;

import java.util.List;

/** The APK files of the last scan, for the APK manager. */
public final class ApkInfoCache {
    private static final ApkInfoCache INSTANCE = new ApkInfoCache();
    private List<ApkInfo> apkList;

    private ApkInfoCache() {
    }

    public static ApkInfoCache getInstance() {
        return INSTANCE;
    }

    public synchronized List<ApkInfo> getApkList() {
        return apkList;
    }

    public synchronized void setApkList(List<ApkInfo> apkList) {
        this.apkList = apkList;
    }
}
