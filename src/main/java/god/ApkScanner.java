/*
 * Walks all of shared storage on a new thread for files ending in .apk, then reports through the
 * JunkScanner callback. It sends one onProgress and one onSizeUpdated per file found, then
 * onScanFinished with the list, or onCancelled if storage is not mounted. The callback must be set
 * before startScan and is called on the scan thread.
 */
package god;

import android.content.Context;
import android.os.Environment;

import com.v.junk.JunkScanner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Finds the .apk files in shared storage, off the main thread. */
public class ApkScanner {
    private JunkScanner.ScanCallback callback;

    /** Shared storage is the same for every caller: the scan needs nothing of the context. */
    public ApkScanner(Context context) {
    }

    public void setCallback(JunkScanner.ScanCallback callback) {
        this.callback = callback;
    }

    public void startScan() {
        new Thread(this::scan, "ApkScanner").start();
    }

    private void scan() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            callback.onCancelled();
            return;
        }
        List<File> files = new ArrayList<>();
        // The whole tree is collected before any progress goes out, so nothing is reported until
        // the walk ends.
        collect(Environment.getExternalStorageDirectory(), files);
        List<ApkInfo> infoList = new ArrayList<>();
        long total = 0;
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            // Running total: onSizeUpdated gets the sum of sizes so far, not the size of this
            // file.
            total += file.length();
            infoList.add(new ApkInfo(file.getPath(), file.length()));
            // Integer percent of files handled: with 3 files it gives 33, 66, then 100. With no
            // files the loop never runs, so there is no division by zero and onScanFinished gets
            // an empty list.
            callback.onProgress((i + 1) * 100 / files.size(), file.getPath(), i + 1, files.size(), file.length());
            callback.onSizeUpdated(total);
        }
        callback.onScanFinished(infoList);
    }

    private static void collect(File dir, List<File> found) {
        File[] children = dir.listFiles();
        // listFiles gives null for an unreadable directory or an I/O error, and that branch is
        // skipped silently.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, found);
            } else if (child.getName().toLowerCase().endsWith(".apk")) {
                found.add(child);
            }
        }
    }
}
