/*
 * Lists the stored notification records next to a native ad, lets the user check them one by one
 * or all at once, and deletes the checked ones. onCreate loads every record into
 * JunkNotifyAdapter, wires the select-all box and the clean button, then registers with
 * Dispatcher. Check changes from the adapter arrive through onEvent. The selected count and the
 * select-all box are refreshed in two ways: by counting the adapter's data here, or from the
 * CheckState that an event carries. Entries of TYPE_AD are left out of both counting and deleting.
 */
package com.mf.mainfunctions.modules.notifyorg;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.d.database.db.ExpressDatabase;
import com.d.database.entity.NotificationRecord;
import com.mf.mainfunctions.R;

import god.CheckState;
import god.Dispatcher;
import god.Event;

/** The notification organizer: the junk notifications kept, to check and clean. */
public class NotifyOriActivity extends AppCompatActivity implements Dispatcher.Listener {
    /** What JunkNotifyAdapter posts when a record is checked or unchecked. */
    private static final int EVENT_CHECK_STATE = 23;
    /**
     * Records of this type are ad entries in the list, not notifications. The counting loop and
     * the clean loop both skip them.
     */
    private static final int TYPE_AD = 10;

    private JunkNotifyAdapter adapter;
    private TextView tvCheckedCount;
    private CheckBox cbAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_ori);
        tvCheckedCount = findViewById(R.id.tv_checked_count);
        cbAll = findViewById(R.id.cb_all);
        RecyclerView rvNotify = findViewById(R.id.rv_notify);
        rvNotify.setLayoutManager(new LinearLayoutManager(this));
        adapter = new JunkNotifyAdapter(this);
        rvNotify.setAdapter(adapter);
        // The records are read from the database on the main thread, during onCreate, before the
        // ad load is started.
        adapter.setData(ExpressDatabase.getInstance(this).getRecordDao().getAll());
        adapter.loadNativeAd(this);
        // Shows the state for the freshly loaded data before any click. With no records this reads
        // "0 selected" and leaves the box unchecked.
        showCheckState();
        cbAll.setOnClickListener(v -> {
            // The box has already toggled by the time the click listener runs, so isChecked is the
            // new state to apply to every entry.
            adapter.setAllChecked(cbAll.isChecked());
            showCheckState();
        });
        findViewById(R.id.btn_clean).setOnClickListener(v -> {
            // Each checked row is deleted from the database while walking the adapter's data, and
            // removeChecked runs only after that. A checked ad entry is never sent to delete.
            for (NotificationRecord record : adapter.getData()) {
                if (record.isCheck() && record.getType() != TYPE_AD) {
                    ExpressDatabase.getInstance(this).getRecordDao().delete(record);
                }
            }
            adapter.removeChecked();
            showCheckState();
        });
        // Registered after the views are found, so onEvent can write to them. onDestroy
        // unregisters so Dispatcher stops delivering events to this activity.
        Dispatcher.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Dispatcher.unregister(this);
    }

    @Override
    public void onEvent(Event event) {
        // Only EVENT_CHECK_STATE is handled, and its data is cast to CheckState.
        if (event.getWhat() == EVENT_CHECK_STATE) {
            CheckState state = (CheckState) event.getData();
            showCheckState(state.getCheckedCount(), state.isAllChecked());
        }
    }

    private void showCheckState() {
        int count = 0;
        int checked = 0;
        for (NotificationRecord record : adapter.getData()) {
            if (record.getType() != TYPE_AD) {
                count++;
                checked += record.isCheck() ? 1 : 0;
            }
        }
        // All-checked needs at least one non-ad record. For example, 3 records with 2 checked give
        // "2 selected" and an unchecked box. 0 records give "0 selected" and an unchecked box, not
        // a vacuous all-checked.
        showCheckState(checked, count > 0 && checked == count);
    }

    private void showCheckState(int checkedCount, boolean allChecked) {
        tvCheckedCount.setText(checkedCount + " selected");
        cbAll.setChecked(allChecked);
    }
}
