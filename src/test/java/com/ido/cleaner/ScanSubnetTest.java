package com.ido.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.wl.wifilib.Device;
import com.wl.wifilib.DeviceScanner;
import com.wl.wifilib.IShellService;
import com.wl.wifilib.ScanCallback;
import com.wl.wifilib.scansubnet.ScanSubnetActivity;
import com.wl.wifilib.scansubnet.ScanSubnetResultActivity;
import com.wl.wifilib.scansubnet.ShellService;
import com.wl.wifilib.scansubnet.adapter.ScanSubnetResultVH;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import god.NetUtils;

/** The scan runs on 127.0.0.0/24 only: the Wi-Fi address is 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class ScanSubnetTest {
    /** The key of the devices handed to the result screen, as the code names it. */
    private static final String DEVICES = StringDecryptor.decrypt("JQpPLRYSGQ==");

    @Before
    public void setUp() throws Exception {
        Phone.reset();
        Phone.grantLocation();
        Phone.connect("HomeNet");
        ShellService service = Robolectric.setupService(ShellService.class);
        shadowOf(Phone.app()).setComponentNameAndServiceForBindService(
                new ComponentName(Phone.app(), ShellService.class), service.onBind(null));
    }

    /** Taps the scan row and starts the scan screen as Android would. */
    private static ActivityController<ScanSubnetActivity> startScan() {
        Phone.startMain().findViewById(R.id.rl_scan_subnet).performClick();
        Intent intent = shadowOf(Phone.app()).getNextStartedActivity();
        assertEquals(ScanSubnetActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("HomeNet", intent.getStringExtra(Phone.WIFI_NAME));
        return Robolectric.buildActivity(ScanSubnetActivity.class, intent).setup();
    }

    private static String text(ScanSubnetResultVH holder) {
        return holder.getTvRelation().getText() + " " + holder.getTvBrand().getText() + " " + holder.getTvIp().getText();
    }

    @Test
    public void scanListsThisPhoneFirstThenTheDevicesFound() throws Exception {
        ScanSubnetActivity scan = startScan().get();
        assertEquals(scan.getString(R.string.scan_subnet), ((Toolbar) scan.findViewById(R.id.toolbar)).getTitle().toString());
        Intent result = null;
        for (int i = 0; i < 600 && result == null; i++) {
            Thread.sleep(50);
            Phone.idle();
            result = shadowOf(Phone.app()).getNextStartedActivity();
        }
        assertEquals(ScanSubnetResultActivity.class.getName(), result.getComponent().getClassName());
        int found = result.getParcelableArrayListExtra(DEVICES).size();
        assertEquals(String.valueOf(found), ((TextView) scan.findViewById(R.id.tv_percent)).getText().toString());

        ScanSubnetResultActivity activity = Robolectric.buildActivity(ScanSubnetResultActivity.class, result).setup().get();
        assertEquals(scan.getString(R.string.wf_device_count, found + 1), ((TextView) activity.findViewById(R.id.tv_device_count)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rlv_devices);
        // this phone first, by its model; then the others, with no brand known for their MACs
        assertEquals(StringDecryptor.decrypt("p/OVounN") + " " + Build.MODEL + StringDecryptor.decrypt("rtOxov3mjdTFh5f6kNPtof3m") + " 127.0.0.1",
                text((ScanSubnetResultVH) list.findViewHolderForAdapterPosition(0)));
        assertEquals(StringDecryptor.decrypt("qPa1o+Ho") + " " + StringDecryptor.decrypt("p/OTo+rSguD/ip3D") + " 127.0.0.",
                text((ScanSubnetResultVH) list.findViewHolderForAdapterPosition(1)).replaceAll("\\d+$", ""));
    }

    @Test
    public void devicesAreNamedByTheirMacPrefix() {
        assertEquals("Apple", NetUtils.Lookup.getVendor(Phone.app(), "a4:83:e7:12:34:56"));
        assertNull(NetUtils.Lookup.getVendor(Phone.app(), "02:00:00:12:34:56"));
        Device phone = new Device();
        phone.ipAddress = "127.0.0.9";
        phone.setAlias(NetUtils.Lookup.getVendor(Phone.app(), "28:6c:07:12:34:56"));
        ArrayList<Device> devices = new ArrayList<>();
        devices.add(phone);
        Intent intent = new Intent(Phone.app(), ScanSubnetResultActivity.class).putParcelableArrayListExtra(DEVICES, devices);
        ScanSubnetResultActivity activity = Robolectric.buildActivity(ScanSubnetResultActivity.class, intent).setup().get();
        ScanSubnetResultVH row = (ScanSubnetResultVH) ((RecyclerView) activity.findViewById(R.id.rlv_devices)).findViewHolderForAdapterPosition(1);
        assertEquals(StringDecryptor.decrypt("qPa1o+Ho") + " Xiaomi 127.0.0.9", text(row));
        assertEquals(R.mipmap.icon_device_type_android, shadowOf(row.getIvDeviceType().getDrawable()).getCreatedFromResId());
    }

    @Test
    public void leavingTheScanScreenStopsTheScan() throws Exception {
        List<String> calls = new ArrayList<>();
        shadowOf(Phone.app()).setComponentNameAndServiceForBindService(new ComponentName(Phone.app(), ShellService.class),
                new IShellService.Stub() {
                    @Override
                    public void setCallback(ScanCallback callback) {
                        calls.add("setCallback");
                    }

                    @Override
                    public void startScan() {
                        calls.add("startScan");
                    }

                    @Override
                    public void stopScan() {
                        calls.add("stopScan");
                    }
                });
        startScan().pause().stop();
        assertEquals(Arrays.asList("setCallback", "startScan", "stopScan"), calls);

        boolean[] finished = {false};
        DeviceScanner.getInstance().scan(new DeviceScanner.ListenerAdapter() {
            @Override
            public void onScanFinished(ArrayList<Device> devices) {
                finished[0] = true;
            }
        });
        DeviceScanner.getInstance().cancel();
        Thread.sleep(2000);
        assertFalse(finished[0]);
    }
}
