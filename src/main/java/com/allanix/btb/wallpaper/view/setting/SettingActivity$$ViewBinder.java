/*
 * Binds the settings screen's views to SettingActivity. Three views are looked up by id and cast
 * into the activity's fields. Thirteen setting rows each get a debounced click listener that calls
 * the matching activity method, and each row is also recorded in an InnerUnbinder. That
 * InnerUnbinder is returned to the caller, and its single allowed unbind call clears the three
 * fields and detaches every row listener.
 */
package com.allanix.btb.wallpaper.view.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.allanix.btb.wallpaper.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each row can be stored in it as it is bound, which is
    // what lets unbind later detach exactly these listeners.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // The description string names the field that needs this id, so a layout without the id fails
    // with a message pointing at that field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    // castView's return type is inferred from the field being assigned, so the view is cast to the
    // Toolbar type declared in SettingActivity.
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");

    view = finder.findRequiredView(source, R.id.collapsingToolbar, "field 'mCollapsingToolbarLayout'");
    target.mCollapsingToolbarLayout = finder.castView(view, R.id.collapsingToolbar, "field 'mCollapsingToolbarLayout'");

    view = finder.findRequiredView(source, R.id.swt_notify, "field 'mSwtNotifyUpdate'");
    target.mSwtNotifyUpdate = finder.castView(view, R.id.swt_notify, "field 'mSwtNotifyUpdate'");

    view = finder.findRequiredView(source, R.id.row_setting_parallax, "method 'settingParallaxEffect'");
    // Click-only rows are never stored on the activity, so the unbinder's reference is the only
    // way to reach the view again and remove its listener.
    viewBinding.parallaxRow = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // main thread has handled the current one, so a fast double tap opens one screen or dialog,
    // not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.settingParallaxEffect();
      }
    });

    view = finder.findRequiredView(source, R.id.row_setting_display, "method 'settingDisplayMode'");
    viewBinding.displayRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.settingDisplayMode();
      }
    });

    view = finder.findRequiredView(source, R.id.row_setting_shopping, "method 'settingShopping'");
    viewBinding.shoppingRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.settingShopping();
      }
    });

    view = finder.findRequiredView(source, R.id.row_setting_moreapp, "method 'settingMoreApp'");
    viewBinding.moreAppRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.settingMoreApp();
      }
    });

    view = finder.findRequiredView(source, R.id.row_setting_fb, "method 'settingFb'");
    viewBinding.fbRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.settingFb();
      }
    });

    view = finder.findRequiredView(source, R.id.row_setting_feedback, "method 'settingFeedback'");
    viewBinding.feedbackRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.settingFeedback();
      }
    });

    view = finder.findRequiredView(source, R.id.row_setting_rate, "method 'settingRating'");
    viewBinding.rateRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.settingRating();
      }
    });

    view = finder.findRequiredView(source, R.id.row_setting_share, "method 'settingSharing'");
    viewBinding.shareRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.settingSharing();
      }
    });

    view = finder.findRequiredView(source, R.id.row_setting_about, "method 'settingAbout'");
    viewBinding.aboutRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.settingAbout();
      }
    });

    view = finder.findRequiredView(source, R.id.row_setting_privacy, "method 'settingPrivacy'");
    viewBinding.privacyRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.settingPrivacy();
      }
    });

    view = finder.findRequiredView(source, R.id.row_setting_disclaimer, "method 'settingDisclaimer'");
    viewBinding.disclaimerRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.settingDisclaimer();
      }
    });

    view = finder.findRequiredView(source, R.id.row_setting_premium, "method 'settingBuyPremium'");
    viewBinding.premiumRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.settingBuyPremium();
      }
    });

    view = finder.findRequiredView(source, R.id.row_setting_notify_update, "method 'settingNotifyUpdate'");
    viewBinding.notifyUpdateRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.settingNotifyUpdate();
      }
    });

    return viewBinding;
  }

  /**
   * The method is protected so that a subclass binder can supply its own InnerUnbinder subclass
   * with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity and every row that received a click listener, so that all of these
   * bindings can be undone together.
   */
  protected static class InnerUnbinder<T extends SettingActivity> implements Unbinder {
    /**
     * A null value here means the bindings are already cleared, and unbind() checks for it.
     */
    private T target;

    View displayRow;

    View moreAppRow;

    View premiumRow;

    View parallaxRow;

    View notifyUpdateRow;

    View rateRow;

    View feedbackRow;

    View shoppingRow;

    View aboutRow;

    View shareRow;

    View disclaimerRow;

    View fbRow;

    View privacyRow;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here instead of touching views that have already been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // The cleanup runs while target is still set, and target is nulled only afterwards, which
      // marks this unbinder as used.
      unbind(target);
      target = null;
    }

    /**
     * Undoes only what bind set up: the three activity fields become null, and each row loses its
     * click listener but stays referenced here.
     */
    protected void unbind(T target) {
      target.mToolbar = null;
      target.mCollapsingToolbarLayout = null;
      target.mSwtNotifyUpdate = null;
      parallaxRow.setOnClickListener(null);
      displayRow.setOnClickListener(null);
      shoppingRow.setOnClickListener(null);
      moreAppRow.setOnClickListener(null);
      fbRow.setOnClickListener(null);
      feedbackRow.setOnClickListener(null);
      rateRow.setOnClickListener(null);
      shareRow.setOnClickListener(null);
      aboutRow.setOnClickListener(null);
      privacyRow.setOnClickListener(null);
      disclaimerRow.setOnClickListener(null);
      premiumRow.setOnClickListener(null);
      notifyUpdateRow.setOnClickListener(null);
    }
  }
}
