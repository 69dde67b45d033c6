package com.britetro.b4kpro;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.britetro.b4kpro.activities.MainActivity;
import com.britetro.b4kpro.activities.SplashScreen;
import com.britetro.b4kpro.database.AppDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import portal.PortalStub;

/** Test support: the stub portal, and the app signed in through SplashScreen as a user does it. */
public class SignedIn {
    static final String USER = "demo";
    static final String PASSWORD = "demo1234";

    /** Starts the stub portal once per JVM. */
    static void portal() {
        try {
            PortalStub.start(PortalStub.PORT);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs in with the stub's active account; returns when home is opened and the lists are stored. */
    static void signIn() {
        portal();
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
        SplashScreen splash = grant(controller.get());
        activate(splash, USER, PASSWORD);
        await(() -> splash.isFinishing() && count("SELECT COUNT(*) FROM live_table") > 0);
        Intent next = shadowOf(splash).peekNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(MainActivity.class.getName()))
            throw new AssertionError("sign-in did not open MainActivity");
        controller.pause().stop().destroy(); // as the system does with a finished activity
    }

    /** Opens SplashScreen and answers its permission request with "granted". */
    static SplashScreen launch() {
        return grant(Robolectric.buildActivity(SplashScreen.class).setup().get());
    }

    private static SplashScreen grant(SplashScreen splash) {
        shadowOf(splash).getNextStartedActivity(); // the system's permission dialog
        splash.onRequestPermissionsResult(1, new String[]{Manifest.permission.INTERNET},
                new int[]{PackageManager.PERMISSION_GRANTED});
        return splash;
    }

    /** Types the account into the form and presses Activate. */
    static void activate(SplashScreen splash, String user, String password) {
        ((EditText) splash.findViewById(R.id.username_editText)).setText(user);
        ((EditText) splash.findViewById(R.id.password_editText)).setText(password);
        splash.findViewById(R.id.activate_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and its clock) until done holds; fails after 60 s. */
    static void await(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean())
                return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** A view of the popup window shown last. */
    static View popup(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** Long-presses a channel, presses Favourite, waits until the query counts the favourites given, then settles. */
    static void toggleFavourite(ListView channels, int position, String favouriteCount, int favourites) {
        channels.getOnItemLongClickListener().onItemLongClick(channels, null, position, position);
        popup(R.id.btn_favorite).performClick();
        await(() -> count(favouriteCount) == favourites);
        settle();
    }

    /** Types the password (and its confirmation, when given) into the dialog shown last and presses the button. */
    static void dialog(int button, String... passwords) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.password)).setText(passwords[0]);
        if (passwords.length > 1)
            ((EditText) dialog.findViewById(R.id.confirm_password)).setText(passwords[1]);
        dialog.findViewById(button).performClick();
    }

    /** Runs the main looper for a second, so that every list a change refreshes has arrived. */
    static void settle() {
        long end = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > end);
    }

    /** Runs a statement on the app's database. */
    static void sql(String statement) {
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase().execSQL(statement);
    }

    /** The first column of the first row of a query on the app's database. */
    static int count(String sql, Object... args) {
        try (Cursor cursor = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
                .getOpenHelper().getReadableDatabase().query(sql, args)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }
}
