/*
 * Shows a rotating ring and a running count of found devices while a presenter drives a subnet
 * scan, then opens the result screen with the full device list. The presenter is built in
 * bindPresenter with the scan callback, started in processLogic and stopped in onStop. Callback
 * methods arrive off the UI thread and post their view updates through runOnUiThread. The
 * deviceCount and currentActivityIsStart fields are shared between those callbacks and the
 * lifecycle methods.
 */
package com.wl.wifilib.scansubnet;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ido.cleaner.StringDecryptor;
import com.mf.mainfunctions.base.BaseModuleMVPActivity;
import com.wl.wifilib.Device;
import com.wl.wifilib.R;
import com.wl.wifilib.ScanCallback;

import god.Analytics;
import god.ScanSubnetPresenter;
import god.ScanSubnetView;

import java.util.ArrayList;
import java.util.List;

public class ScanSubnetActivity extends BaseModuleMVPActivity<ScanSubnetPresenter> implements
        ScanSubnetView {

    private static final String TAG = StringDecryptor.decrypt("EgxYKiYCCCAkG3gnAR4cJzUWZggaEA==");

    private int deviceCount = 0;
    private boolean currentActivityIsStart = true;
    private Toolbar toolbar;
    private ImageView ivRing;
    private TextView tvPercent;
    private TextView tvDesc;
    private ObjectAnimator ringAnim;
    /**
     * Passed to the presenter in bindPresenter; its methods are invoked on a binder thread, which
     * is why every view change is posted to the UI thread.
     */
    private ScanCallback scanSubnetCallback = new ScanCallback.Stub() {


        @Override
        public void onDeviceFound(Device device) throws RemoteException {
            // The count is incremented here on the binder thread and read later inside the posted
            // runnable, so the text shows whatever value the field holds when that runnable runs.
            deviceCount += 1;
            runOnUiThread(() -> tvPercent.setText(String.valueOf(deviceCount)));
        }

        @Override
        public void onScanFinished(List<Device> list) throws RemoteException {
            runOnUiThread(() -> {
                // Once onStop has cleared the flag, a late finish notification neither opens the
                // result screen nor finishes this one.
                if (!currentActivityIsStart) return;
                Intent intent = new Intent(ScanSubnetActivity.this, ScanSubnetResultActivity.class);
                // Copies the extras this screen was started with onto the result intent, so the
                // result screen can read values such as its toolbar title from them.
                intent.putExtras(getIntent().getExtras());
                intent.putParcelableArrayListExtra(StringDecryptor.decrypt("JQpPLRYSGQ=="),
                        (ArrayList<? extends Parcelable>) list);
                startActivity(intent);
                finish();
            });
        }
    };

    private void initAnimator() {
        // Spins the ring 20 full turns counter-clockwise, 7200 degrees over 10 000 ms, which
        // averages two turns per second, with the interpolator slowing the start and the end.
        ringAnim = ObjectAnimator.ofFloat(ivRing, View.ROTATION, 0, -360 * 20);

        ringAnim.setDuration(10 * 1000);
        ringAnim.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        ivRing = (ImageView) findViewById(R.id.iv_ring);
        tvPercent = (TextView) findViewById(R.id.tv_percent);
        tvDesc = (TextView) findViewById(R.id.tv_desc);
        fitStatusBar(toolbar);
        toolbar.setTitle(R.string.scan_subnet);
        toolbar.setNavigationOnClickListener((view) -> {
            finish();
        });
    }

    @Override
    protected void findView() {
        initView();
        initAnimator();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.wf_activity_scan_subnet;
    }

    @Override
    protected void initWidget() {
        // Relies on findView having already created ringAnim through initAnimator.
        ringAnim.start();
        Analytics.logEvent(StringDecryptor.decrypt("AAFNLSMeGDsy"));
    }


    @Override
    public void onBackPressed() {
        // Clears the count so that a fresh scan starts from zero.
        deviceCount = 0;
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        deviceCount = 0;
        // Stopping the presenter here ends the scan whenever the screen leaves the foreground, and
        // clearing the flag blocks any pending finish callback from navigating.
        currentActivityIsStart = false;
        mPresenter.stop();
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // Starts the scan only after the base class has finished its own processing.
        mPresenter.start();
    }

    @Override
    protected ScanSubnetPresenter bindPresenter() {
        deviceCount = 0;
        // The field is set and also returned, so mPresenter is usable no matter how the base class
        // stores the returned value.
        mPresenter = new ScanSubnetPresenter(this, scanSubnetCallback);
        return mPresenter;
    }

    public void scanFinish() {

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
