/*
 * Connects OnDemandFragment's recycler field to the view with the movies_list_recycler id in the
 * given root, failing if it is absent or not a RecyclerView, and nulls the field on unbind.
 */
package com.britetro.b4kpro.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britetro.b4kpro.R;

public class OnDemandFragment_ViewBinding implements Unbinder {

  private OnDemandFragment target;

  @UiThread
  public OnDemandFragment_ViewBinding(OnDemandFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.movies_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnDemandFragment target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
