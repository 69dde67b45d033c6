// Stand-in for ExoPlayer 2.11 (not the library, which is not served here): same package and names,
// only the members this project calls; it renders and loads nothing and only keeps state.
package com.google.android.exoplayer2;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface Player {

  int STATE_IDLE = 1;
  int STATE_BUFFERING = 2;

  int REPEAT_MODE_OFF = 0;
  int REPEAT_MODE_ONE = 1;

  int DISCONTINUITY_REASON_SEEK = 1;

  interface EventListener {

    /**
     * In this stub the two-argument form is empty, while in ExoPlayer it forwards to the
     * three-argument form, so a listener overriding only that one is not called here.
     */
    default void onTimelineChanged(Timeline timeline, int reason) {}

    default void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {}

    default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}

    default void onLoadingChanged(boolean isLoading) {}

    default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

    default void onIsPlayingChanged(boolean isPlaying) {}

    default void onRepeatModeChanged(int repeatMode) {}

    default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

    default void onPlayerError(ExoPlaybackException error) {}

    default void onPositionDiscontinuity(int reason) {}

    default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

    default void onSeekProcessed() {}
  }

  void addListener(EventListener listener);

  void setPlayWhenReady(boolean playWhenReady);

  boolean getPlayWhenReady();

  void setRepeatMode(int repeatMode);

  @Nullable
  ExoPlaybackException getPlaybackError();

  void seekTo(long positionMs);

  long getCurrentPosition();

  void release();
}
