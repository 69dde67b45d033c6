/*
 * The start (not a test): runs the app under Robolectric (the Android host here) from its launcher SplashScreen
 * against the stub portal, signs in with the account given (-Duser=.. -Dpass=..; default: the stub data's active
 * account) and prints what the screen it reaches shows. Run it with the README's start command.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.britetro.b4kpro.R;
import com.britetro.b4kpro.activities.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import portal.PortalStub;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        PortalStub.start(PortalStub.PORT);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(splash).getNextStartedActivity(); // the system's permission dialog
        splash.onRequestPermissionsResult(1, new String[]{Manifest.permission.INTERNET}, new int[]{PackageManager.PERMISSION_GRANTED});
        ((EditText) splash.findViewById(R.id.username_editText)).setText(System.getProperty("user", "demo"));
        ((EditText) splash.findViewById(R.id.password_editText)).setText(System.getProperty("pass", "demo1234"));
        splash.findViewById(R.id.activate_btn).performClick();
        Activity shown = splash;
        run(100);
        for (int i = 0; i < 300 && !splash.isFinishing() && splash.findViewById(R.id.loading).isShown(); i++)
            run(100);
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next != null) {
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            run(2000);
        }
        System.out.println("== " + shown.getClass().getSimpleName() + " ==");
        print(shown.getWindow().getDecorView());
        if (ShadowToast.getTextOfLatestToast() != null)
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static void run(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Thread.sleep(20);
    }

    private static void print(View view) {
        if (!view.isShown())
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
