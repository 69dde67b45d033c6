/*
 * Binds SeriesFragment's grid, category group and search box by id under a root view through
 * ButterKnife's Utils, which fail if a view is missing or of another type; unbind nulls those
 * fields.
 */
package com.britetro.b4kpro.fragment;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.britetro.b4kpro.R;

import butterknife.internal.Utils;

public class SeriesFragment_ViewBinding implements Unbinder {
  private SeriesFragment target;

  public SeriesFragment_ViewBinding(SeriesFragment target, View source) {
    this.target = target;

    target.mSeriesRV = Utils.findRequiredViewAsType(source, R.id.rv_movies, "field 'mSeriesRV'", RecyclerView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.pac_content, "field 'radioGroup'", RadioGroup.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    SeriesFragment target = this.target;
    // A cleared target marks the binding as undone, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeriesRV = null;
    target.radioGroup = null;
    target.searchView = null;
  }
}
