package com.wl.wifilib;

import com.wl.wifilib.ScanCallback;

interface IShellService {
    void setCallback(ScanCallback callback);

    void startScan();

    void stopScan();
}
