/*
 * Builds the home screen, a Wi-Fi page and a news page in a tabbed ViewPager, and wires the Wi-Fi
 * page's three module tiles to the function screens. onCreate makes the SXWifiFragment and gives
 * it a click listener. Each callback picks an activity class and starts it through
 * ActivityStarter. Both fragments and their tab titles then go to a BdNativeAdapter, and the
 * TabLayout is bound to the pager.
 */
package com.ido.cleaner;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.b.common.util.AppUtils;
import com.google.android.material.tabs.TabLayout;
import com.mf.mainfunctions.modules.apkmanager.ApkManagerActivity;
import com.mf.mainfunctions.modules.boost.PhoneBoostActivity;
import com.mf.mainfunctions.modules.bdmix.adapter.BdNativeAdapter;
import com.mf.mainfunctions.modules.cpucooler.CpuCoolerActivity;
import com.mf.mainfunctions.modules.feed.ContentFeedsFragment;
import com.mf.mainfunctions.modules.junkclean.JunkCleanActivity;
import com.mf.mainfunctions.modules.wxjunkclean.WxJunkCleanActivity;
import com.wl.wifilib.module.main.SXWifiFragment;

import god.ActivityStarter;

import java.util.Arrays;

/**
 * The home: the Wi-Fi page and the news page.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        SXWifiFragment wifiFragment = new SXWifiFragment();
        wifiFragment.setOnModuleClickListener(new SXWifiFragment.ModuleClickListener() {
            @Override
            public void onMiddleModuleClick(View v) {
                // The middle tile opens WxJunkCleanActivity when the package named by the
                // StringDecryptor.decrypt result is installed, and PhoneBoostActivity otherwise.
                // The check runs on every click, so installing or removing that package later
                // changes the target.
                ActivityStarter.start(AppUtils.isAppInstalled(StringDecryptor.decrypt("IgBUagESBC0kAU1qGBo="))
                        ? WxJunkCleanActivity.class : PhoneBoostActivity.class, MainActivity.this);
            }

            @Override
            public void onRightModuleClick(View v, boolean apkClean) {
                // apkClean comes from the fragment: true opens the APK manager, false opens the
                // CPU cooler.
                ActivityStarter.start(apkClean ? ApkManagerActivity.class : CpuCoolerActivity.class, MainActivity.this);
            }

            @Override
            public void onLeftModuleClick(View v) {
                ActivityStarter.start(JunkCleanActivity.class, MainActivity.this);
            }
        });
        ViewPager vpMain = findViewById(R.id.vp_main);
        // Titles and fragments go in as two lists in matching order, so "Wi-Fi" pairs with
        // wifiFragment and "News" with ContentFeedsFragment. The tabs take their titles from this
        // adapter once setupWithViewPager binds them.
        vpMain.setAdapter(new BdNativeAdapter(getSupportFragmentManager(), Arrays.asList("Wi-Fi", "News"),
                Arrays.<Fragment>asList(wifiFragment, new ContentFeedsFragment()),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        ((TabLayout) findViewById(R.id.tab_main)).setupWithViewPager(vpMain);
    }
}
