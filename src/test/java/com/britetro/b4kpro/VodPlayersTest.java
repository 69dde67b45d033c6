/*
 * Tests the two built-in players, VodActivity (ExoPlayer's PlayerView) and VodVlcActivity
 * (libVLC), without signing in. launch hands each one a name, a link and a content type, and click
 * idles the main looper after pressing a control so posted work has run before the asserts. Seek
 * steps depend on the content type: 10 s for "movie" and 2 min for "onDemand". One test swaps in
 * VlcPlayerAtTime for libVLC's MediaPlayer to set the playback time and record seeks. vlcEvent
 * passes player events through libVLC's own dispatch method, so the activity reacts as it would to
 * native events.
 */
package com.britetro.b4kpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.britetro.b4kpro.activities.VodActivity;
import com.britetro.b4kpro.activities.VodVlcActivity;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.ui.PlayerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.videolan.libvlc.MediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class VodPlayersTest {
  /**
   * The players only hold the link and never fetch it, so any address works.
   */
  private static final String LINK = "http://127.0.0.1:18080/movie/user/pass/7.mp4";

  private static <T extends Activity> ActivityController<T> launch(Class<T> activityClass, String contentType) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), activityClass)
        .putExtra("name", "Big Movie").putExtra("link", LINK).putExtra("movie", contentType);
    return Robolectric.buildActivity(activityClass, intent).setup();
  }

  private static <T extends Activity> T start(Class<T> activityClass, String contentType) {
    return launch(activityClass, contentType).get();
  }

  private static void click(Activity activity, int id) {
    activity.findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static SimpleExoPlayer player(Activity activity) {
    return (SimpleExoPlayer) ((PlayerView) activity.findViewById(R.id.player_view)).getPlayer();
  }

  @Test
  public void builtInPlayerPlaysLinkAndSeeksTenSecondsForAMovie() {
    VodActivity activity = start(VodActivity.class, "movie");
    // The player view's player is read back to check that the media source got the intent's link.
    assertEquals(Uri.parse(LINK), player(activity).getMediaSource().getUri());
    assertEquals("Big Movie", ((TextView) activity.findViewById(R.id.md_movie_name)).getText().toString());

    click(activity, R.id.exo_ffwd);
    // A forward step from 0 on a movie lands at 10000 ms.
    assertEquals(10000L, player(activity).getCurrentPosition());
    // At the step itself a rewind would go below zero, so nothing happens.
    click(activity, R.id.exo_rew);
    assertEquals(10000L, player(activity).getCurrentPosition());
  }

  @Test
  public void builtInPlayerSeeksTwoMinutesForCatchUp() {
    VodActivity activity = start(VodActivity.class, "onDemand");
    click(activity, R.id.exo_ffwd);
    click(activity, R.id.exo_ffwd);
    click(activity, R.id.exo_rew);
    // For catch-up the steps are 120000 ms: 0, then 120000, then 240000, then back to 120000.
    assertEquals(120000L, player(activity).getCurrentPosition());
  }

  @Test
  public void builtInPlayerPlaysAgainOnReturnAndWhenBehindTheLiveWindow() {
    ActivityController<VodActivity> controller = launch(VodActivity.class, "movie");
    // The activity goes to the background and comes back before seeking, so the player must work
    // again after restart.
    VodActivity activity = controller.pause().stop().restart().resume().get();
    click(activity, R.id.exo_ffwd);
    assertEquals(10000L, player(activity).getCurrentPosition());

    SimpleExoPlayer behind = player(activity);
    // The constructor is private, so reflection builds a source error whose cause is
    // BehindLiveWindowException.
    ExoPlaybackException error = ReflectionHelpers.callConstructor(ExoPlaybackException.class,
        ClassParameter.from(int.class, ExoPlaybackException.TYPE_SOURCE),
        ClassParameter.from(Throwable.class, new BehindLiveWindowException()));
    List<Player.EventListener> listeners = ReflectionHelpers.getField(behind, "listeners");
    // Iterates over a copy, so a listener that releases the player or unregisters does not change
    // the list being walked.
    new ArrayList<>(listeners).forEach(listener -> listener.onPlayerError(error));
    // The error must make the activity build a new player for the same link.
    assertNotSame(behind, player(activity));
    assertEquals(Uri.parse(LINK), player(activity).getMediaSource().getUri());
  }

  /** libVLC's player at a time the test sets, in a one-minute movie; keeps the seeks asked of it. */
  @Implements(value = MediaPlayer.class, isInAndroidSdk = false)
  public static class VlcPlayerAtTime {
    /**
     * Static because the shadow instance belongs to each MediaPlayer; the test sets one time that
     * every player it opens reads.
     */
    static long time;
    static final List<Long> seeks = new ArrayList<>();

    @Implementation
    protected long getTime() {
      return time;
    }

    @Implementation
    protected long getLength() {
      // A one-minute length for every player.
      return 60000L;
    }

    @Implementation
    protected long setTime(long newTime) {
      seeks.add(newTime);
      return newTime;
    }
  }

  @Test
  @Config(shadows = VlcPlayerAtTime.class)
  public void vlcPlayerPlaysLinkAndShowsControlsOnClick() {
    VodVlcActivity activity = start(VodVlcActivity.class, "movie");
    MediaPlayer mediaPlayer = ReflectionHelpers.getField(activity, "mediaPlayer");
    assertEquals(Uri.parse(LINK), mediaPlayer.getMedia().getUri());

    View controls = activity.findViewById(R.id.control);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
    // Nine seconds after opening, the controls have hidden themselves.
    assertEquals(View.GONE, controls.getVisibility());
    click(activity, R.id.root_container);
    assertEquals(View.VISIBLE, controls.getVisibility());

    // Rewind never asks for a time before the start: 10 s steps for a movie, 2 min for catch-up
    VlcPlayerAtTime.time = 4000L;
    // At 4000 ms a movie rewind would go to -6000, so no seek is made; at 30000 ms it seeks to
    // 20000.
    click(activity, R.id.exo_rew);
    VlcPlayerAtTime.time = 30000L;
    click(activity, R.id.exo_rew);
    VlcPlayerAtTime.time = 100000L;
    // A catch-up player at 100000 ms would go to -20000 with its 2-minute step, so it does not
    // seek.
    click(start(VodVlcActivity.class, "onDemand"), R.id.exo_rew);
    // Only the single valid seek, 20000, was recorded.
    assertEquals(List.of(20000L), VlcPlayerAtTime.seeks);
  }

  /** Hands libVLC's player an event the way its native side does. */
  private static void vlcEvent(MediaPlayer mediaPlayer, int type, float value) throws Exception {
    // dispatchEventFromNative is declared on VLCObject, so the method is looked up on that class.
    ReflectionHelpers.callInstanceMethod(Class.forName("org.videolan.libvlc.VLCObject"), mediaPlayer,
        "dispatchEventFromNative", ClassParameter.from(int.class, type), ClassParameter.from(long.class, 0L),
        ClassParameter.from(long.class, 0L), ClassParameter.from(float.class, value));
    // Idles so the event posted to the main looper has reached the activity's listener.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void vlcPlayerOpensOfflineShowsBufferingAndErrorsAndVideoOnReturn() throws Exception {
    // With no active network, the player is opened while offline.
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
        .setActiveNetworkInfo(null);
    ActivityController<VodVlcActivity> controller = launch(VodVlcActivity.class, "movie");
    VodVlcActivity activity = controller.get();
    MediaPlayer mediaPlayer = ReflectionHelpers.getField(activity, "mediaPlayer");
    View loading = activity.findViewById(R.id.player_progress);

    vlcEvent(mediaPlayer, MediaPlayer.Event.Buffering, 50f);
    // A buffering event below 100 percent shows the loading spinner.
    assertEquals(View.VISIBLE, loading.getVisibility());
    vlcEvent(mediaPlayer, MediaPlayer.Event.EncounteredError, 0f);
    assertEquals(View.GONE, loading.getVisibility());
    // An error event hides the spinner and shows this toast.
    assertEquals("Play error！", ShadowToast.getTextOfLatestToast());

    controller.pause().stop().restart().resume();
    // On return the video views must be attached to the player's output again.
    assertTrue(mediaPlayer.getVLCVout().areViewsAttached());
    // Destroys the activity as the system would, after the checks are done.
    controller.pause().stop().destroy();
  }
}
