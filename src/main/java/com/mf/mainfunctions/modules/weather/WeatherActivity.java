/*
 * Shows the weather page by placing a KSWeatherFragment in the fl_weather container of its layout.
 */
package com.mf.mainfunctions.modules.weather;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mf.mainfunctions.R;
import com.mf.mainfunctions.modules.weather.fragment.KSWeatherFragment;

/** The weather page, opened through the routes of its subclasses. */
public class WeatherActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather);
        // Only on a fresh start. After recreation the fragment manager restores the fragment
        // already there, and another replace would swap it for a new instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_weather, new KSWeatherFragment()).commit();
        }
    }
}
