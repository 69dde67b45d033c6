/*
 * Tests the movie, series and catch-up screens end to end under Robolectric, against the local
 * portal that SignedIn starts, with each test beginning from a signed-in app. Screens are opened
 * through open and intent, which build an activity with an "id" extra: a portal id for the details
 * screens, or "movie", "series" or "onDemand" for StreamsActivity. Lists arrive asynchronously, so
 * most checks wait with SignedIn.await, which runs the main looper until the views or the database
 * reach the expected state. Favourite state is read back by counting rows in item_settings_table,
 * and the player a play button opens is chosen by saving a preference first.
 */
package com.britetro.b4kpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.b4kpro.activities.MovieDetailsActivity;
import com.britetro.b4kpro.activities.SeriesDetailsActivity;
import com.britetro.b4kpro.activities.StreamsActivity;
import com.britetro.b4kpro.activities.VodActivity;
import com.britetro.b4kpro.activities.VodVlcActivity;
import com.britetro.b4kpro.adapter.MovieAdapter;
import com.britetro.b4kpro.adapter.SeriesAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import models.EpisodeItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import utils.PreferenceStore;
import vod.VodViewModel;

@RunWith(RobolectricTestRunner.class)
public class StreamsTest {
    /**
     * Base address of the local portal; stream links are expected to start with it.
     */
    private static final String PORTAL = "http://127.0.0.1:18080/";

    /**
     * Every test needs the account signed in and the lists stored in the database, because the
     * screens read from there.
     */
    @Before
    public void signIn() {
        SignedIn.signIn();
    }

    @Test
    public void moviesByCategorySearchAndClickOpenDetails() {
        // The "movie" id extra makes StreamsActivity show the movie grid.
        StreamsActivity streams = open(StreamsActivity.class, "movie");
        RadioGroup categories = streams.findViewById(R.id.pac_content);
        RecyclerView grid = streams.findViewById(R.id.rv_movies);
        MovieAdapter movies = (MovieAdapter) grid.getAdapter();
        // Favourites, the portal's two, uncategorised; the second one is checked on opening
        SignedIn.await(() -> categories.getChildCount() == 4 && movies.getItemCount() == 2);
        assertEquals("Action", ((TextView) categories.getChildAt(1)).getText().toString());
        assertEquals("UNCATEGORIZED", ((TextView) categories.getChildAt(3)).getText().toString());
        // RadioGroup.check takes a button id, not a child position, so these calls depend on the
        // ids the screen gives its category buttons.
        categories.check(2);
        SignedIn.await(() -> movies.getItemCount() == 1 && movies.getMovie(0).getName().equals("Stub Comedy Movie"));
        categories.check(0);
        SignedIn.await(() -> movies.getItemCount() == 3);

        ((SearchView) streams.findViewById(R.id.search_view)).setQuery("Chase", true);
        // Waits for the RecyclerView's laid-out children as well as the adapter count, because the
        // click below needs a bound child view.
        SignedIn.await(() -> movies.getItemCount() == 1 && grid.getChildCount() == 1);
        assertEquals("Stub Chase", movies.getMovie(0).getName());
        grid.getChildAt(0).performClick();
        // getNextStartedActivity hands back the intent the click started and removes it from the
        // queue; "1002" is the portal id of the clicked movie.
        Intent details = shadowOf(streams).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1002", details.getStringExtra("id"));
    }

    @Test
    public void moviesViewComesBackWithOneSetOfButtonsAndLeavesNoObservers() {
        StreamsActivity streams = open(StreamsActivity.class, "movie");
        // Fetching the ViewModel with the fragment as owner yields the same VodViewModel instance
        // the fragment observes, so its LiveData observers can be checked.
        Fragment fragment = streams.getSupportFragmentManager().findFragmentById(R.id.content);
        VodViewModel movies = ViewModelProviders.of(fragment).get(VodViewModel.class);
        RadioGroup categories = streams.findViewById(R.id.pac_content);
        SignedIn.await(() -> categories.getChildCount() == 4 && grid(streams).getItemCount() == 2);
        // All movies, then a category: only the category's list still feeds the grid
        categories.check(0);
        SignedIn.await(() -> grid(streams).getItemCount() == 3);
        categories.check(2);
        SignedIn.await(() -> grid(streams).getItemCount() == 1);
        // Once a category is checked, the all-movies list must have no observer left; otherwise it
        // could still push its three items into the grid.
        assertFalse(movies.getAllMovies().hasObservers());
        ((SearchView) streams.findViewById(R.id.search_view)).setQuery("Chase", true);
        SignedIn.await(() -> grid(streams).getItemCount() == 1 && grid(streams).getMovie(0).getName().equals("Stub Chase"));

        // The view goes (as onto the back stack) with its observers, and comes back once
        streams.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        // Detaching destroys the fragment's view, so observers tied to that view must be gone with
        // it.
        assertFalse(movies.getSearchResults().hasObservers() || movies.getMoviesByCategory().hasObservers());
        streams.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        // After re-attaching, the view is rebuilt and the grid again shows the two movies of the
        // category checked on opening.
        SignedIn.await(() -> grid(streams).getItemCount() == 2);
        SignedIn.settle();
        // The group is looked up again because the view was rebuilt; after settle it must still
        // hold four buttons, not a second set added on top.
        assertEquals(4, ((RadioGroup) streams.findViewById(R.id.pac_content)).getChildCount());
    }

