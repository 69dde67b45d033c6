/*
 * Robolectric tests of the sign-in splash screen against the stub portal. They cover a full
 * sign-in that stores the account fields and downloads every list, a same-day restart that skips
 * the download, the form's rejections and password masking, and a failed list download followed by
 * a retry. Settings rows inserted before sign-in are checked to be merged into the downloaded
 * channel and category rows.
 */
package com.britetro.b4kpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.britetro.b4kpro.activities.MainActivity;
import com.britetro.b4kpro.activities.SplashScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import utils.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    // The database outlives a test: later tests must not inherit the settings saved here
    @After
    public void forgetSavedSettings() {
        SignedIn.sql("DELETE FROM item_settings_table");
    }

    @Test
    public void signInStoresAccountAndListsMergesSettingsAndOpensHomeOncePerDay() throws IOException {
        // The portal is started before anything else in each test.
        SignedIn.portal();
        // A favourite locked channel and a locked, moved category saved before the download
        SignedIn.sql("INSERT INTO item_settings_table (entityId, itemOrder, isFavorite, isLocked, origin) VALUES ('201', 0, 1, 1, 1), ('2', 5, 1, 1, 2)");
        // The row for 201 marks channel 201 as favourite and locked. The row for 2 gives category
        // 2 order 5 and a lock. The download must carry both onto its fresh rows.
        SignedIn.signIn();

        assertEquals("Active", PreferenceStore.getString("status"));
        assertEquals("2035/01/01", PreferenceStore.getString("exp_date"));
        assertEquals("2024/01/01", PreferenceStore.getString("created_at"));
        assertEquals("no", PreferenceStore.getString("is_trial"));
        assertEquals("Welcome to the stub portal", PreferenceStore.getString("message"));
        assertEquals("Europe/London", PreferenceStore.getString("time_zone"));
        // native-lib set the process time zone (TZ) to the server's, as a child process sees it
        assertEquals("Europe/London", new String(new ProcessBuilder("printenv", "TZ").start().getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim());
        // Waited on rather than asserted, so the merge of 201's saved flags has time to land.
        SignedIn.await(() -> SignedIn.count("SELECT COUNT(*) FROM live_table WHERE streamId = 201 AND favorite = 1 AND locked = 1") == 1);
        // Exactly one activity, MainActivity, is started, since the next poll returns null.
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(5, SignedIn.count("SELECT COUNT(*) FROM live_table"));
        // Category 2 takes the saved order 5 and the lock from the settings row.
        assertEquals(1, SignedIn.count("SELECT COUNT(*) FROM liveCat_table WHERE categoryId = '2' AND locked = 1 AND orderId = 5"));
        assertEquals(4, SignedIn.count("SELECT COUNT(*) FROM liveCat_table"));
        assertEquals(3, SignedIn.count("SELECT COUNT(*) FROM vod_table"));
        assertEquals(4, SignedIn.count("SELECT COUNT(*) FROM vodCat_table"));
        assertEquals(2, SignedIn.count("SELECT COUNT(*) FROM series_table"));
        assertEquals(3, SignedIn.count("SELECT COUNT(*) FROM seriesCat_table"));

        // A second start the same day restores the account and opens home without downloading
        SignedIn.sql("DELETE FROM live_table");
        // The live table is emptied first, so a count still at 0 afterwards shows that no download
        // ran.
        SplashScreen again = SignedIn.launch();
        // The restart requests the INTERNET permission, then finishes and opens MainActivity.
        assertEquals(Manifest.permission.INTERNET, shadowOf(again).getLastRequestedPermission().requestedPermissions[0]);
        SignedIn.await(again::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, SignedIn.count("SELECT COUNT(*) FROM live_table"));
    }

    @Test
    public void formRejectsEmptyPasswordExpiredAndUnknownAccountsAndTogglesMasking() {
        SignedIn.portal();
        SplashScreen splash = SignedIn.launch();
        View form = splash.findViewById(R.id.activation_layout);
        TextView message = splash.findViewById(R.id.activation_message);
        EditText password = splash.findViewById(R.id.password_editText);

        // An empty password keeps the form shown with the message hidden.
        SignedIn.activate(splash, "demo", "");
        assertEquals(View.VISIBLE, form.getVisibility());
        assertEquals(View.GONE, message.getVisibility());

        // Expired and unknown accounts each bring the form back with their own message, and no
        // activity is started.
        SignedIn.activate(splash, "expired", "expired123");
        SignedIn.await(() -> form.getVisibility() == View.VISIBLE);
        assertEquals(splash.getString(R.string.activate_expired), message.getText().toString());

        SignedIn.activate(splash, "nobody", "secret");
        SignedIn.await(() -> form.getVisibility() == View.VISIBLE);
        assertEquals(splash.getString(R.string.account_notexist), message.getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Checked shows the password as plain text, and unchecked masks it again.
        CheckBox show = splash.findViewById(R.id.showPassword);
        show.setChecked(true);
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        show.setChecked(false);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void failedListDownloadShowsTheFormAndIsTriedAgainOnTheNextSignIn() {
        SignedIn.portal();
        SplashScreen splash = SignedIn.launch();
        View form = splash.findViewById(R.id.activation_layout);
        // The portal signs this account in but finds none of its lists
        SignedIn.activate(splash, "nolists", "nolists123");
        // The form returns, and a toast reports that the lists could not be fetched.
        SignedIn.await(() -> form.getVisibility() == View.VISIBLE);
        assertEquals(splash.getString(R.string.not_online), ShadowToast.getTextOfLatestToast());
        // The failed download was not the day's: signing in again downloads the lists
        SignedIn.signIn();
    }
}
