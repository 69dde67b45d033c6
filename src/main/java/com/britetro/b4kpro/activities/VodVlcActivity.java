/*
 * Plays a stream URL from the intent with LibVLC and drives its own on-screen controls: play and
 * pause buttons, skip buttons, a seek bar with time labels and a loading spinner. onCreate builds
 * the LibVLC instance and MediaPlayer, then readIntentExtras stores the extras and calls
 * startPlayback, which sets the media and listener, loads the artwork, wires the seek bar and root
 * click and attaches the video layout. One Handler runs the delayed hide-controls and seek tasks,
 * and onDestroy clears both. onPause or onStop detach the views, and onResume reattaches them and
 * plays again.
 */
package com.britetro.b4kpro.activities;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.britetro.b4kpro.R;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import dagger.android.AndroidInjection;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.DisplayManager;
import org.videolan.libvlc.util.VLCVideoLayout;

public class VodVlcActivity extends BaseActivity {
    private static final String TAG = VodVlcActivity.class.getName();
    /**
     * Shared across instances and installed once as the process-wide default CookieHandler;
     * ACCEPT_ORIGINAL_SERVER keeps only cookies from the host that set them.
     */
    private static final CookieManager cookieManager;

    private String movieName;
    private String imageUrl;
    private String streamUrl;
    private String contentType;
    /**
     * Fixed at 23 hours in onCreate and used instead of the player's reported length for on-demand
     * content, both as the seek bar range and as the fast-forward limit.
     */
    private long totalDurationMillis;

    static {
        cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    @BindView(R.id.vlc_video)
    VLCVideoLayout mVideoLayout;
    @BindView(R.id.root_container)
    View mRootView;
    @BindView(R.id.control)
    ConstraintLayout controlLayout;
    @BindView(R.id.imageBackground)
    ImageView imageBackground;
    @BindView(R.id.md_movie_name)
    TextView movieNameTxtView;
    @BindView(R.id.osc_progress_current)
    TextView txtPosition;
    @BindView(R.id.osc_progress_overall)
    TextView txtDuration;
    @BindView(R.id.exo_pause)
    Button btnPause;
    @BindView(R.id.exo_play)
    Button btnPlay;
    @BindView(R.id.player_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.seek_player_progress)
    SeekBar seekPlayerProgress;
    public DisplayManager displayManager;

    private LibVLC libVlc = null;
    private MediaPlayer mediaPlayer = null;
    /**
     * Created on the main thread during field initialisation, so the hide and seek runnables it
     * posts run on the UI thread and may touch views.
     */
    private Handler handler = new Handler();
    private Runnable hideControlsRunnable;
    private IVLCVout vlcVout;
    private Runnable seekRunnable;
    /**
     * The buffering and error listener from startPlayback, kept so the wrapper installed by
     * setupSeekBar can forward each event to it.
     */
    private MediaPlayer.EventListener playbackListener;


    private void hideLoading() {
        if (loadingProgress.getVisibility() == View.VISIBLE) {
            loadingProgress.setVisibility(View.GONE);
        }
    }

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

        // Playback starts only after all extras are read, since startPlayback parses streamUrl and
        // setupSeekBar reads contentType.
        startPlayback();
    }

    /**
     * This listener replaces the one set in startPlayback, because a MediaPlayer keeps a single
     * event listener, so it hands each event to that one first for its buffering and error
     * handling.
     */
    private void setupSeekBar() {
        // Lắng nghe sự kiện từ MediaPlayer về thay đổi vị trí và thời lượng
        mediaPlayer.setEventListener(new MediaPlayer.EventListener() {
            @Override
            public void onEvent(MediaPlayer.Event event) {
                playbackListener.onEvent(event);
                if (event.getSeekable()) {
                    long time = mediaPlayer.getTime();  // Lấy thời gian hiện tại (ms)
                    // For on-demand content the range is the fixed 23-hour total; otherwise it is
                    // the length the player reports.
                    long length = contentType.equals("onDemand") ? totalDurationMillis : mediaPlayer.getLength();  // Lấy tổng thời lượng (ms)

                    // Chuyển đổi thời gian sang dạng giờ.phút.giây
                    String durationText = String.format(Locale.US, "%02d.%02d.%02d",
                            TimeUnit.MILLISECONDS.toHours(length),
                            TimeUnit.MILLISECONDS.toMinutes(length) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(length)),
                            TimeUnit.MILLISECONDS.toSeconds(length) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(length)));

                    // Both labels split milliseconds into hours, remaining minutes and remaining
                    // seconds; for example, 83000000 ms is 23 h plus 200 s and prints as 23.03.20.
                    // Hours are not wrapped, so a length past 99 hours prints more than two hour
                    // digits.
                    String positionText = String.format(Locale.US, "%02d.%02d.%02d",
                            TimeUnit.MILLISECONDS.toHours(time),
                            TimeUnit.MILLISECONDS.toMinutes(time) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(time)),
                            TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time)));

