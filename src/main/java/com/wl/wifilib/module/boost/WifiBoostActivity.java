package com.wl.wifilib.module.boost;

import androidx.appcompat.app.AppCompatActivity;

/** This screen is not part of this code: the activity stands here for the Wi-Fi page to open. */
public class WifiBoostActivity extends AppCompatActivity {
}
