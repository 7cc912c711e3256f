package com.wl.wifilib;

import com.wl.wifilib.Device;

interface ScanCallback {
    void onDeviceFound(in Device device);

    void onScanFinished(in List<Device> list);
}
