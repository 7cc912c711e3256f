/*
 * Exposes WeatherActivity unchanged under its own router path, weather3.
 */
package com.mf.mainfunctions.modules.at;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mf.mainfunctions.modules.weather.WeatherActivity;

@Route(path = "/mainFunc/activity/weather3")
public class DdrActivity extends WeatherActivity {
}
