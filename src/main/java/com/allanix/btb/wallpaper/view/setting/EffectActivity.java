/*
 * A settings screen with one switch for the parallax flag. It shows the stored value, false if the
 * flag was never set, and writes every change back at once.
 */
package com.allanix.btb.wallpaper.view.setting;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.allanix.btb.wallpaper.R;
import com.allanix.btb.wallpaper.util.SharedPreferenceUtil;
import com.allanix.btb.wallpaper.view.main.BaseActivity;

public class EffectActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effect);
        Switch swtParallax = findViewById(R.id.swt_parallax);
        // The value is set before the listener is attached, so loading it does not write it back.
        swtParallax.setChecked(SharedPreferenceUtil.getInstance().getBoolean("parallax"));
        swtParallax.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        SharedPreferenceUtil.getInstance().putBoolean("parallax", b);
    }
}
