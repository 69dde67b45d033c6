/*
 * Binds an ExternalActivity to the views of an inflated layout and later releases them. The
 * constructor looks up each required view by id, stores it into the activity's fields and attaches
 * click and long-click handlers to the channel and package lists. unbind then clears those fields
 * and detaches the handlers. The binding keeps its own references to the two lists, because unbind
 * nulls the activity's fields before it removes the listeners. The constructor needs a source view
 * that holds every id used here, and unbind may run only once.
 */
package com.britetro.b4kpro.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.britetro.b4kpro.R;

import butterknife.internal.Utils;

public class ExternalActivity_ViewBinding implements Unbinder {
  private ExternalActivity target;

  private View channelsView;

  private View packagesView;

  public ExternalActivity_ViewBinding(ExternalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id, and its message names this field and both
    // handler methods, so a layout missing the list fails at bind time rather than later as a
    // null.
    view = Utils.findRequiredView(source, R.id.rv_channels, "field 'channelsRV', method 'onChannelItemClick', and method 'onLongChannelItemClick'");
    target.channelsRV = Utils.castView(view, R.id.rv_channels, "field 'channelsRV'", ListView.class);
    channelsView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the AdapterView and the row position are forwarded to the activity; the clicked row
        // view (p1) and the row id (p3) are dropped.
        target.onChannelItemClick(p0, p2);
      }
    });
    ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // The activity's boolean is returned unchanged, so the activity decides whether the long
        // press counts as handled.
        return target.onLongChannelItemClick(p0, p2);
      }
    });
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", ConstraintLayout.class);
    target.mainRoot = Utils.findRequiredViewAsType(source, R.id.mainroot, "field 'mainRoot'", ConstraintLayout.class);
    target.search_key = Utils.findRequiredViewAsType(source, R.id.input_key, "field 'search_key'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_packages, "field 'packagesRV', method 'onPackageItemClick', and method 'onLongCategoryItemClick'");
    target.packagesRV = Utils.castView(view, R.id.rv_packages, "field 'packagesRV'", ListView.class);
    packagesView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onPackageItemClick(p0, p2);
      }
    });
    ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> p0, View p1, int p2, long p3) {
        return target.onLongCategoryItemClick(p0, p2);
      }
    });
  }

  @Override
  public void unbind() {
    ExternalActivity target = this.target;
    // A second call throws here, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelsRV = null;
    target.menuLayout = null;
    target.mainRoot = null;
    target.search_key = null;
    target.packagesRV = null;

    ((AdapterView<?>) channelsView).setOnItemClickListener(null);
    ((AdapterView<?>) channelsView).setOnItemLongClickListener(null);
    // Detaching the listeners is needed because each anonymous listener captured the constructor's
    // target argument, not this.target. Nulling the field alone would leave the lists still
    // referring to the activity.
    channelsView = null;
    ((AdapterView<?>) packagesView).setOnItemClickListener(null);
    ((AdapterView<?>) packagesView).setOnItemLongClickListener(null);
    packagesView = null;
  }
}
