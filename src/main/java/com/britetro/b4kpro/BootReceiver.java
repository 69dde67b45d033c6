package com.britetro.b4kpro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.britetro.b4kpro.activities.SplashScreen;

/**
 * Opens the app when the device has booted, if "Run on start-up" is ticked in the user settings.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context.getSharedPreferences("user_info", 0).getBoolean("runOnStartUp", false)) {
            context.startActivity(new Intent(context, SplashScreen.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
