/*
 * Settings screen of the wallpaper app. onCreate inflates the layout, binds views through
 * ButterKnife, starts a BillingProcessor, and shows or hides rows based on the stored "vip" flag,
 * remote config from ConfigManager, and stored preferences. Row clicks arrive through the binder
 * and open EffectActivity, show a dialog, or forward to MenuUtil. Billing runs in this order:
 * initialize in onCreate, then onBillingInitialized fills mPrice for the remove-ads dialog, then
 * purchase results come back through onActivityResult into onProductPurchased, and the processor
 * is released in onDestroy. The preference keys "theme_dark", "update_app_noti" and "vip" are read
 * and written through SharedPreferenceUtil.
 */
package com.allanix.btb.wallpaper.view.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.allanix.btb.wallpaper.R;
import com.allanix.btb.wallpaper.config.ConfigManager;
import com.allanix.btb.wallpaper.config.fanpage.Fanpage;
import com.allanix.btb.wallpaper.config.shopping.ShopModel;
import com.allanix.btb.wallpaper.config.update.UpdateModel;
import com.allanix.btb.wallpaper.util.LogDebug;
import com.allanix.btb.wallpaper.util.SharedPreferenceUtil;
import com.allanix.btb.wallpaper.util.menu.MenuUtil;
import com.allanix.btb.wallpaper.view.dialog.DisplayModeDialog;
import com.allanix.btb.wallpaper.view.dialog.RemoveAdsDialog;
import com.allanix.btb.wallpaper.view.main.BaseActivity;
import com.allanix.btb.wallpaper.view.observables.ThemeChangeObservable;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.otaku.ad.waterfall.AdsManager;

public class SettingActivity extends BaseActivity implements BillingProcessor.IBillingHandler {
    /**
     * The tag comes from getClass(), so a subclass logs under its own simple name.
     */
    private final String TAG = getClass().getSimpleName();
    private Context mContext;
    private BillingProcessor bp;
    /**
     * mPrice stays empty until onBillingInitialized reads the product price, so a dialog opened
     * earlier, or after a failed lookup, receives an empty price.
     */
    private String mPrice = "";

    /**
     * These fields are package-private so the binder can assign them; they are null again after
     * unbinding.
     */
    Toolbar mToolbar;
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    Switch mSwtNotifyUpdate;


    public void settingParallaxEffect() {
        Intent intent = new Intent(this, EffectActivity.class);
        startActivity(intent);
    }

    public void settingDisplayMode() {
        DisplayModeDialog dialog = new DisplayModeDialog(new DisplayModeDialog.Listener() {
            @Override
            public void OnDisplayMode(int mode) {
                // Any mode other than DARK_MODE stores false, so the light theme is the fallback
                // for every other value.
                if (mode == DisplayModeDialog.DARK_MODE) {
                    LogDebug.i(TAG, "dark_mode");
                    SharedPreferenceUtil.getInstance().putBoolean("theme_dark", true);
                } else
                    SharedPreferenceUtil.getInstance().putBoolean("theme_dark", false);
                // Observers are notified before recreate(), and the rebuilt activity runs onCreate
                // again, which updates the tv_display_mode label from the new flag.
                ThemeChangeObservable.getInstance().notifyChanged();
                recreate();

            }
        });
        dialog.show(getSupportFragmentManager(), "display_mode");
    }

    /**
     * This handler and the ones after it simply delegate to the MenuUtil instance; about and
     * disclaimer also pass this activity.
     */
    public void settingShopping() {
        MenuUtil.getInstance(this).shopping();
    }

    public void settingMoreApp() {
        MenuUtil.getInstance(this).moreApp();
    }

    public void settingFb() {
        MenuUtil.getInstance(this).fb();
    }

    public void settingFeedback() {
        MenuUtil.getInstance(this).feedback();
    }

    public void settingRating() {
        MenuUtil.getInstance(this).rate();
    }

    public void settingSharing() {
        MenuUtil.getInstance(this).share();
    }

    public void settingAbout() {
        MenuUtil.getInstance(this).about(this);
    }

    public void settingPrivacy() {
        MenuUtil.getInstance(this).privacyPolicy();
    }

    public void settingDisclaimer() {
        MenuUtil.getInstance(this).disclaimer(this);
    }

    public void settingBuyPremium() {
        // The dialog receives mPrice as it is at the moment of the click, so a price loaded
        // afterwards does not reach an already open dialog.
        RemoveAdsDialog dialog = new RemoveAdsDialog(mPrice, new RemoveAdsDialog.Listener() {
            @Override
            public void OnBuy() {
                try {
                    // When bp is null the Buy tap does nothing.
                    if (bp != null) {
                        if (bp.isOneTimePurchaseSupported()) {
                            // The purchase result comes back through onActivityResult, and the
                            // processor then calls onProductPurchased.
                            bp.purchase(SettingActivity.this, getString(R.string.remove_ads));
                        } else {
                            Toast.makeText(SettingActivity.this, getString(R.string.billing_not_support), Toast.LENGTH_SHORT).show();
                        }

                    }
                } catch (Exception ex) {
                    LogDebug.e(TAG, ex.getMessage());
                    Toast.makeText(mContext, getString(R.string.unexpected_exception), Toast.LENGTH_SHORT).show();
                }

            }
        });
        dialog.show(getSupportFragmentManager(), "remove_ads");
    }

