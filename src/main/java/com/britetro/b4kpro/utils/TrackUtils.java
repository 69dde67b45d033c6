package com.britetro.b4kpro.utils;

import android.content.DialogInterface;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * The live player's entry to the track selection dialog the video player uses.
 */
public class TrackUtils {

    public static boolean hasTracks(DefaultTrackSelector trackSelector) {
        return TrackSelectionDialog.hasContent(trackSelector);
    }

    public static TrackSelectionDialog createTrackDialog(DefaultTrackSelector trackSelector,
                                                         DialogInterface.OnDismissListener onDismissListener) {
        return TrackSelectionDialog.create(trackSelector, onDismissListener);
    }
}
