/*
 * Plays a stream URL passed in the intent with ExoPlayer, showing the title and a background image
 * beside the player view. readIntentExtras stores the extras and calls initializePlayer, which
 * builds a track selector, renderers and player, turns the URL into a media source through
 * createMediaSource and starts playback. The lifecycle callbacks release the player in onPause or
 * onStop, depending on API level, and onResume builds it again; saveTrackSelectorParameters
 * carries the track choices across each rebuild. Button handlers seek, cycle the resize mode or
 * open a track-selection dialog, and a listener rebuilds the player when a live stream falls
 * behind its window.
 */
package com.britetro.b4kpro.activities;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import com.google.android.exoplayer2.util.Util;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.britetro.b4kpro.QuickPlayerApp;
import com.britetro.b4kpro.R;
import com.britetro.b4kpro.utils.TrackSelectionDialog;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

import dagger.android.AndroidInjection;

import utils.ConnectionChecker;

import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadRequest;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/**
 * An activity that plays media using ExoPlayer.
 * supports media control using Dpad.
 */

public class VodActivity extends BaseActivity {

    /**
     * Shared by every instance and installed as the process-wide default CookieHandler, so
     * java.net HTTP connections keep cookies between requests; ACCEPT_ORIGINAL_SERVER keeps only
     * cookies set by the host that sent them.
     */
    private static final CookieManager cookieManager;

