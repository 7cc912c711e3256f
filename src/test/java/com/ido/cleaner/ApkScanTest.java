/*
 * Robolectric tests of the APK scan that runs when the home screen comes up. Files are laid out in
 * emulated shared storage, the activity is started, and the tests then check the cached APK list,
 * the right tile, the module grid count and a stored flag. setUp resets the Phone helper, marks
 * external storage as mounted, and puts the NOT_SCANNED list in ApkInfoCache, so each test begins
 * from the same cache state.
 */
package com.ido.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.text.format.Formatter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mf.mainfunctions.modules.apkmanager.ApkManagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import god.ApkInfo;
import god.ApkInfoCache;
import god.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class ApkScanTest {
    private static final List<ApkInfo> NOT_SCANNED = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Phone.reset();
        // A known non-null list: the no-permission test checks by identity that nothing replaced
        // it.
        ApkInfoCache.getInstance().setApkList(NOT_SCANNED);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Creates a file of exactly size bytes under external storage, making any missing parent
     * directories. setLength sets the length without writing content.
     */
    private static void file(String path, long size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
    }

    /** Resumes the launcher and waits for its APK scan to end. */
    private static MainActivity startAndScan() throws Exception {
        // Storage is granted before the activity is built because the scan starts as the activity
        // comes up. The test without this grant expects no scan.
        Phone.grant(Phone.STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 200 && ApkInfoCache.getInstance().getApkList() == null; i++) {
            Thread.sleep(20);
        }
        Phone.idle();
        return activity;
    }

    private static String tile(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(R.id.fl_module_right).findViewById(id)).getText().toString();
    }

    @Test
    public void foundApksShowTheirSizeOnTheRightTileAndAddTheApkManager() throws Exception {
        // Two APKs of 1 MiB and 2 MiB, one in a nested folder, plus a 5 MiB .txt. The scan must
        // count 2 files, and the tile must show their sum, 3 << 20 bytes, so the .txt is excluded
        // from the size.
        file("Download/a.apk", 1 << 20);
        file("Download/old/b.apk", 2 << 20);
        file("Download/c.txt", 5 << 20);
        MainActivity activity = startAndScan();
        assertEquals(2, ApkInfoCache.getInstance().getApkList().size());
        assertEquals(R.mipmap.icon_apk_clean, Phone.icon(activity.findViewById(R.id.fl_module_right)));
        assertEquals(Formatter.formatFileSize(activity, 3 << 20), tile(activity, R.id.tv_size));
        // With APKs found, the grid gains the APK manager entry, going from 7 to 8.
        assertEquals(8, ((RecyclerView) activity.findViewById(R.id.rlv_main_modules)).getAdapter().getItemCount());
        // Read with default false, so only a stored true passes.
        assertTrue(SpUtils.getBoolean(StringDecryptor.decrypt("MgdWMyoWGiUeDFUhFBk="), false));
        activity.findViewById(R.id.fl_module_right).performClick();
        assertEquals(ApkManagerActivity.class.getName(), Phone.nextStarted());
    }

    @Test
    public void noApkLeavesTheCpuCooler() throws Exception {
        // A single 100-byte non-APK: nothing is found, so the right tile keeps the CPU cooler icon
        // and the grid keeps 7 entries.
        file("Download/c.txt", 100);
        MainActivity activity = startAndScan();
        assertEquals(0, ApkInfoCache.getInstance().getApkList().size());
        assertEquals(R.mipmap.icon_cpu_cooler, Phone.icon(activity.findViewById(R.id.fl_module_right)));
        assertEquals(7, ((RecyclerView) activity.findViewById(R.id.rlv_main_modules)).getAdapter().getItemCount());
        // Read with default true, so this passes only if false was stored.
        assertFalse(SpUtils.getBoolean(StringDecryptor.decrypt("MgdWMyoWGiUeDFUhFBk="), true));
    }

    @Test
    public void withoutStoragePermissionsNoScanStarts() {
        // No storage grant is made here, so the cache must still hold the same NOT_SCANNED
        // instance.
        Phone.startMain();
        assertSame(NOT_SCANNED, ApkInfoCache.getInstance().getApkList());
    }
}