    public void settingNotifyUpdate() {
        // Flips the stored flag, which counts as true when absent: an absent key reads true, false
        // is stored, and the switch is unchecked. When onCreate installed the change listener,
        // setChecked triggers it, and it writes the same value again.
        boolean check = SharedPreferenceUtil.getInstance().getBoolean("update_app_noti", true);
        SharedPreferenceUtil.getInstance().putBoolean("update_app_noti", !check);
        mSwtNotifyUpdate.setChecked(!check);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView, so the first layout is already drawn
        // without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = this;
        setContentView(R.layout.activity_setting);
        // Binding has to follow setContentView because the binder finds views in the inflated
        // layout, and mToolbar must be bound before setSupportActionBar uses it.
        ButterKnife.bind(this);
        // initialize() leads to the onBillingInitialized callback, which loads the price used by
        // settingBuyPremium.
        bp = new BillingProcessor(this, getString(R.string.billing_license), this);
        bp.initialize();
        /*Using tool bar like a action bar*/
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(getString(R.string.setting));
        /* Hide the premium row for VIP users */
        boolean isVip = SharedPreferenceUtil.getInstance().getBoolean("vip", false);
        if (isVip) {

            // VIP users cannot buy premium again, so the row is hidden; onProductPurchased does
            // the same right after a purchase.
            findViewById(R.id.row_setting_premium).setVisibility(View.GONE);
        }

        UpdateModel model = ConfigManager.getInstance().getUpdate();
        // A null or disabled update config hides both the row and its underline.
        if (model != null && model.isEnable()) {
            findViewById(R.id.row_setting_notify_update).setVisibility(View.VISIBLE);
            findViewById(R.id.underline_notify_update).setVisibility(View.VISIBLE);
            boolean check = SharedPreferenceUtil.getInstance().getBoolean("update_app_noti", true);
            // The stored state is applied before the listener is attached, so this initial sync
            // does not write the preference back.
            mSwtNotifyUpdate.setChecked(check);
            mSwtNotifyUpdate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    SharedPreferenceUtil.getInstance().putBoolean("update_app_noti", b);
                }
            });
        } else {
            findViewById(R.id.row_setting_notify_update).setVisibility(View.GONE);
            findViewById(R.id.underline_notify_update).setVisibility(View.GONE);
        }

        Fanpage fb = ConfigManager.getInstance().getFanpage();
        if (fb != null && fb.isEnable()) {
            findViewById(R.id.row_setting_fb).setVisibility(View.VISIBLE);
            findViewById(R.id.underline_fb).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.row_setting_fb).setVisibility(View.GONE);
            findViewById(R.id.underline_fb).setVisibility(View.GONE);
        }
        ShopModel shopModel = ConfigManager.getInstance().getShopModel();
        if (shopModel != null && shopModel.isEnable()) {
            findViewById(R.id.row_setting_shopping).setVisibility(View.VISIBLE);
            findViewById(R.id.underline_shop).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.row_setting_shopping).setVisibility(View.GONE);
            findViewById(R.id.underline_shop).setVisibility(View.GONE);
        }
        // The more-app row has no underline to toggle, and it is shown only when the config list
        // has at least one entry.
        if (ConfigManager.getInstance().getMoreApp().size() > 0) {
            findViewById(R.id.row_setting_moreapp).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.row_setting_moreapp).setVisibility(View.GONE);
        }
        // The group container is hidden only when all three rows are GONE; for example, with the
        // fanpage and shop disabled and one more-app entry, the group stays visible.
        if (findViewById(R.id.row_setting_fb).getVisibility() == View.GONE &&
                findViewById(R.id.row_setting_shopping).getVisibility() == View.GONE &&
                findViewById(R.id.row_setting_moreapp).getVisibility() == View.GONE) {
            findViewById(R.id.row_moreapp_shop_fb).setVisibility(View.GONE);
        }
        // The label shows the stored theme, and after a theme change it is refreshed by the
        // recreate() in settingDisplayMode.
        if (SharedPreferenceUtil.getInstance().getBoolean("theme_dark")) {
            ((TextView) findViewById(R.id.tv_display_mode)).setText(getString(R.string.dark));
        } else {
            ((TextView) findViewById(R.id.tv_display_mode)).setText(getString(R.string.light));
        }

    }


    @Override
    public void onDestroy() {
        // The billing processor is released before the superclass tears the activity down.
        if (bp != null)
            bp.release();
        super.onDestroy();
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        LogDebug.i(TAG, "onProductPurchased");

        // Storing "vip" makes later onCreate calls hide the premium row, while this screen hides
        // it, and the banner, straight away.
        SharedPreferenceUtil.getInstance().putBoolean("vip", true);
        AdsManager.getInstance().muteAdsForever();
        Toast.makeText(this, getString(R.string.purchase_success), Toast.LENGTH_SHORT).show();
        findViewById(R.id.row_setting_premium).setVisibility(View.GONE);
        findViewById(R.id.banner).setVisibility(View.GONE);
    }

    @Override
    public void onPurchaseHistoryRestored() {
        // Restored purchase history is only logged here, so restoring does not set the "vip" flag.
        LogDebug.i(TAG, "onPurchaseHistoryRestored");
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        LogDebug.i(TAG, "onBillingError");
    }

    @Override
    public void onBillingInitialized() {
        LogDebug.i(TAG, "onBillingInitialized");
        try {
            // Any exception during the price lookup is only logged, and mPrice keeps its previous
            // value.
            mPrice = bp.getPurchaseListingDetails(getString(R.string.remove_ads)).priceText;
        } catch (Exception ex) {
            LogDebug.e(TAG, ex.getMessage());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing processor gets the first chance at every result, and only results it does
        // not handle reach the superclass.
        if (!bp.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }
}
