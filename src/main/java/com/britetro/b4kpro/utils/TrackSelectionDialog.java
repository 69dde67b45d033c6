/*
 * Shows a checklist of the current media's video, audio and text renderers that have tracks, and
 * writes the user's choices back to the track selector as renderer-disabled flags. Callers check
 * hasContent first, then build the dialog with create, which stores the selector and the dismiss
 * listener in plain fields that onCreateDialog and onDismiss read later. Both hasContent and
 * onCreateDialog filter renderers through getRendererIndices, so the dialog rows match exactly
 * what hasContent counted. Checkbox changes stay in a local array until OK is pressed, and only
 * then are new parameters pushed to the selector.
 */
package com.britetro.b4kpro.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.britetro.b4kpro.R;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user switch the video, audio and subtitle renderers of the current media on or off.
 */
public class TrackSelectionDialog extends DialogFragment {

    /**
     * The selector whose parameters the dialog reads when it opens and writes on OK; only create
     * sets it, so it must be set before onCreateDialog runs.
     */
    private DefaultTrackSelector trackSelector;
    /**
     * Called after the fragment's own dismiss handling, whether the dialog closed through OK,
     * Cancel or otherwise.
     */
    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * Returns false for a null selector, when the selector has no mapped track info yet, or when
     * no video, audio or text renderer has a track group.
     */
    public static boolean hasContent(DefaultTrackSelector trackSelector) {
        if (trackSelector == null) {
            return false;
        }
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        return mappedTrackInfo != null && !getRendererIndices(mappedTrackInfo).isEmpty();
    }

    /**
     * Fields are set directly on the new instance rather than passed through an arguments bundle.
     */
    public static TrackSelectionDialog create(DefaultTrackSelector trackSelector,
                                              DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.trackSelector = trackSelector;
        dialog.onDismissListener = onDismissListener;
        return dialog;
    }

    // Renderers of video, audio or text that have at least one track
    private static List<Integer> getRendererIndices(MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        List<Integer> rendererIndices = new ArrayList<>();
        // Example: renderers [video, audio, text, metadata] where the text renderer has zero track
        // groups give [0, 1]; metadata fails the type test and text fails the group count.
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            int type = mappedTrackInfo.getRendererType(i);
            if ((type == C.TRACK_TYPE_VIDEO || type == C.TRACK_TYPE_AUDIO || type == C.TRACK_TYPE_TEXT)
                    && mappedTrackInfo.getTrackGroups(i).length != 0) {
                rendererIndices.add(i);
            }
        }
        return rendererIndices;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Position i in names and enabled stands for renderer rendererIndices.get(i); the OK
        // handler relies on that same mapping.
        List<Integer> rendererIndices = getRendererIndices(trackSelector.getCurrentMappedTrackInfo());
        DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
        String[] names = new String[rendererIndices.size()];
        boolean[] enabled = new boolean[rendererIndices.size()];
        for (int i = 0; i < rendererIndices.size(); i++) {
            int type = trackSelector.getCurrentMappedTrackInfo().getRendererType(rendererIndices.get(i));
            // Only the three allowed types reach this point, so anything that is neither video nor
            // audio is labelled as text.
            names[i] = getString(type == C.TRACK_TYPE_VIDEO ? R.string.track_video
                    : type == C.TRACK_TYPE_AUDIO ? R.string.track_audio : R.string.track_text);
            // A box starts checked when the renderer is not disabled in the parameters read at
            // open time.
            enabled[i] = !parameters.getRendererDisabled(rendererIndices.get(i));
        }
        // The multi-choice listener only changes the local enabled array; Cancel leaves the
        // selector untouched.
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.track_selection_title)
                .setMultiChoiceItems(names, enabled, (dialog, which, isChecked) -> enabled[which] = isChecked)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Built on the parameters read when the dialog opened, so other settings carry
                    // over, and renderers outside the list keep their flags.
                    DefaultTrackSelector.ParametersBuilder builder = parameters.buildUpon();
                    for (int i = 0; i < rendererIndices.size(); i++) {
                        // Example: unchecking audio at renderer index 1 gives
                        // setRendererDisabled(1, true); leaving video at index 0 checked gives
                        // setRendererDisabled(0, false).
                        builder.setRendererDisabled(rendererIndices.get(i), !enabled[i]);
                    }
                    trackSelector.setParameters(builder);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The fragment's own dismissal runs first, then the caller's listener is told.
        super.onDismiss(dialog);
        onDismissListener.onDismiss(dialog);
    }
}