    static {
        cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    @BindView(R.id.exo_pause)
    Button btnPause;

    @BindView(R.id.player_view)
    PlayerView playerView;

    @BindView(R.id.imageBackground)
    ImageView imageBackground;

    @BindView(R.id.md_movie_name)
    TextView movieNameTxtView;

    @BindView(R.id.track_selector)
    Button selectTracksButton;

    /**
     * Assigned in onCreate only when a connection is present, then replaced in initializePlayer
     * before createMediaSource reads it, so each media source is built from the factory set in
     * initializePlayer.
     */
    DataSource.Factory dataSourceFactory;
    private SimpleExoPlayer player;
    private MediaSource mediaSource;
    private DefaultTrackSelector trackSelector;
    /**
     * Track choices carried between player instances: saved from the selector when a player is
     * released and applied to the next selector, so a rebuild keeps the user's selection.
     */
    private DefaultTrackSelector.Parameters trackSelectorParameters;
    /**
     * Set while the track dialog is open so a second click cannot open another copy;
     * onDialogDismissed clears it.
     */
    private boolean dialogShowing;

    private String movieName;
    private String imageUrl;
    private String streamUrl;
    private String contentType;

    private DataSource.Factory buildDataSourceFactory() {
        return QuickPlayerApp.getInstance().buildDataSourceFactory();
    }

    // Activity lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        // Track selector parameters
        DefaultTrackSelector.ParametersBuilder trackSelectorParametersBuilder = new DefaultTrackSelector.ParametersBuilder();
        // Default parameters for the first player; later players get whatever releasePlayer saved.
        trackSelectorParameters = trackSelectorParametersBuilder.build();
        if (ConnectionChecker.isConnected(this)) {
            dataSourceFactory = buildDataSourceFactory();
        }

        // The identity check avoids reinstalling the handler when another instance of this
        // activity has already set it.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        // Reads the extras and builds the first player, so the onResume that follows finds player
        // set and skips initializePlayer.
        readIntentExtras();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // From API 24 the view is resumed here and paused in onStop, matching where the player is
        // released; at 23 and below the release happens in onPause instead.
        if (Util.SDK_INT > 23) {
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player released in onStop (in onPause at API 23 and below) is built again on return.
        if (player == null) {
            initializePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Any key brings up the controller first; the event goes through the activity's normal
        // dispatch and reaches the player view's media-key handling only when that dispatch does
        // not consume it.
        playerView.showController();
        return super.dispatchKeyEvent(event) || playerView.dispatchMediaKeyEvent(event);
    }

    private void updateSelectTracksButton() {
        // Enabled only while a player exists and the selector has tracks the dialog can show;
        // refreshed after building the player, on state changes and on errors.
        selectTracksButton.setEnabled(
                player != null && TrackSelectionDialog.hasContent(trackSelector));
    }

    // Internal methods
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();

        if (extras != null && extras.containsKey("name")) {
            // Each extra is read only when its key is present; the fallback keeps the field's
            // current value, which is null on the first read.
            movieName = extras.getString("name", movieName);
        }

        if (extras != null && extras.containsKey("image")) {
            imageUrl = extras.getString("image", imageUrl);
        }

        if (extras != null && extras.containsKey("link")) {
            streamUrl = extras.getString("link", streamUrl);
        }
        if (extras != null && extras.containsKey("movie")) {
            contentType = extras.getString("movie", contentType);
        }

        // Playback starts only after all four fields are read, since initializePlayer parses
        // streamUrl.
        initializePlayer();
    }

    private MediaSource createMediaSource(Uri uri) {
        DownloadRequest downloadRequest ;
        // When the download tracker holds a request for this URI, the media source is built from
        // that request instead of from the URI's inferred type.
        downloadRequest = ((QuickPlayerApp) getApplication())
                .getDownloadTracker().getDownloadRequest(uri);

        if (downloadRequest != null) {
            return DownloadHelper.createMediaSource(downloadRequest, dataSourceFactory);
        }


        // The type comes from the URI's form: a path ending in .m3u8 gives TYPE_HLS and .mpd gives
        // TYPE_DASH, while a plain file such as .mp4 falls to TYPE_OTHER and plays progressively.
        int type = Util.inferContentType(uri);
        switch (type) {
            case C.TYPE_DASH:
                return new DashMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(uri);

            case C.TYPE_SS:
                return new SsMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(uri);
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(uri);
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(uri);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    private void initializePlayer() {
        // Releasing first saves the current track parameters and clears player, so the null check
        // below always passes and each call builds a fresh player; onPlayerError relies on this to
        // restart a live stream.
        releasePlayer();

        if (player == null) {
            Uri uri = Uri.parse(streamUrl);

            String userAgent = "b4kpro";
            // The data source factory must be set here, before createMediaSource below reads it.
            dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, userAgent));
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
            RenderersFactory renderersFactory =
                    ((QuickPlayerApp) getApplication())
                            .buildRenderersFactory(true);
            trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
            // Re-applies the parameters saved by the last releasePlayer, or the defaults built in
            // onCreate on the first run.
            trackSelector.setParameters(trackSelectorParameters);

            player = ExoPlayerFactory.newSimpleInstance(this, renderersFactory, trackSelector);
            player.addListener(new PlayerEventListener());
            // Playback begins by itself once prepare has loaded enough media.
            player.setPlayWhenReady(true);

            playerView.setPlayer(player);
            playerView.setErrorMessageProvider(new ErrorMessageProvider());
            playerView.setKeepScreenOn(true);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            mediaSource = createMediaSource(uri) ;

            player.prepare(mediaSource );
            playerView.showController();
            // Focus goes to the pause button so the D-pad acts on playback straight away.
            btnPause.requestFocus();

            movieNameTxtView.setText(movieName);
            // Glide loads the artwork asynchronously; app_logo shows while loading and when the
            // load fails, and any exception while setting up the request is ignored so playback
            // carries on.
            try {
                RequestOptions options =
                        new RequestOptions()
                                .dontAnimate()
                                .placeholder(R.drawable.app_logo)
                                .error(R.drawable.app_logo);
                Glide.with(this)
                        .load(imageUrl)
                        .apply(options)
                        .into(imageBackground);
            } catch (Exception ignored) {
            }

            updateSelectTracksButton();
        }
    }

    private void releasePlayer() {
        if (player != null) {
            // Parameters are saved before release, while the selector still holds the user's
            // choices; nulling the fields afterwards lets initializePlayer and
            // updateSelectTracksButton see that no player exists.
            saveTrackSelectorParameters();
            player.release();
            player = null;
            mediaSource = null;
            trackSelector = null;
        }
    }

    private void saveTrackSelectorParameters() {
        if (trackSelector != null) {
            trackSelectorParameters = trackSelector.getParameters();
        }
    }

    private void onDialogDismissed(DialogInterface dialogInterface) {
        dialogShowing = false;
    }

    @OnClick
    public void setSelectTracksButtonClick(View view) {
        // Opens the dialog only for this button, only when none is already open and only when the
        // selector has content; the dismiss callback clears the flag again.
        if (view == selectTracksButton
                && !dialogShowing
                && TrackSelectionDialog.hasContent(trackSelector)) {
            dialogShowing = true;
            TrackSelectionDialog.create(trackSelector, this::onDialogDismissed)
                    .show(getSupportFragmentManager(), null);
        }
    }

    @OnClick
    public void onffwdClicked() {
        // On-demand content jumps 120000 ms (two minutes) per press and anything else 10000 ms;
        // for example, an on-demand position of 300000 seeks to 420000.
        if (contentType.equals("onDemand")){
            player.seekTo(player.getCurrentPosition() + 120000L);
        }else {
            player.seekTo(player.getCurrentPosition() + 10000L);
        }
    }

    @OnClick
    public void onRewClicked() {
        if (contentType.equals("onDemand")){
            // The rewind is skipped when the position is at or below the step, so the target position never
            // goes negative.
            if (player.getCurrentPosition() <= 120000){
                return;
            }
            player.seekTo(player.getCurrentPosition() - 120000L);
        }else{
            if (player.getCurrentPosition() <= 10000){
                return;
            }
            player.seekTo(player.getCurrentPosition() - 10000L);
        }
    }

    @OnClick
    public void setVideoAspectSize() {
       // Adds one to the resize mode on each press and wraps from 4, RESIZE_MODE_ZOOM, back to
       // RESIZE_MODE_FIT, so starting at FIT the presses step through FIXED_WIDTH, FIXED_HEIGHT,
       // FILL and ZOOM.
       if (playerView.getResizeMode() == 4){
           playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
       }else
           playerView.setResizeMode(playerView.getResizeMode() + 1 );
    }

    private static boolean isBehindLiveWindowError(ExoPlaybackException e) {
        // only source errors can be caused by falling behind the live window
        if (e.type != ExoPlaybackException.TYPE_SOURCE) {
            return false;
        }
        // Walks the cause chain from the source exception until it ends, so a
        // BehindLiveWindowException wrapped at any depth is found.
        Throwable cause = e.getSourceException();
        while (cause != null) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }

    private class PlayerEventListener implements Player.EventListener {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // 4 = playback ended
            if (playbackState == 4) {
                playerView.showController();
            }
            // Refreshed on every state change, so the button turns on once the prepared media has
            // tracks to show.
            updateSelectTracksButton();
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            player.retry();
        }

        @Override
        public void onPlayerError(ExoPlaybackException e) {
            // A stream that fell behind the live window is prepared again in a fresh player; all
            // other errors show the controller with the error and refresh the track button.
            if (!isBehindLiveWindowError(e)) {
                updateSelectTracksButton();
                playerView.showController();
            } else {
                initializePlayer();
            }
        }
    }

