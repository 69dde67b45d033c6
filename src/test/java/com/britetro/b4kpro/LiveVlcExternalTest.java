package com.britetro.b4kpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.britetro.b4kpro.activities.ExternalActivity;
import com.britetro.b4kpro.activities.LiveActivityVlc;
import com.britetro.b4kpro.adapter.LiveAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.videolan.libvlc.MediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class LiveVlcExternalTest {
    private static final String NEWS_ONE = "http://127.0.0.1:18080/live/demo/demo1234/101.ts";

    @Before
    public void signIn() {
        SignedIn.signIn();
    }

    private static ListView list(Activity activity, int id) {
        ListView list = activity.findViewById(id);
        SignedIn.await(() -> list.getAdapter().getCount() > 0);
        return list;
    }

    /** Opens the external-player screen once its first list (the favourites) has arrived. */
    private static ExternalActivity external() {
        ExternalActivity activity = Robolectric.buildActivity(ExternalActivity.class).setup().get();
        SignedIn.await(() -> !(Boolean) ReflectionHelpers.getField(activity, "initialLoad"));
        return activity;
    }

    /** Opens a category and waits until its own channels are listed. */
    private static ListView open(Activity activity, int category, String firstChannel) {
        list(activity, R.id.rv_packages).performItemClick(null, category, category);
        ListView channels = activity.findViewById(R.id.rv_channels);
        SignedIn.await(() -> channels.getAdapter().getCount() > 0
                && firstChannel.equals(((LiveAdapter) channels.getAdapter()).getChannel(0).getName()));
        return channels;
    }

    @Test
    public void vlcScreenAutoplaysFirstChannelOfSecondCategoryAndShowsDecodedEpg() {
        LiveActivityVlc activity = Robolectric.buildActivity(LiveActivityVlc.class).setup().get();
        ListView channels = list(activity, R.id.rv_channels);
        // Favorite, News, Sports, Kids
        assertEquals(4, list(activity, R.id.rv_packages).getAdapter().getCount());
        MediaPlayer player = ReflectionHelpers.getField(activity, "mediaPlayer");
        assertEquals(Uri.parse(NEWS_ONE), player.getMedia().getUri());

        channels.performItemClick(null, 0, 0);
        TextView title = activity.findViewById(R.id.egp_title);
        SignedIn.await(() -> title.getText().length() > 0);
        assertEquals("Morning News", title.getText().toString());
        assertEquals("News One", ((TextView) activity.findViewById(R.id.channelName)).getText().toString());
    }

    @Test
    public void externalScreenOffersDownloadWhenPlayerIsMissingElseHandsItTheStream() {
        Application app = RuntimeEnvironment.getApplication();
        ListView channels = open(external(), 1, "News One");
        shadowOf(app).clearNextStartedActivities();

        channels.performItemClick(null, 0, 0);
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_text);
        assertEquals(app.getString(R.string.download_msg, "MX Player"), text.getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());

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
        ListView channels = open(external(), 2, "Sports One");
        channels.getOnItemLongClickListener().onItemLongClick(channels, null, 1, 1);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_favorite).performClick();
        SignedIn.await(() -> SignedIn.count("SELECT COUNT(*) FROM item_settings_table"
                + " WHERE entityId = '202' AND origin = 1 AND isFavorite = 1") == 1);

        ListView favourites = list(external(), R.id.rv_channels);
        assertEquals(1, favourites.getAdapter().getCount());
        assertEquals("Sports Two", ((LiveAdapter) favourites.getAdapter()).getChannel(0).getName());
    }
}