    @Test
    public void movieDetailsShowInfoToggleFavouriteAndPlayWithChosenPlayer() {
        MovieDetailsActivity details = open(MovieDetailsActivity.class, "1001");
        TextView name = details.findViewById(R.id.md_movie_name);
        SignedIn.await(() -> name.getText().toString().equals("Stub Action Movie"));
        assertEquals("16+", text(details, R.id.md_movie_age));
        assertEquals("2019", text(details, R.id.md_movie_year));
        assertEquals("Action", text(details, R.id.md_movie_genre));
        assertEquals("Dee Director", text(details, R.id.md_movie_director));
        assertEquals("Ann Actor, Bob Actor", text(details, R.id.md_movie_cast));
        assertEquals("A stand-in movie for tests.", text(details, R.id.md_movie_plot));
        // Ratings are floats, so the comparison allows a 0.01 tolerance.
        assertEquals(3.7f, ((RatingBar) details.findViewById(R.id.md_movie_rating)).getRating(), 0.01f);
        assertEquals(View.GONE, details.findViewById(R.id.progressBar).getVisibility());

        // Counts the rows marking movie 1001 as a favourite; it is 1 only after the details screen
        // has written the change.
        String favourites = "SELECT COUNT(*) FROM item_settings_table WHERE entityId = '1001' AND origin = 3 AND isFavorite = 1";
        Button fav = details.findViewById(R.id.md_fav_btn);
        assertEquals("Add to favourites", fav.getText().toString());
        fav.performClick();
        // The label flips at once on click, before the database write, which is why the count is
        // awaited separately.
        assertEquals("Remove from favourites", fav.getText().toString());
        SignedIn.await(() -> SignedIn.count(favourites) == 1);
        fav.performClick();
        assertEquals("Add to favourites", fav.getText().toString());
        SignedIn.await(() -> SignedIn.count(favourites) == 0);

        String link = PORTAL + "movie/demo/demo1234/1001.mp4";
        // Value 1 opens VodActivity and value 0 opens VodVlcActivity; both receive the same link,
        // built as portal, user, password and id plus ".mp4".
        PreferenceStore.saveInt("movies_player", 1);
        assertEquals(link, play(details, R.id.md_play_btn, VodActivity.class).getStringExtra("link"));
        PreferenceStore.saveInt("movies_player", 0);
        assertEquals(link, play(details, R.id.md_play_btn, VodVlcActivity.class).getStringExtra("link"));
        // MX Player is not installed: the store download dialog is offered instead
        PreferenceStore.saveInt("movies_player", 2);
        // Idling first lets the click debouncer accept this click after the previous one.
        shadowOf(Looper.getMainLooper()).idle();
        details.findViewById(R.id.md_play_btn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_text)).getText().toString().startsWith("MX Player"));

        // An id the portal does not know: a toast says the info failed, and play has no stream to hand to VLC
        MovieDetailsActivity unknown = open(MovieDetailsActivity.class, "9999");
        // For id 9999 the info request fails and the screen reports it with this toast.
        SignedIn.await(() -> "Could not load the movie information".equals(ShadowToast.getTextOfLatestToast()));
        // Registers a package named org.videolan.vlc with the package manager, so player 3 has an
        // app to hand the stream to.
        PackageInfo vlc = new PackageInfo();
        vlc.packageName = "org.videolan.vlc";
        shadowOf(unknown.getPackageManager()).installPackage(vlc);
        PreferenceStore.saveInt("movies_player", 3);
        // Clears intents from earlier clicks, so the null check below sees only this click.
        shadowOf(unknown).clearNextStartedActivities();
        unknown.findViewById(R.id.md_play_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets the click debouncer take clicks again
        assertNull(shadowOf(unknown).getNextStartedActivity());
    }

    @Test
    public void detailsScreensLeftBeforeTheirInfoArrivesIgnoreTheLateAnswer() {
        // Each screen is destroyed before its answer is handled; the test passes as long as
        // nothing throws when that answer arrives.
        leave(MovieDetailsActivity.class, "1001");
        leave(SeriesDetailsActivity.class, "5001");
        SignedIn.settle(); // the answers arrive for the destroyed screens
    }

    // Opens a details screen and leaves it (back) before the main looper has run the portal's answer
    private static void leave(Class<? extends Activity> type, String id) {
        // The whole lifecycle runs without idling the main looper, so the portal's answer is still
        // queued when the activity is destroyed.
        Robolectric.buildActivity(type, intent(type, id)).create().start().resume().pause().stop().destroy();
    }

    @Test
    public void seriesDetailsSeasonsEpisodesFavouriteAndSeriesGrid() {
        SeriesDetailsActivity details = open(SeriesDetailsActivity.class, "5001");
        ListView seasons = details.findViewById(R.id.seasons_list);
        ListView episodes = details.findViewById(R.id.episodes_list);
        // Both lists are filled by the same answer, so waiting on both adapters covers the
        // screen's whole load.
        SignedIn.await(() -> seasons.getAdapter() != null && episodes.getAdapter() != null);
        assertEquals("Stub Drama", text(details, R.id.md_movie_name));
        assertEquals("2015", text(details, R.id.md_movie_year));
        assertEquals(2, seasons.getCount());
        assertEquals(2, episodes.getCount());
        // Choosing the second season swaps the episode list to that season's one episode.
        seasons.performItemClick(null, 1, 1);
        assertEquals(1, episodes.getCount());
        assertEquals("Stub Drama S02E01 1", ((EpisodeItem) episodes.getItemAtPosition(0)).getTitle());
        PreferenceStore.saveInt("series_player", 1);
        episodes.performItemClick(null, 0, 0);
        Intent play = shadowOf(details).getNextStartedActivity();
        assertEquals(VodActivity.class.getName(), play.getComponent().getClassName());
        // Series links use the episode id and its extension: portal +
        // "series/demo/demo1234/60003.mkv".
        assertEquals(PORTAL + "series/demo/demo1234/60003.mkv", play.getStringExtra("link"));
        assertEquals("Stub Drama   1", play.getStringExtra("name"));

        Button fav = details.findViewById(R.id.md_fav_btn);
        fav.performClick();
        assertEquals("Remove from favourites", fav.getText().toString());
        String favourite = "SELECT COUNT(*) FROM item_settings_table WHERE entityId = '5001' AND origin = 4 AND isFavorite = 1";
        SignedIn.await(() -> SignedIn.count(favourite) == 1);

        // The series grid: a category, the favourites (-1), a search, a click
        StreamsActivity streams = open(StreamsActivity.class, "series");
        RadioGroup categories = streams.findViewById(R.id.pac_content);
        RecyclerView grid = streams.findViewById(R.id.rv_movies);
        SeriesAdapter series = (SeriesAdapter) grid.getAdapter();
        // The series grid has three category buttons.
        SignedIn.await(() -> categories.getChildCount() == 3 && series.getItemCount() > 0);
        categories.check(2);
        SignedIn.await(() -> series.getItemCount() == 1 && series.getItem(0).getName().equals("Stub Nature"));
        categories.check(0);
        // Button id 0 lists the favourites, here only the series just marked on the details
        // screen.
        SignedIn.await(() -> series.getItemCount() == 1 && series.getItem(0).getName().equals("Stub Drama"));
        // Removing the favourite while another category is checked leaves that category's grid
        categories.check(2);
        SignedIn.await(() -> series.getItemCount() == 1 && series.getItem(0).getName().equals("Stub Nature"));
        fav.performClick();
        SignedIn.await(() -> SignedIn.count(favourite) == 0);
        SignedIn.settle();
        // Removing a favourite while another category is checked must not replace that category's
        // grid; it still shows one series after settle.
        assertEquals(1, series.getItemCount());
        ((SearchView) streams.findViewById(R.id.search_view)).setQuery("Nature", true);
        // The child count is awaited as well, because the click below needs a laid-out child.
        SignedIn.await(() -> series.getItemCount() == 1 && series.getItem(0).getName().equals("Stub Nature") && grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        Intent next = shadowOf(streams).getNextStartedActivity();
        assertEquals(SeriesDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5002", next.getStringExtra("id"));
    }

    @Test
    public void seriesViewComesBackWithOneSetOfButtonsAndOneCategoryOpensIt() {
        StreamsActivity streams = open(StreamsActivity.class, "series");
        Fragment fragment = streams.getSupportFragmentManager().findFragmentById(R.id.content);
        SignedIn.await(() -> ((RadioGroup) streams.findViewById(R.id.pac_content)).getChildCount() == 3);
        streams.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        streams.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        SignedIn.settle();
        RadioGroup shown = streams.findViewById(R.id.pac_content);
        // After the view is rebuilt it must hold three buttons again, with the second child
        // checked as on opening.
        assertEquals(3, shown.getChildCount());
        assertTrue(((RadioButton) shown.getChildAt(1)).isChecked());

        // A portal with no series categories leaves the favourites alone, and they open
        SignedIn.sql("DELETE FROM seriesCat_table WHERE categoryId <> '-1'");
        // Only the favourites category is left in the database, so a newly opened screen shows a
        // single button.
        RadioGroup categories = open(StreamsActivity.class, "series").findViewById(R.id.pac_content);
        SignedIn.await(() -> categories.getChildCount() == 1);
        // The favourites button, id 0, is checked, so the screen opens on it.
        assertEquals(0, categories.getCheckedRadioButtonId());
    }

    @Test
    public void catchUpListsArchiveChannelsAndPlaysTimeshift() throws ParseException {
        // Value 0 makes catch-up play through VodVlcActivity.
        PreferenceStore.saveInt("ondemand_player", 0);
        StreamsActivity streams = open(StreamsActivity.class, "onDemand");
        RecyclerView grid = streams.findViewById(R.id.movies_list_recycler);
        // The catch-up grid lists two archive channels, and the click below needs both laid out.
        SignedIn.await(() -> grid.getAdapter().getItemCount() == 2 && grid.getChildCount() == 2);
        grid.getChildAt(1).performClick();
        Intent play = shadowOf(streams).getNextStartedActivity();
        assertEquals(VodVlcActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("Sports One", play.getStringExtra("name"));
        // The pattern fixes everything in the timeshift link except the start, which is written as
        // date, colon, then hour and minute joined by a hyphen.
        assertTrue(play.getStringExtra("link"), play.getStringExtra("link")
                .matches(PORTAL + "timeshift/demo/demo1234/1380/\\d{4}-\\d\\d-\\d\\d:\\d\\d-\\d\\d/201\\.m3u8"));

        // The start is 23 hours back in GMT+1, whatever the device's zone
        TimeZone device = TimeZone.getDefault();
        // Tokyo lies hours away from GMT+1, so a start worked out in the device zone would miss
        // the two-minute window below.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        try {
            grid.getChildAt(1).performClick();
            String start = shadowOf(streams).getNextStartedActivity().getStringExtra("link").split("/")[7];
            // kk is the hour from 1 to 24.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd:kk-mm");
            format.setTimeZone(TimeZone.getTimeZone("GMT+01:00"));
            long back = System.currentTimeMillis() - format.parse(start).getTime();
            // The start must be 23 hours before now, give or take two minutes, to allow for the
            // time the test takes.
            assertTrue(start, Math.abs(back - TimeUnit.HOURS.toMillis(23)) < TimeUnit.MINUTES.toMillis(2));
        } finally {
            // Restores the device zone so later tests are not run in Tokyo time.
            TimeZone.setDefault(device);
        }
    }

    private static <T extends Activity> T open(Class<T> type, String id) {
        // setup takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(type, intent(type, id)).setup().get();
    }

    private static Intent intent(Class<? extends Activity> type, String id) {
        // setClassName names the app package and the activity, so Robolectric starts that activity
        // with the given extra.
        return new Intent(Intent.ACTION_MAIN).putExtra("id", id).setClassName("com.britetro.b4kpro", type.getName());
    }

    private static MovieAdapter grid(StreamsActivity streams) {
        // The adapter is looked up on each call, because re-attaching the fragment builds a new
        // RecyclerView.
        return (MovieAdapter) ((RecyclerView) streams.findViewById(R.id.rv_movies)).getAdapter();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent play(Activity activity, int button, Class<?> player) {
        // Idles first so the click debouncer accepts the press after any earlier click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Fails unless the click started the expected player, then returns the intent so callers
        // can check its link.
        assertEquals(player.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
