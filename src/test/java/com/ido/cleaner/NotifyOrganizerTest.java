package com.ido.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.d.database.db.ExpressDatabase;
import com.d.database.entity.NotificationRecord;
import com.mf.mainfunctions.modules.notifyorg.JunkNotifyAdapter;
import com.mf.mainfunctions.modules.notifyorg.NotifyOriActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotifyOrganizerTest {
    private ExpressDatabase.RecordDao dao;

    @Before
    public void setUp() throws Exception {
        Phone.reset();
        Phone.grantLocation();
        dao = ExpressDatabase.getInstance(Phone.app()).getRecordDao();
        // Three records, the first without a package. The list shows them newest first with the ad
        // slot at 1: news, ad, shop, then the package-less one.
        for (String[] r : new String[][]{{null, "Clean up", "Too much junk"}, {"com.shop", "Sale", "Today only"}, {"com.news", "Headline", "Read on"}}) {
            NotificationRecord record = new NotificationRecord();
            record.setPackageName(r[0]);
            record.setTitle(r[1]);
            record.setContent(r[2]);
            dao.insert(record);
        }
        // Both apps are installed with an icon so Glide has something to load by package name.
        for (String app : new String[]{"com.shop", "com.news"}) {
            Phone.install(app);
            shadowOf(Phone.app().getPackageManager()).setApplicationIcon(app, new ColorDrawable(Color.RED));
        }
        // Only the shop gets a launcher activity, so its record opens com.shop.Main and the news
        // record opens nothing.
        ComponentName shopLauncher = new ComponentName("com.shop", "com.shop.Main");
        shadowOf(Phone.app().getPackageManager()).addActivityIfNotPresent(shopLauncher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(Phone.app().getPackageManager()).addIntentFilterForActivity(shopLauncher, filter);
    }

    /** Opens the notification organizer from the launcher's module grid. */
    private static NotifyOriActivity open() {
        RecyclerView grid = Phone.startMain().findViewById(R.id.rlv_main_modules);
        // Entry 6 is the organizer in the 7-entry grid without the APK manager. The recorded
        // intent is replayed into a real activity, since a started activity is only recorded.
        grid.findViewHolderForAdapterPosition(6).itemView.performClick();
        Intent intent = shadowOf(Phone.app()).getNextStartedActivity();
        NotifyOriActivity activity = Robolectric.buildActivity(NotifyOriActivity.class, intent).setup().get();
        Phone.idle();
        return activity;
    }

    private static JunkNotifyAdapter.ViewHolder row(NotifyOriActivity activity, int position) {
        return (JunkNotifyAdapter.ViewHolder) ((RecyclerView) activity.findViewById(R.id.rv_notify)).findViewHolderForAdapterPosition(position);
    }

    private static void check(NotifyOriActivity activity, int position) {
        row(activity, position).itemView.findViewById(R.id.cb_clean).performClick();
        // Check events reach the activity through the main looper; 100 ms lets them run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String count(NotifyOriActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_checked_count)).getText().toString();
    }

    private int checkedInDatabase() {
        int checked = 0;
        for (NotificationRecord record : dao.getAll()) {
            checked += record.isCheck() ? 1 : 0;
        }
        return checked;
    }

    @Test
    public void listsTheRecordsWithTheirIconsAndTheAdSlot() throws Exception {
        NotifyOriActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_notify);
        // Three records plus the ad slot, whose view type is 10, like TYPE_AD.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(10, list.getAdapter().getItemViewType(1));
        assertEquals("Headline", ((TextView) row(activity, 0).itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Today only", ((TextView) row(activity, 2).itemView.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(R.drawable.icon_notify_first,
                shadowOf(((android.widget.ImageView) row(activity, 3).itemView.findViewById(R.id.iv_icon)).getDrawable()).getCreatedFromResId());
        android.widget.ImageView shopIcon = row(activity, 2).itemView.findViewById(R.id.iv_icon);
        // Glide loads off the main thread, so this polls up to 250 × 20 ms = 5 s.
        for (int i = 0; i < 250 && shopIcon.getDrawable() == null; i++) {
            Thread.sleep(20);
            Phone.idle();
        }
        assertNotNull("Glide loaded the app's icon by its package name", shopIcon.getDrawable());
    }

    @Test
    public void checkingSelectingAllAndCleaningReachTheDatabase() {
        NotifyOriActivity activity = open();
        check(activity, 0);
        check(activity, 2);
        // Each check is written to the database at once.
        assertEquals(2, checkedInDatabase());
        assertEquals("2 selected", count(activity));
        CheckBox all = activity.findViewById(R.id.cb_all);
        assertFalse(all.isChecked());
        // All three records are checked, so select-all turns on; the ad slot is not counted.
        check(activity, 3);
        assertTrue(all.isChecked());

        // The first click clears all three; the second checks all three again.
        all.performClick();
        assertEquals(0, checkedInDatabase());
        assertEquals("0 selected", count(activity));
        all.performClick();
        assertEquals(3, checkedInDatabase());
        Phone.idle();

        // Unchecking row 0 leaves the shop and package-less records to delete, so only Headline
        // stays: 2 rows with the ad slot. A new activity reads the same from the database.
        check(activity, 0);
        activity.findViewById(R.id.btn_clean).performClick();
        List<NotificationRecord> left = dao.getAll();
        assertEquals(1, left.size());
        assertEquals("Headline", left.get(0).getTitle());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_notify)).getAdapter().getItemCount());
        activity = Robolectric.buildActivity(NotifyOriActivity.class).setup().get();
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_notify)).getAdapter().getItemCount());
    }

    @Test
    public void tappingARecordOpensItsApp() {
        NotifyOriActivity activity = open();
        row(activity, 2).itemView.performClick();
        assertEquals("com.shop.Main", Phone.nextStarted());
        // A record without a package opens nothing.
        row(activity, 3).itemView.performClick();
        assertNull(Phone.nextStarted());
    }
}
