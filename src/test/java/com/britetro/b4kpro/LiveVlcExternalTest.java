/*
 * Robolectric tests of two further live screens. LiveActivityVlc plays through a libVLC
 * MediaPlayer read by reflection. ExternalActivity hands a channel's stream to an outside player
 * app. Each test signs in, opens a screen, waits for its lists to fill, and then drives
 * categories, channels, number keys, popups and dialogs. Checks cover the media URI, the started
 * intent, the adapter contents and the rows in item_settings_table. Two tests change shared tables
 * and put them back at the end.
 */
package com.britetro.b4kpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.britetro.b4kpro.activities.ExternalActivity;
import com.britetro.b4kpro.activities.LiveActivityVlc;
import com.britetro.b4kpro.adapter.LiveAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import java.time.Duration;

import live.LiveChannelViewModel;
import utils.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class LiveVlcExternalTest {
    private static final String NEWS_ONE = "http://127.0.0.1:18080/live/demo/demo1234/101.ts";
    private static final String NEWS_TWO = "http://127.0.0.1:18080/live/demo/demo1234/102.ts";
    /**
     * Counts favourite rows for channel 202 (Sports Two). It is the query each favourite toggle
     * here waits on.
     */
    private static final String FAVOURITE_202 = "SELECT COUNT(*) FROM item_settings_table"
            + " WHERE entityId = '202' AND origin = 1 AND isFavorite = 1";

    @Before
    public void signIn() {
        SignedIn.signIn();
    }

    /**
     * Waits until the list has at least one row, so callers can click into it right away.
     */
    private static ListView list(Activity activity, int id) {
        ListView list = activity.findViewById(id);
        SignedIn.await(() -> list.getAdapter().getCount() > 0);
        return list;
    }

    /** Opens the external-player screen once its first list (the favourites) has arrived. */
    private static ExternalActivity external() {
        // The private flag initialLoad is read by reflection, and the screen is returned only once
        // it reads false.
        ExternalActivity activity = Robolectric.buildActivity(ExternalActivity.class).setup().get();
        SignedIn.await(() -> !(Boolean) ReflectionHelpers.getField(activity, "initialLoad"));
        return activity;
    }

    /** Opens a category and waits until its own channels are listed. */
    private static ListView open(Activity activity, int category, String firstChannel) {
        // A click alone is not enough, because the channel list can still hold the previous
        // category. The wait therefore also checks the first channel's name.
        list(activity, R.id.rv_packages).performItemClick(null, category, category);
        ListView channels = activity.findViewById(R.id.rv_channels);
        SignedIn.await(() -> channels.getAdapter().getCount() > 0
                && firstChannel.equals(((LiveAdapter) channels.getAdapter()).getChannel(0).getName()));
        return channels;
    }

    @Test
    public void vlcScreenAutoplaysFirstChannelOfSecondCategoryAndShowsDecodedEpg() {
        // The VLC screen also starts on News, position 1, and its media player gets 101 without
        // any click.
        LiveActivityVlc activity = Robolectric.buildActivity(LiveActivityVlc.class).setup().get();
        ListView channels = list(activity, R.id.rv_channels);
        // Favorite, News, Sports, Kids
        assertEquals(4, list(activity, R.id.rv_packages).getAdapter().getCount());
        MediaPlayer player = ReflectionHelpers.getField(activity, "mediaPlayer");
        assertEquals(Uri.parse(NEWS_ONE), player.getMedia().getUri());

        // Clicking channel 0 (101) fills the EPG title with its programme.
        channels.performItemClick(null, 0, 0);
        TextView title = activity.findViewById(R.id.egp_title);
        SignedIn.await(() -> title.getText().length() > 0);
        assertEquals("Morning News", title.getText().toString());
        assertEquals("News One", ((TextView) activity.findViewById(R.id.channelName)).getText().toString());

        // A locked channel plays once the right password is entered, and no new dialog opens
        PreferenceStore.putString("user_password", "12345");
        // A password is already stored, so locking 102 from the long-press popup opens no create
        // dialog.
        channels.getOnItemLongClickListener().onItemLongClick(channels, null, 1, 1);
        SignedIn.popup(R.id.btn_lock).performClick();
        channels.performItemClick(null, 1, 1);
        // The password dialog is captured so the test can check that the right password closes it
        // and that no other dialog replaces it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        SignedIn.dialog(R.id.enter_password, "12345");
        assertEquals(Uri.parse(NEWS_TWO), player.getMedia().getUri());
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertFalse(dialog.isShowing());

        // After the all-channels list (Favorite), a favourite toggled on and off in Sports leaves Sports open
        open(activity, 0, "News One");
        open(activity, 2, "Sports One");
        // Channel 202 is position 1 in Sports. Toggling it on and off keeps Sports' two channels
        // listed.
        for (int favourites : new int[]{1, 0}) {
            SignedIn.toggleFavourite(channels, 1, FAVOURITE_202, favourites);
            assertEquals(2, channels.getAdapter().getCount());
        }

        // A favourite toggled on a search result leaves the results listed
        activity.findViewById(R.id.btn_search).performClick();
        ((SearchView) activity.findViewById(R.id.channel_search_view)).setQuery("Two", true);
        // Kept and reread, so the test relies on the list reusing this adapter for the search
        // results.
        LiveAdapter found = (LiveAdapter) channels.getAdapter();
        SignedIn.await(() -> found.getCount() == 2 && found.getChannel(0).getName().equals("News Two"));
        for (int favourites : new int[]{1, 0}) {
            SignedIn.toggleFavourite(channels, 1, FAVOURITE_202, favourites);
            assertEquals(2, found.getCount());
            assertEquals("News Two", found.getChannel(0).getName());
        }
    }

    @Test
    public void externalScreenOffersDownloadWhenPlayerIsMissingElseHandsItTheStream() {
        Application app = RuntimeEnvironment.getApplication();
        // News is category position 1. Earlier started activities are cleared so that only the
        // click's intent is checked.
        ListView channels = open(external(), 1, "News One");
        shadowOf(app).clearNextStartedActivities();

        // With MX Player not installed, clicking a channel shows the download dialog naming it and
        // starts no activity.
        channels.performItemClick(null, 0, 0);
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_text);
        assertEquals(app.getString(R.string.download_msg, "MX Player"), text.getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());

        // After a package with MX Player's name is installed, the same click starts an intent
        // aimed at that package, with the channel's stream URL as its data.
        PackageInfo mx = new PackageInfo();
        mx.packageName = "com.mxtech.videoplayer.ad";
        shadowOf(app.getPackageManager()).installPackage(mx);
        channels.performItemClick(null, 0, 0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.mxtech.videoplayer.ad", intent.getPackage());
        assertEquals(Uri.parse(NEWS_ONE), intent.getData());
    }

    @Test
    public void favouriteSavedOnExternalScreenIsListedByItsFavouritesCategory() {
        ExternalActivity activity = external();
        ListView channels = open(activity, 2, "Sports One");
        // Favourites Sports Two, which is position 1 in Sports.
        SignedIn.toggleFavourite(channels, 1, FAVOURITE_202, 1);
        // The open list stays the open category's: the favourites list the screen opened on stays out
        assertEquals(2, channels.getAdapter().getCount());

        // Favorite, position 0, now lists only 202, so unfavouriting it from there empties the
        // list.
        open(activity, 0, "Sports Two");
        assertEquals(1, channels.getAdapter().getCount());
        SignedIn.toggleFavourite(channels, 0, FAVOURITE_202, 0);
        assertEquals(0, channels.getAdapter().getCount());
    }

    @Test
    public void vlcNumberKeysDropANumberPastTheListAndPlayTwoDigitsAsOneNumber() {
        // The channel list is waited on first, so that News is loaded before keys are sent.
        LiveActivityVlc activity = Robolectric.buildActivity(LiveActivityVlc.class).setup().get();
        list(activity, R.id.rv_channels);
        MediaPlayer player = ReflectionHelpers.getField(activity, "mediaPlayer");
        // Back closes the menu; on News (two channels) "9" is past the list, and "02" is the second channel
        for (int key : new int[]{KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_2})
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        // Worked case: 9 is past News' two channels and is dropped, then 0 and 2 build "02". The
        // display keeps the leading zero as typed.
        assertEquals("02", ((TextView) activity.findViewById(R.id.input_key)).getText().toString());
        // played about four seconds after the last digit
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three seconds in, 101 still plays. The wait then lets the rest of the delay pass until
        // 102 starts.
        assertEquals(Uri.parse(NEWS_ONE), player.getMedia().getUri());
        SignedIn.await(() -> Uri.parse(NEWS_TWO).equals(player.getMedia().getUri()));
    }

    @Test
    public void screensOpenWithoutNetworkAndLockTheCategoryMovedInTheMenu() {
        // The password is stored first, so locking opens no dialog. The network is cleared before
        // either screen is built.
        PreferenceStore.putString("user_password", "12345");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // On the VLC screen, Sports at position 2 moves up and category id 2 is locked. On the
        // external screen, position 3 is still Kids (id 3), because moving Sports left position 3
        // untouched.
        lockAfterMovingUp(Robolectric.buildActivity(LiveActivityVlc.class).setup().get(), 2, "2");
        lockAfterMovingUp(external(), 3, "3");
        SignedIn.sql("DELETE FROM item_settings_table WHERE origin = 2"); // the next sign-in lists the portal's order, unlocked
    }

    /** Moves the category at the position up and locks it; waits until that category's lock is saved. */
    private static void lockAfterMovingUp(Activity activity, int position, String categoryId) {
        ListView categories = list(activity, R.id.rv_packages);
        // Long-pressing the category opens its popup. Up is pressed first and lock after it on the
        // same popup, so the lock applies to the moved category.
        categories.getOnItemLongClickListener().onItemLongClick(categories, null, position, position);
        SignedIn.popup(R.id.button_up).performClick();
        SignedIn.popup(R.id.btn_lock).performClick();
        // The category id is bound as the query's one parameter.
        SignedIn.await(() -> SignedIn.count("SELECT COUNT(*) FROM item_settings_table WHERE entityId = ?"
                + " AND origin = 2 AND isLocked = 1", categoryId) == 1);
    }

    @Test
    public void vlcVideoIsShownAfterAnEmptyFirstCategoryAndAfterTheScreenStops() {
        SignedIn.sql("UPDATE live_table SET categoryId = 'news' WHERE categoryId = '1'"); // News is empty
        // The controller is kept for the stop/start cycle at the end.
        ActivityController<LiveActivityVlc> controller = Robolectric.buildActivity(LiveActivityVlc.class).setup();
        LiveActivityVlc activity = controller.get();
        // The view model is read by reflection. Waiting for its category channels ensures the
        // empty News list has loaded before Sports is opened.
        LiveChannelViewModel channels = ReflectionHelpers.getField(activity, "channelViewModel");
        SignedIn.await(() -> channels.getCategoryChannels().getValue() != null);

        // The first channel list with a channel plays, with the video views attached
        open(activity, 2, "Sports One");
        // Sports' first channel, 201, is the media, since News had nothing to autoplay.
        MediaPlayer player = ReflectionHelpers.getField(activity, "mediaPlayer");
        Media media = player.getMedia();
        assertNotNull(media);
        assertEquals(Uri.parse("http://127.0.0.1:18080/live/demo/demo1234/201.ts"), media.getUri());
        // The video views must be attached both before and after the pause/stop/start/resume
        // cycle.
        assertTrue(player.getVLCVout().areViewsAttached());
        controller.pause().stop().start().resume();
        assertTrue(player.getVLCVout().areViewsAttached());
        // Moves News' channels back so that later tests find the category filled.
        SignedIn.sql("UPDATE live_table SET categoryId = '1' WHERE categoryId = 'news'");
    }
}
