package com.wl.wifilib.base;

import androidx.fragment.app.Fragment;

/** A page of the Wi-Fi module. */
public abstract class BaseWifiFragment extends Fragment {
}
