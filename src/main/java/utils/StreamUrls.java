/*
 * Joins portal_url directly to path segments and query parameters, so portal_url has to end with a
 * slash. Every action URL starts from getLoginUrl, and values are appended exactly as passed. With
 * username u and password p, seriesInfoUrl("9") gives portal +
 * player_api.php?username=u&password=p&action=get_series_info&series_id=9.
 */
package utils;

import com.britetro.b4kpro.QuickPlayerApp;
import com.britetro.b4kpro.R;

/**
 * Builds every portal URL from the string resource portal_url and the stored username and password.
 */
public class StreamUrls {

    private static String portal() {
        return QuickPlayerApp.getInstance().getString(R.string.portal_url);
    }

    private static String account() {
        return PreferenceStore.getString("username") + "/" + PreferenceStore.getString("password") + "/";
    }

    public static String getLoginUrl() {
        return portal() + "player_api.php?username=" + PreferenceStore.getString("username")
                + "&password=" + PreferenceStore.getString("password");
    }

    public static String getActionUrl(String action) {
        return getLoginUrl() + "&action=" + action;
    }

    public static String movieInfoUrl(String vodId) {
        return getActionUrl("get_vod_info") + "&vod_id=" + vodId;
    }

    public static String seriesInfoUrl(String seriesId) {
        return getActionUrl("get_series_info") + "&series_id=" + seriesId;
    }

    public static String buildEpgQuery(String streamId) {
        return getActionUrl("get_short_epg") + "&stream_id=" + streamId;
    }

    // Server information is asked for with the featured movie's info request
    public static String buildUrl(String streamId) {
        return movieInfoUrl(streamId);
    }

    public static String buildStreamUrl(String type, String file) {
        // For example, buildStreamUrl("movie", "12.mp4") gives portal + movie/u/p/12.mp4.
        return portal() + type + "/" + account() + file;
    }

    /**
     * The path runs duration, then start, then id with its extension: build("7", start, "60",
     * "ts") gives portal + timeshift/u/p/60/start/7.ts.
     */
    public static String build(String id, String start, String durationMin, String ext) {
        return portal() + "timeshift/" + account() + durationMin + "/" + start + "/" + id + "." + ext;
    }
}
