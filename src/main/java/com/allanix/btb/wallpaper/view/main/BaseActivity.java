/*
 * Picks the light or dark theme from the stored theme_dark flag, which is false when unset, before
 * super.onCreate, so that the theme applies to every view inflated afterwards.
 */
package com.allanix.btb.wallpaper.view.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.allanix.btb.wallpaper.R;
import com.allanix.btb.wallpaper.util.SharedPreferenceUtil;

public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(SharedPreferenceUtil.getInstance().getBoolean("theme_dark") ? R.style.AppTheme_Dark : R.style.AppTheme);
        super.onCreate(savedInstanceState);
    }
}
