package com.wl.wifilib.scansubnet;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.ido.cleaner.StringDecryptor;
import com.wl.wifilib.Device;
import com.wl.wifilib.DeviceScanner;
import com.wl.wifilib.IShellService;
import com.wl.wifilib.ScanCallback;

import god.NetUtils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ShellService extends Service {

    /**
     * Exposes the scan controls across process boundaries. setCallback must be called before
     * startScan, because the scan listener calls the stored callback directly.
     */
    private final IShellService.Stub binder = new IShellService.Stub() {

        @Override
        public void setCallback(ScanCallback scanCallback)
                throws RemoteException {
            callback = scanCallback;
        }

        @Override
        public void stopScan() throws RemoteException {
            ShellService.this.stopScan();
        }

        @Override
        public void startScan() throws RemoteException {
            ShellService.this.startScan();
        }
    };

    private DeviceScanner scanner;

    static {
        StringDecryptor.decrypt("EgdcKBkkDzw3Bloh");
    }

    private ScanCallback callback;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The scanner instance is obtained once when the service is created and is shared by both
        // startScan and stopScan.
        scanner = DeviceScanner.getInstance();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public void stopScan() {
        scanner.cancel();
    }

    public void startScan() {
        // Results flow from the scanner listener into the remote callback: each device is
        // forwarded as it is found, and the final list is forwarded after enrichment and sorting.
        scanner.scan(new DeviceScanner.ListenerAdapter() {
            @Override
            public void onDeviceFound(Device device) {
                try {
                    callback.onDeviceFound(device);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void onScanFinished(ArrayList<Device> devices) {
                // When the list is null, neither the callback nor stopSelf is reached, so the
                // service remains running.
                if (devices == null) {
                    return;
                }
                for (Device d: devices) {
                    // Replaces each device's alias with a vendor name looked up from its MAC
                    // address; this alias is also the sort key below.
                    String name = NetUtils.Lookup.getVendor(ShellService.this, d.macAddress);
                    d.setAlias(name);
                }
                try {

                    // Collator compares according to the current locale's rules, so aliases are
                    // ordered as the user's language expects rather than by raw character codes.
                    final Comparator<Object> collator = Collator.getInstance();
                    Collections.sort(devices, new Comparator<Device>() {
                        @Override
                        public int compare(Device o1, Device o2) {
                            return collator.compare(o1.getAlias(), o2.getAlias());
                        }
                    });
                    callback.onScanFinished(devices);
                    // The service stops itself only after the results have been delivered; if
                    // onScanFinished throws a RemoteException, this call is skipped.
                    stopSelf();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

        });
    }
}
