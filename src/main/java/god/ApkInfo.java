package god;

/** An APK file found in shared storage. */
public class ApkInfo {
    public final String path;
    public final long size;

    public ApkInfo(String path, long size) {
        this.path = path;
        this.size = size;
    }
}
