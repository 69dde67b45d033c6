package com.britetro.b4kpro;

import android.net.Uri;

import com.google.android.exoplayer2.offline.DownloadRequest;

/**
 * Download requests of media stored for offline playback, by URI. The app offers no downloads,
 * so nothing is ever stored here and every stream is played from the network.
 */
public class DownloadTracker {

    public DownloadRequest getDownloadRequest(Uri uri) {
        return null;
    }
}
