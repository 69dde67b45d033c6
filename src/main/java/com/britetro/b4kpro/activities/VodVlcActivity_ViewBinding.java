/*
 * Finds VodVlcActivity's views in a source view, writes them into its fields and wires four
 * debounced button clicks to its handler methods. The constructor does all binding at once and
 * fails at the first missing or mistyped view. unbind reverses it: it nulls the fields, removes
 * the click listeners and leaves the binding unusable, so it may run only once.
 */
package com.britetro.b4kpro.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britetro.b4kpro.R;

import org.videolan.libvlc.util.VLCVideoLayout;

public class VodVlcActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private VodVlcActivity target;

  /**
   * Kept only so unbind can remove the listener later, even though the activity's field is by then
   * null.
   */
  private View pauseView;

  private View playView;

  private View rewView;

  private View ffwdView;

  public VodVlcActivity_ViewBinding(final VodVlcActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not of the given type; the quoted text names the
    // field in the error message.
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.vlc_video, "field 'mVideoLayout'", VLCVideoLayout.class);
    target.mRootView = Utils.findRequiredView(source, R.id.root_container, "field 'mRootView'");
    target.controlLayout = Utils.findRequiredViewAsType(source, R.id.control, "field 'controlLayout'", ConstraintLayout.class);
    target.imageBackground = Utils.findRequiredViewAsType(source, R.id.imageBackground, "field 'imageBackground'", ImageView.class);
    target.movieNameTxtView = Utils.findRequiredViewAsType(source, R.id.md_movie_name, "field 'movieNameTxtView'", TextView.class);
    target.txtPosition = Utils.findRequiredViewAsType(source, R.id.osc_progress_current, "field 'txtPosition'", TextView.class);
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.osc_progress_overall, "field 'txtDuration'", TextView.class);
    // One lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.exo_pause, "field 'btnPause' and method 'onPauseClick'");
    target.btnPause = Utils.castView(view, R.id.exo_pause, "field 'btnPause'", Button.class);
    pauseView = view;
    // The debouncing listener ignores further clicks until the main thread has run its posted
    // reset, so a double tap triggers one pause.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPauseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.exo_play, "field 'btnPlay' and method 'onPlayClick'");
    target.btnPlay = Utils.castView(view, R.id.exo_play, "field 'btnPlay'", Button.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClick();
      }
    });
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.player_progress, "field 'loadingProgress'", ProgressBar.class);
    target.seekPlayerProgress = Utils.findRequiredViewAsType(source, R.id.seek_player_progress, "field 'seekPlayerProgress'", SeekBar.class);
    // The rewind and fast-forward buttons have handlers but no field in the activity.
    view = Utils.findRequiredView(source, R.id.exo_rew, "method 'onRewClicked'");
    rewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.exo_ffwd, "method 'onffwdClicked'");
    ffwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onffwdClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VodVlcActivity target = this.target;
    // A second unbind throws instead of acting on an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoLayout = null;
    target.mRootView = null;
    target.controlLayout = null;
    target.imageBackground = null;
    target.movieNameTxtView = null;
    target.txtPosition = null;
    target.txtDuration = null;
    target.btnPause = null;
    target.btnPlay = null;
    target.loadingProgress = null;
    target.seekPlayerProgress = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    pauseView.setOnClickListener(null);
    pauseView = null;
    playView.setOnClickListener(null);
    playView = null;
    rewView.setOnClickListener(null);
    rewView = null;
    ffwdView.setOnClickListener(null);
    ffwdView = null;
  }
}
