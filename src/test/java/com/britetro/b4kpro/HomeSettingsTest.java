/*
 * Robolectric end-to-end tests of the home and settings screens, each starting after
 * SignedIn.signIn runs. The first drives MainActivity: it waits for the latest rows, checks the
 * account and expiry texts for three stored expiry values, clicks each tile and reads back the
 * activity and id extra it started, then works through the back and exit dialogs. The second
 * drives SettingsActivity through player choices, the parental password rules, the run-on-boot
 * switch and a reset, then opens home on the emptied database. Helpers pump the main looper so
 * posted work and dialogs settle before each assert.
 */
package com.britetro.b4kpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import com.britetro.b4kpro.activities.ExternalActivity;
import com.britetro.b4kpro.activities.LiveActivity;
import com.britetro.b4kpro.activities.LiveActivityVlc;
import com.britetro.b4kpro.activities.MainActivity;
import com.britetro.b4kpro.activities.MovieDetailsActivity;
import com.britetro.b4kpro.activities.SeriesDetailsActivity;
import com.britetro.b4kpro.activities.SettingsActivity;
import com.britetro.b4kpro.activities.SplashScreen;
import com.britetro.b4kpro.activities.StreamsActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import utils.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class HomeSettingsTest {

    @Before
    public void signIn() {
        SignedIn.signIn();
    }

    @Test
    public void homeShowsAccountLatestRowsAndRoutesMenuAndExit() {
        // setup() takes the activity through create, start and resume, so its views are laid out.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        RecyclerView movies = home.findViewById(R.id.rv_latest_movies);
        RecyclerView series = home.findViewById(R.id.rv_latest_series);
        View onDemand = home.findViewById(R.id.lil_ondemand);
        // Waits until both rows have laid-out children and hold exactly 3 movies and 2 series, and
        // the on-demand tile is visible.
        SignedIn.await(() -> movies.getChildCount() > 0 && movies.getAdapter().getItemCount() == 3
                && series.getChildCount() > 0 && series.getAdapter().getItemCount() == 2 && onDemand.getVisibility() == View.VISIBLE);
        TextView expiry = home.findViewById(R.id.account_valid);
        assertEquals("Expire in:\n 2035/01/01", expiry.getText().toString());
        assertEquals("Welcome to the stub portal", ((TextView) home.findViewById(R.id.messages_txt_view)).getText().toString());
        // The expiry is set to now plus 5 days (432000 s) plus 600 s. The extra 10 minutes keeps
        // the whole-day count at 5 even if a few seconds pass before updateExpiryText runs.
        PreferenceStore.putString("exp_date_long", String.valueOf(System.currentTimeMillis() / 1000 + 5 * 86400 + 600));
        home.updateExpiryText();
        assertEquals("Expire in:\n 5 days", expiry.getText().toString());
        // An exp_date of "Forever" gives "Unlimited" even though exp_date_long still holds a date.
        PreferenceStore.putString("exp_date", "Forever");
        home.updateExpiryText();
        assertEquals("Expire in:\nUnlimited", expiry.getText().toString());

        // Newest first; a click opens the item's details
        assertEquals("1003", click(home, movies.getChildAt(0), MovieDetailsActivity.class).getStringExtra("id"));
        assertEquals("5002", click(home, series.getChildAt(0), SeriesDetailsActivity.class).getStringExtra("id"));
        // Each section tile opens StreamsActivity, and the id extra ("movie", "series" or
        // "onDemand") selects the section.
        assertEquals("movie", click(home, home.findViewById(R.id.lil_movies), StreamsActivity.class).getStringExtra("id"));
        assertEquals("series", click(home, home.findViewById(R.id.lil_series), StreamsActivity.class).getStringExtra("id"));
        assertEquals("onDemand", click(home, onDemand, StreamsActivity.class).getStringExtra("id"));
        click(home, home.findViewById(R.id.lil_settings), SettingsActivity.class);
        click(home, home.findViewById(R.id.lil_live), LiveActivity.class);
        // The live_player value chooses the live screen: before it is set here the tile opens
        // LiveActivity, 0 opens LiveActivityVlc and 2 opens ExternalActivity.
        PreferenceStore.saveInt("live_player", 0);
        click(home, home.findViewById(R.id.lil_live), LiveActivityVlc.class);
        PreferenceStore.saveInt("live_player", 2);
        click(home, home.findViewById(R.id.lil_live), ExternalActivity.class);

        home.onBackPressed();
        // Back opens a confirm dialog; cancel must close it and leave home running.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.cancel_button).performClick();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(home.isFinishing());
        // null skips the class check, because the exit tile opens a dialog instead of starting a
        // screen.
        click(home, home.findViewById(R.id.lil_exit), null);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.yes_button).performClick();
        // Only the yes button of the exit dialog finishes the activity.
        assertTrue(home.isFinishing());
        controller.pause().stop().destroy(); // as the system does with a finished activity
    }

    @Test
    public void settingsSavePlayersCheckParentalPasswordAndResetTheApp() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Lets posted work run so the account text is filled in before it is read.
        idle();
        assertEquals(SignedIn.USER, ((TextView) settings.findViewById(R.id.tv_userCode)).getText().toString());
        NavigationView menu = settings.findViewById(R.id.settings_navigation);
        // Opens the players page through the menu, as a tap on its item would.
        menu.getMenu().performIdentifierAction(R.id.menu_player, 0);
        idle();
        int[] spinners = {R.id.spinner_live, R.id.spinner_movies, R.id.spinner_series, R.id.spinner_ondemand};
        String[] keys = {"live_player", "movies_player", "series_player", "ondemand_player"};
        // i % 2 * 2 gives 0, 2, 0, 2 for the four spinners, so neighbouring keys get different
        // choices.
        for (int i = 0; i < 4; i++)
            ((Spinner) settings.findViewById(spinners[i])).setSelection(i % 2 * 2);
        // Saving may lag behind the selection, so this waits for series_player (the third spinner,
        // expected 0) before checking all four keys. -1 stands for "not saved".
        SignedIn.await(() -> PreferenceStore.preferences.getInt("series_player", -1) == 0);
        for (int i = 0; i < 4; i++)
            assertEquals(keys[i], i % 2 * 2, PreferenceStore.preferences.getInt(keys[i], -1));
        // The players' view comes back (as from the back stack) with the three names once
        Fragment players = settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Detaching and reattaching rebuilds the fragment's view, as returning from the back stack
        // would.
        settings.getSupportFragmentManager().beginTransaction().detach(players).commitNow();
        settings.getSupportFragmentManager().beginTransaction().attach(players).commitNow();
        // Three entries after the rebuild means the player names were not appended a second time.
        assertEquals(3, ((Spinner) settings.findViewById(R.id.spinner_live)).getCount());

        menu.getMenu().performIdentifierAction(R.id.menu_user_settings, 0);
        idle();
        // Seeds the stored password that the "old password" field is checked against.
        PreferenceStore.putString("user_password", "12345");
        // Row i pairs with toast i: a wrong old password, an empty new one, "abcd", a mismatched
        // confirmation, and finally a valid change.
        String[][] tries = {{"54321", "abcdef", "abcdef"}, {"12345", "", ""}, {"12345", "abcd", "abcd"},
                {"12345", "abcdef", "abcdeg"}, {"12345", "abcdef", "abcdef"}};
        int[] toasts = {R.string.wrong_old_password, R.string.pass_not_empty, R.string.pass_only_5_digits,
                R.string.pass_must_be_same, R.string.password_saved};
        for (int i = 0; i < tries.length; i++) {
            ((EditText) settings.findViewById(R.id.old_password)).setText(tries[i][0]);
            ((EditText) settings.findViewById(R.id.password)).setText(tries[i][1]);
            ((EditText) settings.findViewById(R.id.confirm_password)).setText(tries[i][2]);
            // Each save is followed by idle so its toast is posted before it is read.
            settings.findViewById(R.id.save_password).performClick();
            idle();
            assertEquals(settings.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
        }
        // Only the last, accepted try changes the stored password.
        assertEquals("abcdef", PreferenceStore.getString("user_password"));
        settings.findViewById(R.id.runOnStart).performClick();
        // A single click ticks the box and stores runOnStartUp as true.
        assertTrue(PreferenceStore.preferences.getBoolean("runOnStartUp", false));
        // A boot opens the sign-in screen in a new task while the box is ticked, and nothing after
        Application app = RuntimeEnvironment.getApplication();
        // Clears earlier starts so the next intent read can only come from the boot broadcast.
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        Intent boot = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), boot.getComponent().getClassName());
        // The receiver has no activity to start from, so the intent needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((boot.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // A second click unticks the box, and the next boot must start nothing.
        settings.findViewById(R.id.runOnStart).performClick();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        // Reset asks for the parental password first, then clears the account and the lists
        settings.findViewById(R.id.reset_btn).performClick();
        // The first dialog asks for the parental password. The one fetched after its button is the
        // yes/no confirmation.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ask.findViewById(R.id.password)).setText("abcdef");
        // "abcdef" is the password stored by the loop above.
        ask.findViewById(R.id.enter_password).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.yes_button).performClick();
        idle();
        // After the reset the username is empty, vod_table has no rows, the sign-in screen is
        // started and settings finishes.
        assertEquals("", PreferenceStore.getString("username"));
        assertEquals(0, SignedIn.count("SELECT COUNT(*) FROM vod_table"));
        assertEquals(SplashScreen.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());

        // Home on the emptied database has no featured movie to ask about, and stays open
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the paused main looper clock by 2 seconds so delayed tasks posted by home also
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        SignedIn.settle();
        // With no featured movie stored, home must not close itself.
        assertFalse(home.isFinishing());
    }

    private static void idle() {
        // Runs only the tasks already due on the main looper; it does not move the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view of home; returns the screen it started, which must be of the class given. */
    private static Intent click(MainActivity home, View view, Class<?> screen) {
        // Clicks the view and then idles, so a screen started by a posted task is also recorded.
        view.performClick();
        idle();
        // getNextStartedActivity removes the intent it returns, so each click reads only the
        // screen it started itself.
        Intent started = shadowOf(home).getNextStartedActivity();
        if (screen != null)
            assertEquals(screen.getName(), started.getComponent().getClassName());
        // Returns null when nothing was started, which only the null-screen case accepts.
        return started;
    }
}
