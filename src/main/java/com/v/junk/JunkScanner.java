package com.v.junk;

import god.ApkInfo;

import java.util.List;

/** The junk scans of the cleaner, and what they report. */
public final class JunkScanner {
    private JunkScanner() {
    }

    public interface ScanCallback {
        /** A file found: its place in the scan (0..100), its path, its number and count, its size. */
        void onProgress(int progress, String path, int progress_pkg, int max_pkg, long size);

        void onCancelled();

        void onScanFinished(List<ApkInfo> infoList);

        void onSizeUpdated(long size);
    }
}
