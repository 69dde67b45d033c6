/*
 * Connects PlayerFragment's four spinner fields to the views with matching ids in the given root,
 * and nulls them on unbind. Each lookup is required and checked by type, so a missing id or a view
 * that is not a Spinner makes the constructor fail.
 */
package com.britetro.b4kpro.fragment;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britetro.b4kpro.R;

public class PlayerFragment_ViewBinding implements Unbinder {

  private PlayerFragment target;

  @UiThread
  public PlayerFragment_ViewBinding(PlayerFragment target, View source) {
    this.target = target;

    target.mLiveSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_live, "field 'mLiveSpinner'", Spinner.class);
    target.mMoviesSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_movies, "field 'mMoviesSpinner'", Spinner.class);
    target.mSeriesSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_series, "field 'mSeriesSpinner'", Spinner.class);
    target.mOnDemandSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_ondemand, "field 'mOnDemandSpinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerFragment target = this.target;
    // A repeated unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding lets go of the fragment before clearing its fields, so it keeps no reference
    // afterwards.
    this.target = null;

    target.mLiveSpinner = null;
    target.mMoviesSpinner = null;
    target.mSeriesSpinner = null;
    target.mOnDemandSpinner = null;
  }
}
