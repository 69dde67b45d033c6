/*
 * Lists on-demand items in a three-row horizontal grid and plays a tapped item either in one of
 * the app's own player activities or in an installed external player app. The list comes from
 * LiveChannelViewModel and is observed into onDemandAdapter. The player choice is read from
 * preferences into playerType each time the view is created. Every playback path takes its URL
 * from buildStreamUrl, which builds a stream that starts 23 hours before now in GMT+1. When the
 * chosen external app is missing, a dialog offers to open its store page instead.
 */
package com.britetro.b4kpro.fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.britetro.b4kpro.R;
import com.britetro.b4kpro.activities.VodActivity;
import com.britetro.b4kpro.activities.VodVlcActivity;
import com.britetro.b4kpro.utils.GridLayoutManager;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import adapters.OnDemandAdapter;

import live.LiveChannelViewModel;

import viewmodel.ActivityState;

import base.BaseFragment;

import di.Injector;

import models.Channel;

import utils.PreferenceStore;
import utils.StreamUrls;

public class OnDemandFragment extends BaseFragment implements OnDemandAdapter.OnItemClickListener {


    @BindView(R.id.movies_list_recycler)
    RecyclerView mRecyclerView;
    private OnDemandAdapter onDemandAdapter;
    @Inject
    ActivityState viewModelFactory;
    private LiveChannelViewModel viewModel;
    /**
     * Index of the chosen player, stored under "ondemand_player" with default 1; it is read again
     * only when the view is recreated, so a change made elsewhere takes effect on the next view.
     */
    private int playerType;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ondemand;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LiveChannelViewModel.class);
        setupRecyclerView();
        observeItems();
        playerType = PreferenceStore.preferences.getInt("ondemand_player", 1);
    }


    public void setupRecyclerView() {
        onDemandAdapter = new OnDemandAdapter(getActivity(), this);
        // With HORIZONTAL orientation, the 3 is the number of rows, and the grid scrolls sideways.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(onDemandAdapter);
        mRecyclerView.setHasFixedSize(true);
    }

    @Override
    public void onItemClick(View view, int position) {
        // 0: VLC activity, 1: ExoPlayer activity, 2: external MX Player, otherwise external VLC
        Intent intent = null;
        if (playerType == 0) {
            intent = new Intent(getActivity(), VodVlcActivity.class);
        } else if (playerType == 1) {
            intent = new Intent(getActivity(), VodActivity.class);
        } else if (playerType == 2) {
            if (isPackageInstalled(getActivity(), "com.mxtech.videoplayer.ad")) {
                playInMxPlayer(Uri.parse(buildStreamUrl(String.valueOf(onDemandAdapter.getItem(position).getStreamId()), "m3u8")));
            } else {
                showDownloadDialog(getString(R.string.mx_player), "com.mxtech.videoplayer.ad");
            }
            // External players get only the URL; the extras below are for the in-app activities.
            return;
        } else {
            if (isPackageInstalled(getActivity(), "org.videolan.vlc")) {
                playInVlc(Uri.parse(buildStreamUrl(String.valueOf(onDemandAdapter.getItem(position).getStreamId()), "m3u8")));
            } else {
                showDownloadDialog(getString(R.string.vlc_player), "org.videolan.vlc");
            }
            return;
        }
        // The in-app activities receive the item's name and image, plus the same stream URL that
        // external players get.
        intent.putExtra("movie", "onDemand");
        intent.putExtra("name", onDemandAdapter.getItem(position).getName());
        intent.putExtra("image", onDemandAdapter.getItem(position).getImage());
        intent.putExtra("link", buildStreamUrl(String.valueOf(onDemandAdapter.getItem(position).getStreamId()), "m3u8"));
        startActivity(intent);
    }

    /**
     * Shows a custom dialog whose Download button opens the given package's store page; only
     * Cancel dismisses the dialog.
     */
    private void showDownloadDialog(String title, final String packageName) {
        // The player's display title is inserted into the download_msg format string.
        final String message = getString(R.string.download_msg, title);
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getLayoutInflater().inflate(R.layout.dialog_message, null);
        final Button yesButton = (Button) view.findViewById(R.id.yes_button);
        final Button cancelButton = (Button) view.findViewById(R.id.cancel_button);
        final TextView dialogTitle = (TextView) view.findViewById(R.id.dialog_title);
        final TextView dialogText = (TextView) view.findViewById(R.id.dialog_text);
        yesButton.setText(getResources().getString(R.string.download));
        cancelButton.setText(getResources().getString(R.string.cancel));
        dialogText.setText(message);
        dialogTitle.setText(getResources().getString(R.string.important));
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Tries the store app's market: scheme first; if no activity handles it, falls
                    // back to the web page for the same package id.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    // The stream starts 23 hours back; its length is passed in minutes
    private String buildStreamUrl(String id, String extension) {
        // 23 hours is 1380 minutes, so the length sent is "1380".
        String minutes = String.valueOf(TimeUnit.HOURS.toMinutes(23));

        // The start is given in GMT+1, whatever the device's time zone.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+01:00"));
        // Subtracts the same 23 hours from the current instant; the GMT+1 calendar only affects
        // how the fields are read at formatting.
        calendar.setTimeInMillis(calendar.getTimeInMillis() - TimeUnit.HOURS.toMillis(23));
        // "kk" is the 1–24 hour of day, e.g. 2024-05-10 14:30 GMT+1 minus 23h gives
        // "2024-05-09:15-30".
        String date = DateFormat.format("yyyy-MM-dd:kk-mm", calendar).toString();

        // Passes the id, the formatted start, the length in minutes and the extension to
        // StreamUrls.build, which forms the final URL.
        return StreamUrls.build(id, date, minutes, extension);
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not installed, which is
     * turned into false.
     */
    private boolean isPackageInstalled(Context c, String targetPackage) {
        PackageManager pm = c.getPackageManager();
        try {
            pm.getPackageInfo(targetPackage, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Starts the load and then replaces the adapter's items with each list emitted while the view
     * lives.
     */
    private void observeItems() {
        viewModel.loadOnDemand();
        viewModel.getOnDemand().observe(getViewLifecycleOwner(), new Observer<List<Channel>>() {
            @Override
            public void onChanged(List<Channel> channels) {
                onDemandAdapter.setItems(channels);
            }
        });
    }

    private void playInMxPlayer(Uri url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Declared as an HLS playlist type and limited with setPackage to that one app, so no
        // chooser is shown.
        intent.setDataAndType(url, "application/x-mpegURL");
        intent.setPackage("com.mxtech.videoplayer.ad");
        startActivity(intent);

    }

    private void playInVlc(Uri url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("org.videolan.vlc");
        // setDataAndTypeAndNormalize lowercases the URI scheme and the MIME type before setting
        // them.
        intent.setDataAndTypeAndNormalize(url, "video/*");
        // The explicit component names the exact activity inside the app that receives the stream.
        intent.setComponent(new ComponentName("org.videolan.vlc", "org.videolan.vlc.gui.video.VideoPlayerActivity"));
        startActivity(intent);
    }

}
