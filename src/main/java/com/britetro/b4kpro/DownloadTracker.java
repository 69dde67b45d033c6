package com.britetro.b4kpro;

import android.net.Uri;

import com.google.android.exoplayer2.offline.DownloadRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Download requests of media stored for offline playback, by URI. The app offers no downloads,
 * so nothing is ever stored here and every stream is played from the network.
 */
public class DownloadTracker {

    private final Map<Uri, DownloadRequest> downloadRequests = new HashMap<>();

    public DownloadRequest getDownloadRequest(Uri uri) {
        return downloadRequests.get(uri);
    }
}
