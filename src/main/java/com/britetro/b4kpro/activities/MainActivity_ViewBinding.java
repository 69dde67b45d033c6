/*
 * Connects MainActivity to its layout. The constructor looks up each bound view by id in the
 * source view and stores it in the activity's fields. It then attaches click and focus listeners
 * to the six menu entries, each forwarding to the matching activity handler. Views that carry
 * listeners are also kept in this object so unbind can detach them. unbind clears the activity's
 * fields and listeners and may run only once; a second call throws.
 */
package com.britetro.b4kpro.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britetro.b4kpro.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove the listeners attached in the constructor; the other five view
   * fields serve the same purpose.
   */
  private View onDemandView;

  private View liveView;

  private View moviesView;

  private View seriesView;

  private View settingsView;

  private View exitView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing from
    // the source or the view has another type, so a layout mismatch surfaces when binding runs.
    target.mLatestMoviesRV = Utils.findRequiredViewAsType(source, R.id.rv_latest_movies, "field 'mLatestMoviesRV'", RecyclerView.class);
    target.mLatestSeriesRV = Utils.findRequiredViewAsType(source, R.id.rv_latest_series, "field 'mLatestSeriesRV'", RecyclerView.class);
    target.messagesTxtView = Utils.findRequiredViewAsType(source, R.id.messages_txt_view, "field 'messagesTxtView'", TextView.class);
    target.messageLinearLayout = Utils.findRequiredViewAsType(source, R.id.messages_layout, "field 'messageLinearLayout'", LinearLayout.class);
    target.mMovieBackground = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'mMovieBackground'", ImageView.class);
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.logo_imageView, "field 'logoImageView'", ImageView.class);
    target.accountValid = Utils.findRequiredViewAsType(source, R.id.account_valid, "field 'accountValid'", TextView.class);
    // The on-demand entry is both a field and a handler target, so it is looked up once and then
    // cast for the field; the description names all three uses.
    view = Utils.findRequiredView(source, R.id.lil_ondemand, "field 'onDemandLinearLayout', method 'lilOndemandHasClicked', and method 'lilOndemandHasFocused'");
    target.onDemandLinearLayout = Utils.castView(view, R.id.lil_ondemand, "field 'onDemandLinearLayout'", LinearLayout.class);
    onDemandView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // previous one, so a quick double press opens only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lilOndemandHasClicked();
      }
    });
    // Focus changes are not debounced; every gain and loss reaches lilOndemandHasFocused, which
    // opens or closes the pane.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.lilOndemandHasFocused(hasFocus);
      }
    });
    // The remaining entries are handler targets only, not fields. Each lookup keeps its view here
    // for unbind and wires the same click-and-focus pair.
    view = Utils.findRequiredView(source, R.id.lil_live, "method 'lilLiveHasClicked' and method 'lilLiveHasFocused'");
    liveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lilLiveHasClicked();
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.lilLiveHasFocused(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.lil_movies, "method 'lilMoviesHasClicked' and method 'lilMoviesHasFocused'");
    moviesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lilMoviesHasClicked();
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.lilMoviesHasFocused(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.lil_series, "method 'lilSeriesHasClicked' and method 'lilSeriesHasFocused'");
    seriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lilSeriesHasClicked();
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.lilSeriesHasFocused(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.lil_settings, "method 'lilSettingsHasClicked' and method 'lilSettingsHasFocused'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lilSettingsHasClicked();
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.lilSettingsHasFocused(hasFocus);
      }
    });
    // A click on exit goes to the confirmation dialog rather than finishing the activity directly.
    view = Utils.findRequiredView(source, R.id.lil_exit, "method 'lilExitHasClicked' and method 'lilExitHasFocused'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lilExitHasClicked();
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.lilExitHasFocused(hasFocus);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Because target is cleared before anything else, a second call fails here instead of touching
    // views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so the activity must not
    // use them after this.
    target.mLatestMoviesRV = null;
    target.mLatestSeriesRV = null;
    target.messagesTxtView = null;
    target.messageLinearLayout = null;
    target.mMovieBackground = null;
    target.guideline = null;
    target.logoImageView = null;
    target.accountValid = null;
    target.onDemandLinearLayout = null;

    // Each view's listeners are removed before its reference is cleared, so the view can no longer
    // call into the activity.
    onDemandView.setOnClickListener(null);
    onDemandView.setOnFocusChangeListener(null);
    onDemandView = null;
    liveView.setOnClickListener(null);
    liveView.setOnFocusChangeListener(null);
    liveView = null;
    moviesView.setOnClickListener(null);
    moviesView.setOnFocusChangeListener(null);
    moviesView = null;
    seriesView.setOnClickListener(null);
    seriesView.setOnFocusChangeListener(null);
    seriesView = null;
    settingsView.setOnClickListener(null);
    settingsView.setOnFocusChangeListener(null);
    settingsView = null;
    exitView.setOnClickListener(null);
    exitView.setOnFocusChangeListener(null);
    exitView = null;
  }
}
