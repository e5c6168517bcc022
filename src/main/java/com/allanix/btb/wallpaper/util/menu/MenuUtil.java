/*
 * Carries out the settings menu's actions. Each public method builds an intent or dialog from
 * config values, string resources or the package name and starts it. getInstance must be called
 * before the other methods, because the shared instance keeps the last context it was given and
 * starts every intent from it. about and disclaimer build their dialogs from a context passed in.
 */
package com.allanix.btb.wallpaper.util.menu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.allanix.btb.wallpaper.R;
import com.allanix.btb.wallpaper.config.ConfigManager;
import com.allanix.btb.wallpaper.util.LogDebug;

import java.util.Map;

public class MenuUtil {
    private static final String MARKET = "market://details?id=";
    private static final MenuUtil sInstance = new MenuUtil();
    /* the screen that asked last */
    private Context mContext;

    public static MenuUtil getInstance(Context context) {
        sInstance.mContext = context;
        return sInstance;
    }

    private void start(Intent intent) {
        // NEW_TASK lets the start work even when mContext is not an activity, such as the
        // application context.
        mContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private void open(String link) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    private void show(Context context, int title, CharSequence message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).show();
    }

    public void shopping() {
        // Needs a shop entry in the config, because getShopModel is null without one.
        open(ConfigManager.getInstance().getShopModel().getLink());
    }

    public void moreApp() {
        final Map<String, String> apps = ConfigManager.getInstance().getMoreApp();
        // The dialog rows follow config order, and a click index maps back through the same array,
        // so row 1 opens the id stored under names[1].
        final String[] names = apps.keySet().toArray(new String[0]);
        new AlertDialog.Builder(mContext).setTitle(R.string.more_apps)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        open(MARKET + apps.get(names[which]));
                    }
                }).show();
    }

    public void fb() {
        open(ConfigManager.getInstance().getFanpage().getLink());
    }

    public void feedback() {
        // Only mail apps handle a mailto SENDTO intent; the app name becomes the subject.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mContext.getString(R.string.feedback_email)));
        start(intent.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.app_name)));
    }

    public void rate() {
        open(MARKET + mContext.getPackageName());
    }

    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + mContext.getPackageName());
        start(Intent.createChooser(intent, mContext.getString(R.string.share)));
    }

    public void about(Context context) {
        try {
            // versionName is the argument used to format the version string resource shown as the
            // dialog message.
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            show(context, R.string.app_name, context.getString(R.string.version, version));
        } catch (PackageManager.NameNotFoundException ex) {
            LogDebug.e("MenuUtil", ex.getMessage());
        }
    }

    public void privacyPolicy() {
        open(mContext.getString(R.string.privacy_policy_link));
    }

    public void disclaimer(Context context) {
        show(context, R.string.disclaimer, context.getString(R.string.disclaimer_text));
    }
}
