// Stand-in for ExoPlayer 2.11 (not the library, which is not served here): same package and names,
// only the members this project calls; it renders and loads nothing and only keeps state.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ErrorMessageProvider;

/**
 * Draws no video. The views placed inside it in a layout stand for its controller: showing or
 * hiding the controller shows or hides them.
 */
public class PlayerView extends FrameLayout {

  @Nullable private Player player;
  private boolean useController = true;
  private int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;

  public PlayerView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  /** The library's controller plays and pauses through its exo_play and exo_pause buttons. */
  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    bindPlayPauseButton("exo_play", true);
    bindPlayPauseButton("exo_pause", false);
  }

  private void bindPlayPauseButton(String idName, boolean playWhenReady) {
    int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
    View button = id == 0 ? null : findViewById(id);
    if (button != null) {
      button.setOnClickListener(view -> {
        if (player != null) {
          player.setPlayWhenReady(playWhenReady);
        }
      });
    }
  }

  @Nullable
  public Player getPlayer() {
    return player;
  }

  public void setPlayer(@Nullable Player player) {
    this.player = player;
  }

  public void setUseController(boolean useController) {
    this.useController = useController;
    if (!useController) {
      setControllerVisibility(View.GONE);
    }
  }

  public void setErrorMessageProvider(
      @Nullable ErrorMessageProvider<? super ExoPlaybackException> errorMessageProvider) {}

  public void setResizeMode(int resizeMode) {
    this.resizeMode = resizeMode;
  }

  public int getResizeMode() {
    return resizeMode;
  }

  /** Resumes a spherical video surface in the library; this stand-in has no surface. */
  public void onResume() {}

  /** Pauses a spherical video surface in the library; this stand-in has no surface. */
  public void onPause() {}

  public void showController() {
    if (useController) {
      setControllerVisibility(View.VISIBLE);
    }
  }

  private void setControllerVisibility(int visibility) {
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).setVisibility(visibility);
    }
  }

  /**
   * The play/pause media keys act on the player through the controller; the app's own buttons do
   * its seeking.
   */
  public boolean dispatchMediaKeyEvent(KeyEvent event) {
    if (!useController || player == null) {
      return false;
    }
    int keyCode = event.getKeyCode();
    if (keyCode != KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
        && keyCode != KeyEvent.KEYCODE_MEDIA_PLAY
        && keyCode != KeyEvent.KEYCODE_MEDIA_PAUSE) {
      return false;
    }
    if (event.getAction() == KeyEvent.ACTION_DOWN) {
      if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
        player.setPlayWhenReady(!player.getPlayWhenReady());
      } else {
        player.setPlayWhenReady(keyCode == KeyEvent.KEYCODE_MEDIA_PLAY);
      }
    }
    return true;
  }
}
