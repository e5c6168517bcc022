/*
 * Robolectric tests that drive the settings screen through clicks and check what it shows, stores,
 * logs and starts. launch gives each test a freshly set-up screen. Some tests call launch again
 * after changing preferences or the config, to see a new screen pick up the change. The billing
 * and ad classes log their calls, which logOf reads back, and started intents are read from the
 * application's shadow.
 */
package com.allanix.btb.wallpaper.view.setting;

import static com.allanix.btb.wallpaper.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import com.allanix.btb.wallpaper.R;
import com.allanix.btb.wallpaper.config.ConfigManager;
import com.allanix.btb.wallpaper.util.SharedPreferenceUtil;
import com.allanix.btb.wallpaper.view.observables.ThemeChangeObservable;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
  private final SharedPreferenceUtil prefs = SharedPreferenceUtil.getInstance();
  private ActivityController<SettingActivity> controller;

  @Before
  public void launch() {
    controller = Robolectric.buildActivity(SettingActivity.class).setup();
  }

  private <T extends View> T click(int id) {
    T view = controller.get().findViewById(id);
    view.performClick();
    // Idling the main looper runs work the click posted, such as showing a dialog, before the test
    // reads results.
    shadowOf(Looper.getMainLooper()).idle();
    return view;
  }

  private ShadowAlertDialog dialogOf(int row) {
    click(row);
    return shadowOf(ShadowAlertDialog.getLatestAlertDialog());
  }

  private void assertShown(boolean shown, int... ids) {
    // A view must be exactly VISIBLE or GONE; INVISIBLE fails in both cases.
    for (int id : ids)
      assertEquals(shown ? View.VISIBLE : View.GONE, controller.get().findViewById(id).getVisibility());
  }

  private String displayMode() {
    return ((TextView) controller.get().findViewById(tv_display_mode)).getText().toString();
  }

  private static String logOf(String tag) {
    String log = "";
    // Every message gets a trailing semicolon, e.g. three calls give "purchase remove_ads;activity
    // result 7;release;".
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
      log += item.msg + ";";
    return log;
  }

  private static Intent nextStarted() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  private String started(int row) {
    click(row);
    Intent intent = nextStarted(), shared = intent.getParcelableExtra(Intent.EXTRA_INTENT);
    assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    // Gives action, data and a third part, which is the subject for a plain intent or the wrapped
    // intent's text for a chooser; null parts print as null, e.g. a view row ends in " null".
    return intent.getAction() + " " + intent.getDataString() + " " + (shared == null
        ? intent.getStringExtra(Intent.EXTRA_SUBJECT) : shared.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void opensFromLauncherWithTitleAndStoredChoices() {
    Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage("com.allanix.btb.wallpaper");
    assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("Settings", controller.get().getSupportActionBar().getTitle());
    assertShown(true, row_setting_premium);
    assertEquals("Light", displayMode());
    prefs.putBoolean("vip", true);
    prefs.putBoolean("theme_dark", true);
    // The stored vip and theme_dark values show only on a newly built screen, hence the second
    // launch.
    launch();
    assertShown(false, row_setting_premium);
    assertEquals("Dark", displayMode());
  }

  @Test
  public void notifyUpdateRowFollowsConfigAndFlipsStoredChoice() throws Exception {
    assertShown(true, row_setting_notify_update, underline_notify_update);
    // With no stored value the notify switch starts on; clicking the row stores false, and
    // clicking the switch stores true again.
    assertTrue(((Switch) controller.get().findViewById(swt_notify)).isChecked());
    click(row_setting_notify_update);
    assertFalse(prefs.getBoolean("update_app_noti", true));
    assertTrue(this.<Switch>click(swt_notify).isChecked() && prefs.getBoolean("update_app_noti", false));
    // Android's org.json accepts single quotes. This config has only an update entry, so the
    // fanpage and shop models become null and more apps empty.
    ConfigManager.getInstance().load("{'update': {'enable': false}}");
    launch();
    assertShown(false, row_setting_notify_update, underline_notify_update);
  }

  @Test
  public void fanpageShopAndMoreAppRowsFollowConfig() throws Exception {
    // The new config has only a disabled fanpage and no shop or more_apps entries, and all six of
    // these views must then be gone.
    int[] rows = {row_setting_fb, underline_fb, row_setting_shopping, underline_shop, row_setting_moreapp, row_moreapp_shop_fb};
    assertShown(true, rows);
    ConfigManager.getInstance().load("{'fanpage': {'enable': false}}");
    launch();
    assertShown(false, rows);
  }

  @Test
  public void parallaxRowOpensEffectSettingThatStoresItsSwitch() {
    click(row_setting_parallax);
    // The intent the parallax row started is replayed into an EffectActivity; parallax is unset,
    // so one click turns the switch on and stores true.
    Switch swtParallax = Robolectric.buildActivity(EffectActivity.class, nextStarted()).setup().get().findViewById(swt_parallax);
    swtParallax.performClick();
    assertTrue(swtParallax.isChecked() && prefs.getBoolean("parallax"));
  }

  @Test
  public void menuRowsStartTheirIntentsAndDialogs() {
    String view = Intent.ACTION_VIEW + " ", store = "details?id=com.allanix.btb.wallpaper";
    assertEquals(view + "https://www.example.com/shop null", started(row_setting_shopping));
    assertEquals(view + "https://www.example.com/fanpage null", started(row_setting_fb));
    assertEquals(view + "market://" + store + " null", started(row_setting_rate));
    assertEquals(view + "https://www.example.com/privacy null", started(row_setting_privacy));
    assertEquals(Intent.ACTION_SENDTO + " mailto:feedback@example.com Wallpaper", started(row_setting_feedback));
    assertEquals(Intent.ACTION_CHOOSER + " null https://play.google.com/store/apps/" + store, started(row_setting_share));
    ShadowAlertDialog dialog = dialogOf(row_setting_moreapp);
    // The ordered map keeps config order, so row 1 is the second app and clicking it opens that
    // app's market listing.
    assertEquals("Sky Wallpaper", dialog.getItems()[1]);
    dialog.clickOnItem(1);
    assertEquals("market://details?id=com.example.skywallpaper", nextStarted().getDataString());
    dialog = dialogOf(row_setting_about);
    assertEquals("Wallpaper Version 1.0", dialog.getTitle() + " " + dialog.getMessage());
    assertEquals("The wallpapers belong to their owners.", dialogOf(row_setting_disclaimer).getMessage());
  }

  @Test
  public void displayModeChoiceIsStoredToldAndShown() {
    final int[] told = {0};
    // The observable is process-wide, so the observer is removed at the end to keep it out of
    // other tests.
    ThemeChangeObservable.getInstance().registerObserver(new DataSetObserver() {
      @Override
      public void onChanged() {
        told[0]++;
      }
    });
    // Row 1 is dark; after idling, the flag, a single notification, the theme and the label must
    // all be dark.
    dialogOf(row_setting_display).clickOnItem(1);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(prefs.getBoolean("theme_dark") && told[0] == 1);
    assertEquals(R.style.AppTheme_Dark, controller.get().getThemeResId());
    assertEquals("Dark", displayMode());
    dialogOf(row_setting_display).clickOnItem(0);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(!prefs.getBoolean("theme_dark") && displayMode().equals("Light"));
    ThemeChangeObservable.getInstance().unregisterAll();
  }

  @Test
  public void buyReachesBillingWhichGetsResultsAndIsReleased() {
    dialogOf(row_setting_premium);
    // Buy reaches BillingProcessor.purchase, which here logs the call and reports a billing error
    // instead of buying.
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The result must reach handleActivityResult, which logs its request code, and destroy must
    // then release billing, in that order.
    controller.get().onActivityResult(7, Activity.RESULT_OK, null);
    controller.destroy();
    assertEquals("purchase remove_ads;activity result 7;release;", logOf("BillingProcessor"));
    assertFalse(prefs.getBoolean("vip"));
    assertShown(true, row_setting_premium);
  }

  @Test
  public void purchaseMakesUserVip() {
    // Calls the purchase callback directly with null details, since nothing is ever bought here.
    controller.get().onProductPurchased("remove_ads", null);
    // Any AdsManager log line shows that ads were muted after vip was stored.
    assertTrue(prefs.getBoolean("vip") && !logOf("AdsManager").isEmpty());
    assertShown(false, row_setting_premium, banner);
    assertEquals("Thank you! Ads are removed.", ShadowToast.getTextOfLatestToast());
    launch();
    assertShown(false, row_setting_premium);
  }
}