                    // Cập nhật giá trị SeekBar và TextViews hiển thị thời gian
                    seekPlayerProgress.setMax((int) length);
                    // The int casts hold values up to about 24 days; the fixed 82800000 ms total
                    // is well inside that.
                    seekPlayerProgress.setProgress((int) time);

                    txtDuration.setText(durationText);
                    txtPosition.setText(positionText);
                }
            }
        });

        // Sự kiện khi người dùng kéo SeekBar để thay đổi vị trí video
        seekPlayerProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;  // Chỉ xử lý khi người dùng kéo SeekBar
                }

                // Hủy bỏ lệnh cũ (nếu có)
                handler.removeCallbacks(seekRunnable);

                // Tạo lệnh mới để thay đổi vị trí video
                seekRunnable = () -> seekTo(progress);
                // Each user change cancels the pending seek, so dragging quickly through 10000,
                // 20000 and 30000 leaves one task that seeks to 30000 ms one second after the last
                // change.
                handler.postDelayed(seekRunnable, 1000);  // Delay 1 giây
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Khi người dùng bắt đầu kéo SeekBar
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Khi người dùng dừng kéo SeekBar
            }

            private void seekTo(int progress) {
                mediaPlayer.setTime(progress);  // Di chuyển tới vị trí tương ứng trong video
            }
        });

        // Khởi tạo tổng thời lượng video và vị trí hiện tại
        int length = contentType.equals("onDemand") ? (int) totalDurationMillis : (int) mediaPlayer.getLength();
        // The bar is set once here, before any event arrives; the listener above keeps it current
        // afterwards.
        int time = (int) mediaPlayer.getTime();

        seekPlayerProgress.setMax(length);  // Set giá trị tối đa cho SeekBar
        seekPlayerProgress.setProgress(time);  // Cập nhật vị trí hiện tại cho SeekBar
    }


    private void setupRootClick() {
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showControls();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod_vlc);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);

        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        // 23 hours is 82800000 ms.
        totalDurationMillis = TimeUnit.HOURS.toMillis(23);

        ArrayList<String> args = new ArrayList<>();
        // -vvv turns on LibVLC's most verbose logging.
        args.add("-vvv");
        displayManager =
                new DisplayManager(this, null, false, false, false);

        libVlc = new LibVLC(this, args);


        mediaPlayer = new MediaPlayer(libVlc);
        // The video output is kept so onPause and onResume can check and detach the views
        // directly.
        vlcVout = mediaPlayer.getVLCVout();
        readIntentExtras();
    }

    private void hideControls() {
        controlLayout.setVisibility(View.GONE);
    }

    private void setVideoScale(MediaPlayer.ScaleType scaleType) {
        mediaPlayer.setVideoScale(scaleType);
    }

    /**
     * Shows the controls if hidden and moves focus to whichever of play or pause is visible; every
     * call, even when the controls are already shown, restarts the eight-second hide timer, so
     * they stay up while the user keeps interacting.
     */
    private void showControls() {
        if (controlLayout.getVisibility() == View.GONE) {
            controlLayout.setVisibility(View.VISIBLE);
            if (btnPlay.getVisibility() == View.VISIBLE) {
                btnPlay.requestFocus();
            } else {
                btnPause.requestFocus();
            }
        }
        handler.removeCallbacks(hideControlsRunnable);
        hideControlsRunnable = () -> hideControls();
        handler.postDelayed(hideControlsRunnable, 8000); // 8 seconds
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events reset the timer, so one press counts once rather than once for down
        // and once for up.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            showControls(); // Reset the timer when user interacts
        }
        return super.dispatchKeyEvent(event);
    }

    private void showLoading() {
        if (loadingProgress.getVisibility() == View.GONE) {
            loadingProgress.setVisibility(View.VISIBLE);
        }
    }

    private void startPlayback() {
        Uri uri = Uri.parse(streamUrl);

        playbackListener = new MediaPlayer.EventListener() {
            @Override
            public void onEvent(MediaPlayer.Event event) {
                switch (event.type) {
                    case MediaPlayer.Event.EndReached:
                        break;
                    case MediaPlayer.Event.Playing:
                        break;
                    case MediaPlayer.Event.Paused:
                        break;
                    case MediaPlayer.Event.Stopped:
                        break;
                    case MediaPlayer.Event.Buffering:
                        // Every buffering event pauses a playing player; playback resumes only
                        // when buffering reports 100, which also hides the spinner, and any lower
                        // value shows the spinner. For example, 40 pauses and shows it, then 100
                        // hides it and plays.
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                        }
                        if (event.getBuffering() >= 100.0) {
                            hideLoading();
                            mediaPlayer.play();
                        } else {
                            showLoading();
                        }
                        break;
                    case MediaPlayer.Event.EncounteredError:
                        // On an error, playback stops and the spinner is hidden so it does not
                        // keep spinning over a stopped player.
                        mediaPlayer.stop();
                        hideLoading();
                        Toast.makeText(VodVlcActivity.this, "Play error！", Toast.LENGTH_LONG).show();
                        break;
                    default:
                        break;
                }
            }
        };
        mediaPlayer.setEventListener(playbackListener);

        Media media = new Media(libVlc, uri);
        mediaPlayer.setMedia(media);
        // The player keeps its own reference to the media once set, so this local one is released
        // straight away.
        media.release();
        mediaPlayer.play();
        btnPause.requestFocus();
        movieNameTxtView.setText(movieName);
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
        // The controls appear with the hide timer running as soon as playback is requested.
        showControls();
        // setupSeekBar replaces the listener above with one that passes each event on to it.
        setupSeekBar();
        setupRootClick();
        attachVideoViews();
    }

    @TargetApi(17)
    private void attachVideoViews() {
        // Attaches with subtitles enabled and a SurfaceView rather than a TextureView, then scales
        // the video to fill the surface.
        mediaPlayer.attachViews(mVideoLayout, displayManager, true, false);
        mRootView.setKeepScreenOn(true);
        setVideoScale(MediaPlayer.ScaleType.SURFACE_FILL);
    }

    @Override
    public void onBackPressed() {
        // Back stops and finishes only when a player exists; the superclass handler is not called,
        // so finishing happens here.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.getVLCVout().detachViews();
            VodVlcActivity.this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending hide and seek tasks are dropped so none runs after teardown; the player is
        // released before the LibVLC instance it was created from.
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            libVlc.release();
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses and detaches only while playing, so a video the user paused keeps its views
        // attached until onStop.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            vlcVout.detachViews();
        }
    }

    @OnClick(R.id.exo_pause)
    public void onPauseClick() {
        // The pause and play buttons swap visibility and focus, and showControls relies on that
        // visibility to choose which one to focus.
        mediaPlayer.pause();
        btnPause.setVisibility(View.GONE);
        btnPlay.setVisibility(View.VISIBLE);
        btnPlay.requestFocus();
    }

    @OnClick(R.id.exo_play)
    public void onPlayClick() {
        mediaPlayer.play();
        btnPlay.setVisibility(View.GONE);
        btnPause.setVisibility(View.VISIBLE);
        btnPause.requestFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts playback on every resume, including after onStop has stopped it; the views that
        // onPause or onStop detached are attached again first.
        if (!vlcVout.areViewsAttached()) {
            attachVideoViews();
        }
        mediaPlayer.play();
    }

    @OnClick(R.id.exo_rew)
    public void onRewClicked() {
        if (contentType.equals("onDemand")) {
            // The rewind is skipped when the current time is at or below the step, so the target
            // time never goes negative.
            if (mediaPlayer.getTime() <= 120000) {
                return;
            }
            mediaPlayer.setTime(mediaPlayer.getTime() - 120000L);
        } else {
            if (mediaPlayer.getTime() <= 10000) {
                return;
            }
            mediaPlayer.setTime(mediaPlayer.getTime() - 10000L);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // After this stop, the play call in onResume starts the media again rather than continuing
        // a pause.
        mediaPlayer.stop();
        mediaPlayer.getVLCVout().detachViews();
    }

    @OnClick(R.id.exo_ffwd)
    public void onffwdClicked() {
        if (contentType.equals("onDemand")) {
            // Forward skips are dropped when they would reach the end: on demand the limit is the
            // fixed total, so at 82700000 ms a two-minute step to 82820000 passes 82800000 and is
            // ignored; otherwise the limit is the player's reported length and the step is 10000
            // ms.
            if (mediaPlayer.getTime() + 120000L >= totalDurationMillis) {
                return;
            }
            mediaPlayer.setTime(mediaPlayer.getTime() + 120000L);
        } else {
            if (mediaPlayer.getTime() + 10000L >= mediaPlayer.getLength()) {
                return;
            }
            mediaPlayer.setTime(mediaPlayer.getTime() + 10000L);
        }
    }
}
