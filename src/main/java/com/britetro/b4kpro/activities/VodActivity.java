package com.britetro.b4kpro.activities;

import a3.z_2;

import a4.m0_2;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import b2.a1_2;
import b2.l_2;
import b2.m_2;
import b2.r0_2;
import b2.y0_2;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.britetro.b4kpro.QuickPlayerApp;
import com.britetro.b4kpro.R;
import com.britetro.b4kpro.utils.TrackSelectionDialog;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

import network.ConnectionChecker;

import y2.i_2;
import y2.q_2;

import y3.j_2;
import y3.s_2;

/**
 * An activity that plays media using ExoPlayer.
 * supports media control using Dpad.
 */

public class VodActivity extends BaseActivity {

    /**
     * Shared across instances so every player activity installs the same handler; the identity
     * check in onCreate relies on this being a single object.
     */
    private static final CookieManager cookieManager;

    static {
        cookieManager = new CookieManager();
        // Cookies are kept only when set by the host that served the response, so stream sessions
        // that depend on cookies keep working across segment requests.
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

    j_2.a_2 dataSourceFactory;
    private a1_2 player;
    private a3.j_2 mediaSource;
    private v3.c_2 trackSelector;
    private v3.c_2.d_2 trackSelectorParameters;
    private boolean dialogShowing;

    private String movieName;
    private String imageUrl;
    private String streamUrl;
    private String contentType;

    private j_2.a_2 buildDataSourceFactory() {
        return QuickPlayerApp.getInstance().buildDataSourceFactory();
    }

    // Activity lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod);
        b6.a_2.a(this);
        ButterKnife.bind(this);
        // Track selector parameters
        v3.c_2.e_2 trackSelectorParametersBuilder = new v3.c_2.e_2();
        trackSelectorParameters = trackSelectorParametersBuilder.a();
        // Without a connection this factory stays null, but initializePlayer always builds its own
        // factory before any media source is created.
        if (ConnectionChecker.check(this)) {
            dataSourceFactory = buildDataSourceFactory();
        }

        // Replaces the process-wide default only when another handler is installed, so repeated
        // launches do not reset the cookie store.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        // Reading the extras also starts playback, so every bound view must already be set by
        // ButterKnife.bind above.
        readIntentExtras();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // On API levels above 23 the player is released in onStop and the view resumed in onStart;
        // at 23 and below this happens in onPause instead, so exactly one of the two paths runs.
        if (m0_2.a > 23) {
            if (playerView != null) {
                playerView.C();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (m0_2.a <= 23) {
            if (playerView != null) {
                playerView.B();
            }
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (m0_2.a > 23) {
            if (playerView != null) {
                playerView.B();
            }
            releasePlayer();
        }
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Any key press shows the controller first; the key is then offered to the activity and,
        // only if not consumed, to the player view.
        playerView.H();
        return super.dispatchKeyEvent(event) || playerView.u(event);
    }

    private void updateSelectTracksButton() {
        selectTracksButton.setEnabled(
                player != null && TrackSelectionDialog.hasContent(trackSelector));
    }

    // Internal methods
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();

        if (extras != null && extras.containsKey("name")) {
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

        initializePlayer();
    }

    /**
     * Content with a stored download request is played from that request; otherwise the source
     * type is inferred from the URI, and an unknown type throws.
     */
    private a3.j_2 createMediaSource(Uri uri) {
        q_2 drmSessionManager ;
        drmSessionManager = ((QuickPlayerApp) getApplication())
                .getDownloadTracker().getDownloadRequest(uri);

        if (drmSessionManager != null) {
            return i_2.a(drmSessionManager, dataSourceFactory);
        }


        int type = m0_2.X(uri);
        switch (type) {
            case 0:
                return new DashMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(uri);

            case 1:
                return new SsMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(uri);
            case 2:
                return new HlsMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(uri);
            case 3:
                return new z_2.a_2(dataSourceFactory)
                        .c(uri);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    private void initializePlayer() {
        // Releasing first guarantees the null check below passes, so each call builds a fresh
        // player with the saved track parameters.
        releasePlayer();

        if (player == null) {
            Uri uri = Uri.parse(streamUrl);

            String userAgent = "b4kpro";
            // This replaces any factory built in onCreate, so the connectivity check there does
            // not decide which factory is used.
            dataSourceFactory = new s_2(this, m0_2.V(this, userAgent));
            v3.a_2.d_2 videoTrackSelectionFactory = new v3.a_2.d_2();
            y0_2 renderersFactory =
                    ((QuickPlayerApp) getApplication())
                            .buildRenderersFactory(true);
            trackSelector = new v3.c_2(videoTrackSelectionFactory);
            // Applies parameters saved by a previous release, so track choices survive a stop and
            // restart within this activity.
            trackSelector.K(trackSelectorParameters);

            player = m_2.a(this, renderersFactory, trackSelector);
            player.f(new PlayerEventListener());
            player.a(true);

            playerView.setPlayer(player);
            playerView.setErrorMessageProvider(new ErrorMessageProvider());
            playerView.setKeepScreenOn(true);
            // 0 = fit
            playerView.setResizeMode(0);
            mediaSource = createMediaSource(uri) ;

            player.y0(mediaSource );
            playerView.H();
            // Focus on pause lets a D-pad user act on the controls at once.
            btnPause.requestFocus();

            movieNameTxtView.setText(movieName);
            // Image loading failures are ignored so a bad artwork URL never blocks playback.
            try {
                v1.f_2 options =
                        new v1.f_2()
                                .h()
                                .R(R.drawable.app_logo)
                                .g(R.drawable.app_logo);
                com.bumptech.glide.Glide.u(this)
                        .s(imageUrl)
                        .a(options)
                        .r0(imageBackground);
            } catch (Exception ignored) {
            }

            updateSelectTracksButton();
        }
    }

    /**
     * Track parameters are saved before the player is released, because the selector is discarded
     * right after.
     */
    private void releasePlayer() {
        if (player != null) {
            saveTrackSelectorParameters();
            player.A0();
            player = null;
            mediaSource = null;
            trackSelector = null;
        }
    }

    private void saveTrackSelectorParameters() {
        if (trackSelector != null) {
            trackSelectorParameters = trackSelector.v();
        }
    }

    private void onDialogDismissed(DialogInterface dialogInterface) {
        dialogShowing = false;
    }

    @OnClick
    public void setSelectTracksButtonClick(View view) {
        // The dialogShowing flag stops a second dialog opening until the first one reports
        // dismissal.
        if (view == selectTracksButton
                && !dialogShowing
                && TrackSelectionDialog.hasContent(trackSelector)) {
            dialogShowing = true;
            TrackSelectionDialog.create(trackSelector, this::onDialogDismissed)
                    .e2(B(), null);
        }
    }

    @OnClick
    public void onffwdClicked() {
        // contentType comes from the "movie" extra; if that extra is absent this throws a
        // NullPointerException.
        if (contentType.equals("onDemand")){
            // Seek steps are 120000 ms (2 minutes) for "onDemand" and 10000 ms (10 seconds)
            // otherwise; no upper bound is checked here.
            player.W(player.getCurrentPosition() + 120000L);
        }else {
            player.W(player.getCurrentPosition() + 10000L);
        }
    }

    @OnClick
    public void onRewClicked() {
        if (contentType.equals("onDemand")){
            // The rewind is skipped when g() is at or below the step, so the target position never
            // goes negative.
            if (player.g() <= 120000){
                return;
            }
            player.W(player.getCurrentPosition() - 120000L);
        }else{
            if (player.g() <= 10000){
                return;
            }
            player.W(player.getCurrentPosition() - 10000L);
        }
    }

    @OnClick
    public void setVideoAspectSize() {
       // Cycles resize modes 0 through 4 and wraps back to 0 (fit) after 4.
       if (playerView.getResizeMode() == 4){
           playerView.setResizeMode(0);
       }else
           playerView.setResizeMode(playerView.getResizeMode() + 1 );
    }

    /**
     * Walks the whole cause chain, since the matching exception may be wrapped several levels
     * deep.
     */
    private static boolean isBehindLiveWindowError(l_2 e) {
        // only source errors can be caused by falling behind the live window
        if (e.e != 0) {
            return false;
        }
        Throwable cause = e.f();
        while (cause != null) {
            if (cause instanceof a3.b_2) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }

    private class PlayerEventListener implements r0_2.a_2 {

        @Override
        public void f(boolean playWhenReady, int playbackState) {
            // 4 = playback ended
            if (playbackState == 4) {
                playerView.H();
            }
            updateSelectTracksButton();
        }

        @Override
        public void j(int reason) {
            player.s();
        }

        @Override
        public void P(l_2 e) {
            // Errors matching the live-window check are ignored here; all others show the
            // controller with the error and refresh the track button.
            if (!isBehindLiveWindowError(e)) {
                updateSelectTracksButton();
                playerView.H();
            }
        }
    }

    private class ErrorMessageProvider implements a4.h_2<l_2> {

        @Override
        public Pair<Integer, String> a(l_2 e) {
            String errorString = getString(R.string.error_generic);
            // 1 = renderer error
            if (e.e == 1) {
                Exception cause = e.e();
                if (cause instanceof r2.b_2.a_2) {
                    r2.b_2.a_2 decoderInitializationException =
                            (r2.b_2.a_2) cause;
                    r2.a_2 decoderInfo = decoderInitializationException.g;
                    if (decoderInfo == null) {
                        if (decoderInitializationException.getCause() instanceof
                                r2.h_2.c_2) {
                            errorString = getString(R.string.error_querying_decoders);
                        } else if (decoderInitializationException.f) {
                            errorString = getString(R.string.error_no_secure_decoder,
                                    decoderInitializationException.e);
                        } else {
                            errorString = getString(R.string.error_no_decoder,
                                    decoderInitializationException.e);
                        }
                    } else {
                        errorString = getString(R.string.error_instantiating_decoder,
                                decoderInfo.a);
                    }
                }
            }
            // Every error maps to the generic message unless it is a decoder initialization
            // failure during rendering.
            return Pair.create(0, errorString);
        }
    }
}
