/*
 * Lists the devices from a finished subnet scan, with the local device inserted at the top. The
 * list comes from the launching intent and is prepended with an entry built from the local IP. It
 * then sets the toolbar title and the device count, and hands the list to a RecyclerView adapter.
 */
package com.wl.wifilib.scansubnet;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.O8u3007oO8u300788;
import com.ido.cleaner.StringDecryptor;
import com.mf.mainfunctions.base.BaseModuleMVPActivity;
import com.wl.wifilib.Device;
import com.wl.wifilib.R;
import com.wl.wifilib.scansubnet.adapter.ScanSubnetResultAdapter;

import god.NetUtils;
import god.ScanSubnetResultPresenter;
import god.ScanSubnetResultView;

import java.util.ArrayList;

public class ScanSubnetResultActivity extends BaseModuleMVPActivity<ScanSubnetResultPresenter>
        implements ScanSubnetResultView {

    private static final String TAG = StringDecryptor.decrypt("EgxYKiYCCCAkG2shBgIGOg==");
    private Toolbar toolbar;
    private TextView tvDeviceCount;
    private ScanSubnetResultAdapter mResultAdapter;
    private RecyclerView mRlvDevices;
    private ArrayList<Device> mDevices;

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvDeviceCount = (TextView) findViewById(R.id.tv_device_count);
        fitStatusBar(toolbar);

        // Reads the list under the same key that the scan screen used when it put its results into
        // the intent.
        mDevices = (ArrayList<Device>) getIntent()
                .getSerializableExtra(StringDecryptor.decrypt("JQpPLRYSGQ=="));
        //获取本机ip
        String localIp = NetUtils.Lookup.getLocalIp();
        String name = O8u3007oO8u300788.O8〇oO8〇88();

        // Builds an entry for this phone itself and places it at index 0, so the list always
        // starts with the local device.
        Device adapter = new Device();
        adapter.ipAddress = localIp;
        adapter.setAlias(name);
        mDevices.add(0,adapter);

        toolbar.setTitle(getIntent().getStringExtra(StringDecryptor.decrypt("NgZfLSoZCyMk")));
        // The count includes the inserted local entry: for example, five scanned devices show as
        // six.
        tvDeviceCount.setText(getString(R.string.wf_device_count, mDevices.size()));
        toolbar.setNavigationOnClickListener((view) -> finish());
        mRlvDevices = (RecyclerView) findViewById(R.id.rlv_devices);

    }

    @Override
    protected void findView() {
        initView();
        // The adapter is created after initView because mDevices is only filled in there.
        mResultAdapter = new ScanSubnetResultAdapter(this, mDevices);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRlvDevices.setLayoutManager(manager);
        mRlvDevices.setAdapter(mResultAdapter);

    }

    @Override
    public int getLayoutResID() {
        return R.layout.wf_activity_scan_subnet_result;
    }


    @Override
    protected void initWidget() {
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void processLogic() {
        super.processLogic();
    }

    @Override
    protected ScanSubnetResultPresenter bindPresenter() {
        return new ScanSubnetResultPresenter();
    }

    @Override
    protected String getFuncValue() {
        return null;
    }

    @Override
    protected String getStateValue() {
        return null;
    }

}
