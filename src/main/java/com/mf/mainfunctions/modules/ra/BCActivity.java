package com.mf.mainfunctions.modules.ra;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mf.mainfunctions.modules.weather.WeatherActivity;

@Route(path = "/mainFunc/activity/weather2")
public class BCActivity extends WeatherActivity {
}