    private class ErrorMessageProvider implements com.google.android.exoplayer2.util.ErrorMessageProvider<ExoPlaybackException> {

        @Override
        public Pair<Integer, String> getErrorMessage(ExoPlaybackException e) {
            // Starts from the generic message and narrows it only for a renderer error caused by a
            // decoder failing to initialise: without codec info it reports a decoder query
            // failure, a missing secure decoder or no decoder for the MIME type; with codec info
            // it names the decoder that failed to start.
            String errorString = getString(R.string.error_generic);
            if (e.type == ExoPlaybackException.TYPE_RENDERER) {
                Exception cause = e.getRendererException();
                if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                    MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
                            (MediaCodecRenderer.DecoderInitializationException) cause;
                    MediaCodecInfo decoderInfo = decoderInitializationException.codecInfo;
                    if (decoderInfo == null) {
                        if (decoderInitializationException.getCause() instanceof
                                MediaCodecUtil.DecoderQueryException) {
                            errorString = getString(R.string.error_querying_decoders);
                        } else if (decoderInitializationException.secureDecoderRequired) {
                            errorString = getString(R.string.error_no_secure_decoder,
                                    decoderInitializationException.mimeType);
                        } else {
                            errorString = getString(R.string.error_no_decoder,
                                    decoderInitializationException.mimeType);
                        }
                    } else {
                        errorString = getString(R.string.error_instantiating_decoder,
                                decoderInfo.name);
                    }
                }
            }
            // The first element of the pair is always 0; the player view shows the string.
            return Pair.create(0, errorString);
        }
    }
}
