/*
 * Binds a LiveActivityVlc to its player screen. It fills the activity's fields with the VLC video
 * layout, menu and tools panels, channel detail and EPG text views, progress bar, search view and
 * track button. It attaches item click and long-click handlers to the channel and package lists
 * and a debounced click handler to the search button. unbind reverses all of this. It nulls every
 * field it set, then detaches the listeners through the three views the binding holds itself,
 * since the activity's fields are already cleared by then. The constructor assumes every listed id
 * exists in the source view and throws otherwise. A second unbind also throws.
 */
package com.britetro.b4kpro.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.britetro.b4kpro.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.videolan.libvlc.util.VLCVideoLayout;

public class LiveActivityVlc_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; null marks a binding that has
   * already been released.
   */
  private LiveActivityVlc target;

  /**
   * Held apart from target.channelsRV so unbind can still reach the list after the activity's
   * field is nulled.
   */
  private View channelsView;

  private View packagesView;

  /**
   * Used only to detach the search click listener; the button itself is not stored into any
   * activity field.
   */
  private View searchButtonView;

  public LiveActivityVlc_ViewBinding(LiveActivityVlc target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout has no view with this id. The message lists the field and
    // both handler methods bound to it.
    view = Utils.findRequiredView(source, R.id.rv_channels, "field 'channelsRV', method 'onChannelItemClick', and method 'onLongChannelItemClick'");
    target.channelsRV = Utils.castView(view, R.id.rv_channels, "field 'channelsRV'", ListView.class);
    channelsView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Forwards the AdapterView and the position; the row view and row id are not passed on.
        target.onChannelItemClick(p0, p2);
      }
    });
    ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> p0, View p1, int p2, long p3) {
        return target.onLongChannelItemClick(p0, p2);
      }
    });
    // findRequiredViewAsType both requires the view and checks its type, throwing if the view
    // under this id is not a VLCVideoLayout.
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'mVideoLayout'", VLCVideoLayout.class);
    // mRootView is looked up without a type, so any View under this id is accepted.
    target.mRootView = Utils.findRequiredView(source, R.id.player_root, "field 'mRootView'");
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", ConstraintLayout.class);
    target.toolsLayout = Utils.findRequiredViewAsType(source, R.id.tools_layout, "field 'toolsLayout'", ConstraintLayout.class);
    target.mChannelNumber = Utils.findRequiredViewAsType(source, R.id.channelNumber, "field 'mChannelNumber'", TextView.class);
    target.mChannelName = Utils.findRequiredViewAsType(source, R.id.channelName, "field 'mChannelName'", TextView.class);
    target.mChannelGroup = Utils.findRequiredViewAsType(source, R.id.channelGroup, "field 'mChannelGroup'", TextView.class);
    target.mChannelImage = Utils.findRequiredViewAsType(source, R.id.iv_channel_image, "field 'mChannelImage'", ImageView.class);
    target.channelDetailsLayout = Utils.findRequiredViewAsType(source, R.id.channel_details_layout, "field 'channelDetailsLayout'", ConstraintLayout.class);
    target.search_key = Utils.findRequiredViewAsType(source, R.id.input_key, "field 'search_key'", TextView.class);
    target.epgStart = Utils.findRequiredViewAsType(source, R.id.epg_start, "field 'epgStart'", TextView.class);
    target.epgEnd = Utils.findRequiredViewAsType(source, R.id.epg_end, "field 'epgEnd'", TextView.class);
    target.epgTitle = Utils.findRequiredViewAsType(source, R.id.egp_title, "field 'epgTitle'", TextView.class);
    target.epgDescription = Utils.findRequiredViewAsType(source, R.id.egp_description, "field 'epgDescription'", TextView.class);
    // The package list is wired the same way as the channel list, but its long press goes to a
    // separate category handler.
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
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingProgress'", ProgressBar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.channel_search_view, "field 'searchView'", SearchView.class);
    // This button is only stored; this binding gives it no click listener, so any click handling
    // for it must be set by the activity.
    target.selectTracksButton = Utils.findRequiredViewAsType(source, R.id.track_selector, "field 'selectTracksButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onSearchButtonClick'");
    searchButtonView = view;
    // ButterKnife's debouncing listener swallows a repeat click that arrives before the first one
    // has been handled, so a quick double tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    LiveActivityVlc target = this.target;
    // Refuses a second unbind; target is nulled immediately after, so only the first call passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelsRV = null;
    target.mVideoLayout = null;
    target.mRootView = null;
    target.menuLayout = null;
    target.toolsLayout = null;
    target.mChannelNumber = null;
    target.mChannelName = null;
    target.mChannelGroup = null;
    target.mChannelImage = null;
    target.channelDetailsLayout = null;
    target.search_key = null;
    target.epgStart = null;
    target.epgEnd = null;
    target.epgTitle = null;
    target.epgDescription = null;
    target.packagesRV = null;
    target.loadingProgress = null;
    target.searchView = null;
    target.selectTracksButton = null;

    ((AdapterView<?>) channelsView).setOnItemClickListener(null);
    ((AdapterView<?>) channelsView).setOnItemLongClickListener(null);
    channelsView = null;
    ((AdapterView<?>) packagesView).setOnItemClickListener(null);
    ((AdapterView<?>) packagesView).setOnItemLongClickListener(null);
    packagesView = null;
    // The search button has no activity field, so this held reference is the only way to remove
    // its listener.
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
