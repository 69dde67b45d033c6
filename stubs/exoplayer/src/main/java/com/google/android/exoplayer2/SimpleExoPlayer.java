// Stand-in for ExoPlayer 2.11 (not the library, which is not served here): same package and names,
// only the members this project calls; it renders and loads nothing and only keeps state.
package com.google.android.exoplayer2;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps what a real player would be asked to do: the prepared source, play-when-ready, repeat
 * mode and the position set by seeks. Nothing is loaded, so a prepared player stays buffering.
 */
public class SimpleExoPlayer implements Player {

  private final List<EventListener> listeners = new ArrayList<>();
  @Nullable private MediaSource mediaSource;
  private boolean playWhenReady;
  private int repeatMode = REPEAT_MODE_OFF;
  private int playbackState = STATE_IDLE;
  private long positionMs;

  SimpleExoPlayer(Context context, RenderersFactory renderersFactory, TrackSelector trackSelector) {}

  @Override
  public void addListener(EventListener listener) {
    listeners.add(listener);
  }

  @Override
  public void setPlayWhenReady(boolean playWhenReady) {
    if (this.playWhenReady != playWhenReady) {
      this.playWhenReady = playWhenReady;
      for (EventListener listener : new ArrayList<>(listeners)) {
        listener.onPlayerStateChanged(playWhenReady, playbackState);
      }
    }
  }

  @Override
  public boolean getPlayWhenReady() {
    return playWhenReady;
  }

  @Override
  public void setRepeatMode(int repeatMode) {
    if (this.repeatMode != repeatMode) {
      this.repeatMode = repeatMode;
      for (EventListener listener : new ArrayList<>(listeners)) {
        listener.onRepeatModeChanged(repeatMode);
      }
    }
  }

  public void prepare(MediaSource mediaSource) {
    this.mediaSource = mediaSource;
    positionMs = 0;
    playbackState = STATE_BUFFERING;
    for (EventListener listener : new ArrayList<>(listeners)) {
      listener.onPlayerStateChanged(playWhenReady, playbackState);
    }
  }

  /** Stand-in only: the source last prepared, for reading back what is being played. */
  @Nullable
  public MediaSource getMediaSource() {
    return mediaSource;
  }

  /** Nothing is loaded here, so there is never an error. */
  @Override
  @Nullable
  public ExoPlaybackException getPlaybackError() {
    return null;
  }

  public void retry() {
    if (mediaSource != null && playbackState == STATE_IDLE) {
      prepare(mediaSource);
    }
  }

  @Override
  public void seekTo(long positionMs) {
    this.positionMs = positionMs;
    for (EventListener listener : new ArrayList<>(listeners)) {
      listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
    }
    for (EventListener listener : new ArrayList<>(listeners)) {
      listener.onSeekProcessed();
    }
  }

  @Override
  public long getCurrentPosition() {
    return positionMs;
  }

  @Override
  public void release() {
    listeners.clear();
    playbackState = STATE_IDLE;
  }
}
