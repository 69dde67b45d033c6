/*
 * Connects MoviesFragment's three view fields to the views with matching ids in the given root,
 * and clears them again on unbind. Each lookup is required, so a missing id or a view of the wrong
 * type makes the constructor fail.
 */
package com.britetro.b4kpro.fragment;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britetro.b4kpro.R;

public class MoviesFragment_ViewBinding implements Unbinder {

  private MoviesFragment target;

  @UiThread
  public MoviesFragment_ViewBinding(MoviesFragment target, View source) {
    this.target = target;

    target.mMoviesRV = Utils.findRequiredViewAsType(source, R.id.rv_movies, "field 'mMoviesRV'", RecyclerView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.pac_content, "field 'radioGroup'", RadioGroup.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoviesFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the link to the fragment before nulling its fields, so this binding holds no reference
    // to it afterwards.
    this.target = null;

    target.mMoviesRV = null;
    target.radioGroup = null;
    target.searchView = null;
  }
}
