package utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

/**
 * Network state, grid column count and the account's premium state.
 */
public class ConnectionChecker {

    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
            return false;
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    // A stored account that is not a trial is premium
    public static boolean isPremium(Context context) {
        return PreferenceStore.getString("is_trial").equals("no");
    }

    // One grid column for every 180dp of screen width
    public static int getColumnCount(Activity activity) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        int columns = (int) (displayMetrics.widthPixels / displayMetrics.density / 180);
        return Math.max(columns, 1);
    }
}
