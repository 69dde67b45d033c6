/*
 * Robolectric tests of the live TV screen that plays through ExoPlayer. Each test signs in against
 * the local stub portal, opens LiveActivity, and waits until a stream is loaded before acting. The
 * tests drive the screen through its category list, channel list, number keys, long-press popups,
 * password dialogs and search view. They then check the player's media URI, the on-screen labels
 * and the rows written to item_settings_table. The fields hold the one activity opened in setup,
 * and the helpers read the playing URI and the label texts from it.
 */
package com.britetro.b4kpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.britetro.b4kpro.activities.LiveActivity;
import com.britetro.b4kpro.adapter.LiveAdapter;
import com.britetro.b4kpro.adapter.LiveCatAdapter;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import utils.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {
    /**
     * Stream URL prefix. A channel's URL is this prefix plus its stream id and ".ts", so the first
     * News channel, stream 101, plays LIVE + "101.ts".
     */
    private static final String LIVE = "http://127.0.0.1:18080/live/demo/demo1234/";

    /**
     * Kept so a test can run the same activity through pause, stop, start and resume.
     */
    private ActivityController<LiveActivity> controller;
    private LiveActivity activity;
    private ListView channels;

    /**
     * Signs in before the activity is built. It then waits until autoplay has given the player a
     * media source, so each test starts with a channel already playing.
     */
    @Before
    public void openLiveTv() {
        SignedIn.signIn();
        controller = Robolectric.buildActivity(LiveActivity.class).setup();
        activity = controller.get();
        channels = activity.findViewById(R.id.rv_channels);
        SignedIn.await(() -> playing() != null);
    }

    /**
     * Returns null both when the player view has no player yet and when the player has no media
     * source, so a wait can poll this before playback starts.
     */
    private Uri playing() {
        SimpleExoPlayer player = (SimpleExoPlayer) ((PlayerView) activity.findViewById(R.id.player_view)).getPlayer();
        return player == null || player.getMediaSource() == null ? null : player.getMediaSource().getUri();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sends only a key-down event, straight to the activity, as a remote press would arrive.
     */
    private void key(int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    /**
     * The screen opens on category position 1 (News), not position 0 (Favorite), and autoplays
     * News' first channel, 101, labelled with the padded number 001.
     */
    @Test
    public void opensOnSecondCategoryPlaysItsFirstChannelAndShowsDecodedEpg() {
        // Favorite, News, Sports, Kids
        assertEquals(4, ((ListView) activity.findViewById(R.id.rv_packages)).getAdapter().getCount());
        assertEquals(Uri.parse(LIVE + "101.ts"), playing());
        assertEquals("001", text(R.id.channelNumber));
        assertEquals("News One", text(R.id.channelName));
        assertEquals("News", text(R.id.channelGroup));
        SignedIn.await(() -> text(R.id.egp_title).length() > 0);
        assertEquals("Morning News", text(R.id.egp_title));
        assertEquals("The news of the morning.", text(R.id.egp_description));

        // A category, then "Favorite" (all channels): toggling a favourite keeps that list open
        ListView categories = activity.findViewById(R.id.rv_packages);
        // Position 2 is Sports, which lists two channels. Position 0, Favorite, then lists all
        // five channels.
        categories.performItemClick(null, 2, 2);
        SignedIn.await(() -> channels.getAdapter().getCount() == 2);
        categories.performItemClick(null, 0, 0);
        SignedIn.await(() -> channels.getAdapter().getCount() == 5);
        // Toggles channel 101 on and then off; the last argument is the row count the query should
        // reach after each toggle (1, then 0). The list must stay at five both times instead of
        // shrinking to the favourites.
        for (int favourites : new int[]{1, 0}) {
            SignedIn.toggleFavourite(channels, 0, "SELECT COUNT(*) FROM item_settings_table"
                    + " WHERE entityId = '101' AND origin = 1 AND isFavorite = 1", favourites);
            assertEquals(5, channels.getAdapter().getCount());
        }
    }

    @Test
    public void numberKeysZapAndLockedChannelNeedsThePassword() {
        // News has two channels, so 9 is past the list and the screen reports that no such channel
        // exists.
        key(KeyEvent.KEYCODE_9);
        assertEquals("No exist data", text(R.id.input_key));
        // The number past the list is dropped, so the next digit starts a new one
        key(KeyEvent.KEYCODE_2);
        assertEquals("2", text(R.id.input_key));
        // Down moves playback from 101 to 102 at once, with no wait.
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(Uri.parse(LIVE + "102.ts"), playing());
        // A lone digit 1 selects channel 101 only after the entry delay, so the test waits for it
        // instead of asserting.
        key(KeyEvent.KEYCODE_1);
        SignedIn.await(() -> Uri.parse(LIVE + "101.ts").equals(playing()));

        // Long-pressing position 1 (channel 102) and choosing lock, with no password stored yet,
        // first asks the user to create one.
        channels.getOnItemLongClickListener().onItemLongClick(channels, null, 1, 1);
        SignedIn.popup(R.id.btn_lock).performClick();
        assertEquals(activity.getString(R.string.create_pass), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString());
        // A four-digit password is refused with the five-digit toast, and then 12345 is saved.
        SignedIn.dialog(R.id.save_password, "1234", "1234");
        assertEquals(activity.getString(R.string.pass_only_5_digits), ShadowToast.getTextOfLatestToast());
        SignedIn.dialog(R.id.save_password, "12345", "12345");
        // The popup is opened again now that a password exists, so this time the lock on 102 is
        // written.
        channels.getOnItemLongClickListener().onItemLongClick(channels, null, 1, 1);
        SignedIn.popup(R.id.btn_lock).performClick();
        SignedIn.await(() -> SignedIn.count("SELECT COUNT(*) FROM item_settings_table"
                + " WHERE entityId = '102' AND origin = 1 AND isLocked = 1") == 1);

        // Clicking the locked 102 asks for the password. A wrong entry leaves 101 playing, and the
        // right one switches playback to 102.
        channels.performItemClick(null, 1, 1);
        SignedIn.dialog(R.id.enter_password, "54321");
        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
        assertEquals(Uri.parse(LIVE + "101.ts"), playing());
        channels.performItemClick(null, 1, 1);
        SignedIn.dialog(R.id.enter_password, "12345");
        assertEquals(Uri.parse(LIVE + "102.ts"), playing());

        // Two digits make one number, played about four seconds after the last one
        key(KeyEvent.KEYCODE_0);
        // Worked case: 0 then 1 form 01, which is channel 101. After three seconds 102 still
        // plays, and 101 starts only once the rest of the delay has passed.
        key(KeyEvent.KEYCODE_1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Uri.parse(LIVE + "102.ts"), playing());
        SignedIn.await(() -> Uri.parse(LIVE + "101.ts").equals(playing()));
    }

    /**
     * The player is read by reflection from the field "player". It must exist after the
     * stop/resume cycle and play the same URI as before.
     */
    @Test
    public void playerComesBackAfterStopAndScreenOpensWithoutNetwork() {
        Uri played = playing();
        controller.pause().stop().start().resume();
        assertNotNull(ReflectionHelpers.getField(activity, "player"));
        assertEquals(played, playing());

        // With no active network, a freshly built screen must still list its four categories.
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(network).setActiveNetworkInfo(null);
        ListView categories = Robolectric.buildActivity(LiveActivity.class).setup().get().findViewById(R.id.rv_packages);
        SignedIn.await(() -> categories.getAdapter().getCount() == 4);
    }

    /**
     * Covers search, favourites toggled in search and category views, the programme shown for a
     * search result, and moving then locking a category.
     */
    @Test
    public void searchFindsByNameAndFavouriteAndCategoryOrderAreSaved() {
        activity.findViewById(R.id.btn_search).performClick();
        ((SearchView) activity.findViewById(R.id.channel_search_view)).setQuery("Two", true);
        // The adapter is kept and reread later, so the test relies on the list keeping this same
        // adapter object while its contents change.
        LiveAdapter found = (LiveAdapter) channels.getAdapter();
        // "Two" matches News Two and Sports Two, listed in category order.
        SignedIn.await(() -> found.getCount() == 2 && found.getChannel(0).getName().equals("News Two"));
        assertEquals("Sports Two", found.getChannel(1).getName());

        // Favouriting result 1 (202) must leave both search results in place.
        SignedIn.toggleFavourite(channels, 1, "SELECT COUNT(*) FROM item_settings_table"
                + " WHERE entityId = '202' AND origin = 1 AND isFavorite = 1", 1);
        assertEquals(2, found.getCount());
        assertEquals("News Two", found.getChannel(0).getName());
        assertEquals("Sports Two", found.getChannel(1).getName());

        // A clicked result opens its category, and a favourite toggled there leaves that category open
        channels.performItemClick(null, 1, 1);
        // Clicking Sports Two switches the list to the Sports category, whose first channel is
        // Sports One.
        SignedIn.await(() -> "Sports One".equals(found.getChannel(0).getName()));
        // Unfavouriting 202 inside Sports keeps both Sports channels listed.
        SignedIn.toggleFavourite(channels, 1, "SELECT COUNT(*) FROM item_settings_table"
                + " WHERE entityId = '202' AND origin = 1 AND isFavorite = 1", 0);
        assertEquals(2, found.getCount());
        assertEquals("Sports One", found.getChannel(0).getName());

        // A result played from the search shows its own programme, though the list turns to its category
        activity.findViewById(R.id.btn_search).performClick();
        ((SearchView) activity.findViewById(R.id.channel_search_view)).setQuery("One", true);
        // "One" matches three channels, and position 1 of the results is Sports One.
        SignedIn.await(() -> found.getCount() == 3 && "Sports One".equals(found.getChannel(1).getName()));
        channels.performItemClick(null, 1, 1);
        // Match Live is Sports One's programme, so the EPG follows the clicked result and not the
        // category's first channel.
        SignedIn.await(() -> "Match Live".equals(text(R.id.egp_title)));

        ListView categories = activity.findViewById(R.id.rv_packages);
        // Long-pressing position 2 (Sports) and pressing up moves it to position 1, saved as
        // itemOrder 1 for category id 2 with origin 2.
        categories.getOnItemLongClickListener().onItemLongClick(categories, null, 2, 2);
        SignedIn.popup(R.id.button_up).performClick();
        SignedIn.await(() -> SignedIn.count("SELECT COUNT(*) FROM item_settings_table"
                + " WHERE entityId = '2' AND origin = 2 AND itemOrder = 1") == 1);
        SignedIn.await(() -> "Sports".equals(((LiveCatAdapter) categories.getAdapter()).getCategory(1).getName()));
        // The lock acts on the category moved, not on the one now at its old place
        PreferenceStore.putString("user_password", "12345");
        // The lock button is on the same popup that moved Sports up.
        SignedIn.popup(R.id.btn_lock).performClick();
        SignedIn.await(() -> SignedIn.count("SELECT COUNT(*) FROM item_settings_table"
                + " WHERE entityId = '2' AND origin = 2 AND isLocked = 1") == 1);
    }
}
