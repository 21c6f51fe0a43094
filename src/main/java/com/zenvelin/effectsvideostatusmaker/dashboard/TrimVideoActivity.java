/*
 * Plays a chosen video and lets the user mark a time range to cut out with ffmpeg. onCreate binds
 * views, requests ads and takes the FFmpeg instance. loadIntentData then reads the path and length
 * limit, sizes the player card by orientation, builds the looping ExoPlayer, passes the URI to the
 * timeline strip and registers the range and seek-bar listeners. startTime, endTime and
 * videoDuration are in milliseconds and are shared state: the range callbacks and resetRange write
 * them, while clampProgress, checkPlaybackEnd, the label and trimVideo read them. The done button
 * runs trimVideo, and the public static methods take the activity as an argument so other classes
 * can reach that state.
 */
package com.zenvelin.effectsvideostatusmaker.dashboard;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.custom.ProgressBarView;
import com.zenvelin.effectsvideostatusmaker.custom.RangeSeekBarView;
import com.zenvelin.effectsvideostatusmaker.custom.TimeLineView;

import app.effects.Constants;
import app.effects.EffectActivity;
import app.effects.TimeFormatter;
import app.handlers.FfmpegCommandCallback;
import app.handlers.HidePlayButtonTask;
import app.handlers.HideTrimPauseRunnable;
import app.handlers.HouseAdClickListener;
import app.handlers.TrimBandwidthMeter;
import app.handlers.TrimAdViewListener;
import app.handlers.TrimBannerAdListener;
import app.handlers.TrimFfmpegLoadListener;
import app.handlers.TrimPlayerEventListener;
import app.handlers.TrimProgressUpdater;
import app.handlers.TrimRangeSeekListener;
import app.handlers.TrimSeekBarListener;
import app.ui.seekbar.SeekBarStateMarker;
import app.ui.seekbar.SeekBarTouchMarker;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;

import org.parceler.Parcels;

import app.util.MediaUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements both seek-bar marker interfaces so setupListeners can pass this activity to
 * attachPlayerListener and attachRangeListener.
 */
public class TrimVideoActivity extends EffectActivity implements SeekBarTouchMarker, SeekBarStateMarker {
    @BindView(R.id.ad_banner_ad)
    public AdView bannerAdView;
    @BindView(R.id.iv_pause)
    public ImageView pauseBtn;
    @BindView(R.id.iv_play)
    public ImageView playBtn;
    @BindView(R.id.cv_player_parent)
    public CardView playerParentCardView;
    @BindView(R.id.pv_video_player)
    public PlayerView playerView;
    @BindView(R.id.pb_time_video_bar)
    public ProgressBarView progressBarView;
    @BindView(R.id.time_line_bar)
    public RangeSeekBarView rangeSeekBarView;
    @BindView(R.id.tv_selection_time)
    public TextView selectionTextView;
    @BindView(R.id.time_line_view)
    public TimeLineView timeLineView;

    /**
     * Created once by initPlayer and released in onDestroy; pausePlayback, resumePlayback,
     * checkPlaybackEnd and onDestroy return without touching it while it is null.
     */
    public SimpleExoPlayer player;
    public TrackSelector trackSelector;
    /**
     * onDestroy clears only callbacks posted on this handler; the delayed tasks in pausePlayback,
     * resumePlayback and scheduleTimelineUpdate go to fresh Handler instances instead.
     */
    public Handler handler = new Handler();
    public FFmpeg ffmpeg;
    public MediaSource mediaSource;
    public ExtractorsFactory extractorsFactory;
    public DefaultHttpDataSourceFactory dataSourceFactory;
    public Uri videoUri;
    /**
     * Full length in milliseconds, stored through setVideoDuration; while it is zero,
     * setSeekBarPosition skips every update.
     */
    public int videoDuration = 0;
    /**
     * Set to endTime minus startTime by onRangeSeekChanged, and to the full videoDuration by
     * resetRange.
     */
    public int selectedDuration = 0;
    @BindView(R.id.sb_video_bar)
    public SeekBar videoSeekBar;
    public boolean isPlaying = true;
    /**
     * Holds the intent value until initPlayer calls setMaxVideoLength, then 1000 times that value,
     * so resetRange can compare it with millisecond durations.
     */
    public float maxVideoLength;
    /**
     * Stays false until setValidVideoType changes it; onClickNext refuses to trim while it is
     * false.
     */
    public boolean isValidVideoType = false;
    public String videoPath = "";
    /**
     * This flag and isTrimDone below are written and read only through the static setter and
     * getter pairs near the end of the class.
     */
    public boolean isRangeInitialized = false;
    public boolean isTrimDone = false;

    public Dialog progressDialog;
    /**
     * Rebuilt on every trimVideo call from the output directory, the current epoch second and
     * ".mp4"; a currentTimeMillis of 5000123 gives a name ending in 5000.mp4.
     */
    public String outputPath;
    /**
     * Unscaled length, in seconds.
     */
    public float maxVideoLengthSeconds;
    /**
     * Selection bounds in milliseconds from the start of the video; checkPlaybackEnd treats
     * endTime as exclusive and jumps back as soon as the position reaches it.
     */
    public int startTime = 0;
    public int endTime = 0;
    public CircleProgressView circleProgressView;

    /**
     * Size in bytes of the local file, read by setVideoUri only while this is still zero.
     */
    public long videoFileSize;

    /**
     * Builds the player only on the first call, because of the null check. Adaptive track
     * selection is driven by a bandwidth meter, and playback starts as soon as the source is
     * prepared.
     */
    public void initPlayer() {
        if (player == null) {
            try {
                TrimBandwidthMeter bandwidthMeter = new TrimBandwidthMeter(this);
                trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter));
                player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
            } catch (Exception e) {
                Log.e("videoActivity", "exo_player" + e.toString());
            }
            // Used only when the path is not an existing file, such as an http URI; the first
            // argument is the user agent sent with requests.
            dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video", null);
            extractorsFactory = new DefaultExtractorsFactory();
            Uri uri = Uri.parse(videoPath);
            // Local files use a different data source factory than other URIs
            mediaSource = new File(uri.toString()).exists()
                    ? new ExtractorMediaSource(uri, new DefaultDataSourceFactory(this, "ua"), new DefaultExtractorsFactory(), null, null)
                    : new ExtractorMediaSource(uri, dataSourceFactory, extractorsFactory, null, null);
            playerView.setPlayer(player);
            // resetPosition is true and resetState false, so playback starts from position zero.
            player.prepare(mediaSource, true, false);
            player.setPlayWhenReady(true);
            // REPEAT_MODE_ALL loops the whole file; checkPlaybackEnd narrows the loop to the
            // selection by seeking back to startTime.
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            addPlayerEventListener();
            // Turns the intent value into milliseconds; the null guard above makes this scaling
            // happen once rather than compounding on later calls.
            setMaxVideoLength(maxVideoLength);
        }
    }

    public void addPlayerEventListener() {
        TrimPlayerEventListener listener = new TrimPlayerEventListener(this);
        // Registers the listener on the player's listener list unless already present
        player.addListener(listener);
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; exitActivity then pauses the player, and its finish()
        // changes nothing more.
        super.onBackPressed();
        exitActivity();
    }

    /**
     * Pauses before finishing so the sound stops at once, not only when onPause runs.
     */
    public void exitActivity() {
        pausePlayback();
        finish();
    }

    /**
     * ButterKnife.bind must run before loadBannerAd and loadIntentData, which both use bound
     * views. The FFmpeg instance is taken before any trim can start, and the screen is kept awake
     * while this activity is in front.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trim_video);
        ButterKnife.bind(this);
        loadBannerAd();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ffmpeg = FFmpeg.getInstance(this);
        loadIntentData();
        createProgressDialog();
    }

    /**
     * Loads the binary, then runs ffmpeg -y -i <path> -t <length> -ss <start> -preset ultrafast
     * <output>; -y overwrites an existing file of the same name. Example: startTime 12000 and
     * endTime 42000 give -t 30.0 and -ss 12.0.
     */
    public void trimVideo() {
        loadFFmpegBinary();
        outputPath = MediaUtils.getOutputDirectory(this) + (System.currentTimeMillis()/ 1000 +
                ".mp4");
        List<String> cmd = new ArrayList<>();
        cmd.add("-y");
        cmd.add("-i");
        cmd.add(videoPath);
        cmd.add("-t");
        // The length of the selection, endTime minus startTime, in seconds. Both -t and -ss come
        // after -i, so ffmpeg treats them as output options.
        cmd.add("" + ((endTime - startTime) / 1000f));
        cmd.add("-ss");
        // In seconds with the milliseconds kept, so a start of 12750 is sent as 12.75.
        cmd.add("" + (startTime / 1000f));
        // ultrafast asks the encoder for its fastest preset, trading compression for encoding
        // speed.
        cmd.add("-preset");
        cmd.add("ultrafast");
        cmd.add(outputPath);
        execFFmpegCommand(cmd.toArray(new String[cmd.size()]));
    }

    /**
     * Both extras are Parceler-wrapped. An empty path leaves the screen without a player or
     * listeners. Any exception below stops the rest of setup and is only logged, so a failure
     * while sizing the layout also skips the player and listeners.
     */
    public void loadIntentData() {
        videoPath = Parcels.unwrap(getIntent().getParcelableExtra("album_file"));
        maxVideoLength = Parcels.unwrap(getIntent().getParcelableExtra("max_video_length"));
        if (!videoPath.equals("")) {
            try {
                int[] videoResolution = MediaUtils.getVideoResolution(videoPath);
                // Index 1 is treated as the height: a taller-than-wide video gets the 9:16
                // portrait box, and square or wide videos get the 16:9 box.
                if (videoResolution[1] > videoResolution[0]) {
                    setupPortraitLayout();
                } else {
                    setupLandscapeLayout();
                }
                // The card is sized first, then the player, timeline and listeners in that order,
                // so setupListeners runs only after the player exists.
                initPlayer();
                setVideoUri(Uri.parse(videoPath));
                setupListeners();
            } catch (Exception exception) {
                Log.e("getVideoUri", exception.toString());
            }
        }
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Built once in onCreate and reused for every trim; setCancelable(false) keeps back presses
     * from closing it while ffmpeg runs. The ad listener is given the ad view, the request and the
     * house-ad image to act on when ad events arrive.
     */
    public void createProgressDialog() {
        progressDialog = new Dialog(this);
        // The feature has to be requested before setContentView.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.dialog_creating_video);
        progressDialog.setCancelable(false);
        circleProgressView = progressDialog.findViewById(R.id.circleView);

        ImageView houseAdImageView = progressDialog.findViewById(R.id.iv_effectrum_ad);
        TextView progressTitleTextView = progressDialog.findViewById(R.id.tv_progress_title);

        AdView adView = progressDialog.findViewById(R.id.adView);
        progressTitleTextView.setText("Trimming your video");

        houseAdImageView.setOnClickListener(new HouseAdClickListener(this));

        AdRequest.Builder builder = new AdRequest.Builder();
        // The listed devices receive test ads instead of live ones; loadBannerAd registers the
        // same list for the banner.
        builder.addTestDevice(Constants.testDeviceId2);
        builder.addTestDevice(Constants.testDeviceId3);
        builder.addTestDevice(Constants.testDeviceId6);
        builder.addTestDevice(Constants.testDeviceId4);
        builder.addTestDevice(Constants.testDeviceId5);
        AdRequest adRequest = builder.build();
        adView.setAdListener(new TrimAdViewListener(this, adView, adRequest, houseAdImageView));
        adView.loadAd(adRequest);
    }

    public void loadBannerAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice(Constants.testDeviceId2);
        builder.addTestDevice(Constants.testDeviceId3);
        builder.addTestDevice(Constants.testDeviceId6);
        builder.addTestDevice(Constants.testDeviceId4);
        builder.addTestDevice(Constants.testDeviceId5);
        AdRequest adRequest = builder.build();
        bannerAdView.setAdListener(new TrimBannerAdListener(this));
        bannerAdView.loadAd(adRequest);
    }

    /**
     * On a device where the binary is unsupported, only an empty log line is written, and
     * trimVideo still goes on to execute the command.
     */
    public void loadFFmpegBinary() {
        try {
            ffmpeg.loadBinary(new TrimFfmpegLoadListener(this));
        } catch (FFmpegNotSupportedException e) {
            Log.e("TrimVideoActivity", "");
        }
    }

    /**
     * Shows the play icon, stops playback without releasing the player, and 1000 ms later runs
     * HidePlayButtonTask on a new Handler, which onDestroy does not cancel.
     */
    public void pausePlayback() {
        if (player == null) {
            return;
        }
        pauseBtn.setVisibility(View.GONE);
        playBtn.setVisibility(View.VISIBLE);
        player.setPlayWhenReady(false);
        new Handler().postDelayed(new HidePlayButtonTask(this), 1000);
    }

    /**
     * Mirrors pausePlayback: shows the pause icon, resumes playback and runs HideTrimPauseRunnable
     * 1000 ms later on a new Handler.
     */
    public void resumePlayback() {
        if (player == null) {
            return;
        }
        playBtn.setVisibility(View.GONE);
        pauseBtn.setVisibility(View.VISIBLE);
        player.setPlayWhenReady(true);
        new Handler().postDelayed(new HideTrimPauseRunnable(this), 1000);
    }

    /**
     * The range bar feeds both TrimRangeSeekListener and progressBarView, so one thumb move
     * reaches the trim logic and the progress view together.
     */
    public void setupListeners() {
        rangeSeekBarView.addListener(new TrimRangeSeekListener(this));
        rangeSeekBarView.addListener(progressBarView);
        videoSeekBar.setOnSeekBarChangeListener(new TrimSeekBarListener(this));
        attachPlayerListener(this);
        attachRangeListener(this);
    }

    /**
     * Fits the card to the screen width less 32 dp, with a 16:9 height; 1080 px at density 3 gives
     * 984 by 553, since 984*9/16 is truncated.
     */
    public void setupLandscapeLayout() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int targetWidth = displaymetrics.widthPixels - MediaUtils.dpToPx(this, 32.0f);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) playerParentCardView.getLayoutParams();
        params.width = targetWidth;
        params.height = (targetWidth * 9) / 16;
        playerParentCardView.setLayoutParams(params);
        playerParentCardView.setVisibility(View.VISIBLE);
    }

    /**
     * Takes the screen height less 300 dp and derives a 9:16 width; 2160 px at density 3 gives
     * 1260 high and 708 wide.
     */
    public void setupPortraitLayout() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int parentHeight = displaymetrics.heightPixels - MediaUtils.dpToPx(this, 300.0f);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) playerParentCardView.getLayoutParams();
        params.width = (parentHeight * 9) / 16;
        params.height = parentHeight;
        playerParentCardView.setLayoutParams(params);
        playerParentCardView.setVisibility(View.VISIBLE);
    }

    /**
     * Runs TrimProgressUpdater once, 50 ms from now.
     */
    public void scheduleTimelineUpdate() {
        new Handler().postDelayed(new TrimProgressUpdater(this), 50);
    }

    /**
     * The millisecond difference goes to TimeFormatter.format, and " Sec" is appended to the
     * result.
     */
    public final void updateSelectionText() {
        int duration = (endTime - startTime);
        selectionTextView.setText(String.format("%s %s", TimeFormatter.format(duration), "Sec"));
    }

    public void attachRangeListener(SeekBarStateMarker listener) {
    }

    public void attachPlayerListener(SeekBarTouchMarker listener) {
    }

    /**
     * The isFinishing check keeps the dialog from being shown on an activity that is closing.
     */
    public void showProgressDialog() {
        if ((progressDialog == null || !progressDialog.isShowing()) && !isFinishing()) {
            progressDialog.show();
        }
    }

    @OnClick(R.id.bt_full_player)
    public void onClickVideoPlayer() {
        // isPlaying starts true because initPlayer starts playback. It is flipped after every tap
        // and follows the player's state reports (TrimPlayerEventListener).
        if (isPlaying) {
            pausePlayback();
        } else {
            resumePlayback();
        }
        isPlaying = !isPlaying;
    }

    /**
     * The trim runs only after setValidVideoType has set the flag; the player is paused first so
     * playback stops during encoding.
     */
    @OnClick({R.id.cv_done})
    public void onClickNext() {
        if (isValidVideoType) {
            isValidVideoType = true;
            pausePlayback();
            trimVideo();
            return;
        }
        Toast.makeText(this, "You have selected invalid video type.\nPlease select valid video type",
                Toast.LENGTH_LONG).show();
    }

    @OnClick({R.id.ib_back})
    public void onClickBack() {
        exitActivity();
    }

    /**
     * maxVideoLength gets 1000 times the argument, truncated to an int, so 30 becomes 30000 and
     * 2.5 becomes 2500; maxVideoLengthSeconds keeps the raw value.
     */
    public void setMaxVideoLength(float time) {
        maxVideoLength = (int) (1000.0f * time);
        maxVideoLengthSeconds = time;
    }

    /**
     * The URI path is read as a local file, and File.length() returns 0 for a missing one; the
     * size then stays zero and is read again on the next call.
     */
    public void setVideoUri(Uri uri) {
        videoUri = uri;
        if (videoFileSize == 0) {
            videoFileSize = new File(videoUri.getPath()).length();
        }
        timeLineView.setVideo(videoUri);
    }

    @Override
    public void onResume() {
        super.onResume();
        requestAudioFocus();
    }

    /**
     * After super, pending callbacks on handler are dropped and the player is released; the field
     * is not set to null afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
        }
    }

    /**
     * Pausing here stops sound when the screen leaves the foreground, while the player keeps its
     * position.
     */
    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
    }

    /**
     * Results arrive through FfmpegCommandCallback; if another command is still running, this one
     * is dropped with only a log entry.
     */
    public void execFFmpegCommand(String[] command) {
        try {
            ffmpeg.execute(command, new FfmpegCommandCallback(this));
        } catch (FFmpegCommandAlreadyRunningException e) {
            Log.e("TrimVideoActivity", "execFFmpegBinary: ", e);
        }
    }

    /**
     * Pauses, then turns progress in thousandths into milliseconds: a videoDuration of 60000 at
     * progress 250 seeks to 15000. The long cast avoids int overflow, since 3,000,000 ms at
     * progress 1000 gives 3,000,000,000, above Integer.MAX_VALUE.
     */
    public static void seekToProgress(TrimVideoActivity activity, SeekBar seekBar) {
        activity.player.setPlayWhenReady(false);
        int newPosition = (int) (((long) activity.videoDuration) * seekBar.getProgress() / 1000);
        activity.player.seekTo(newPosition);
    }

    /**
     * Keeps playback inside the selection: reaching endTime jumps back to startTime, and any
     * earlier position is copied onto the seek bar. Does nothing while the player is null.
     */
    public static void checkPlaybackEnd(TrimVideoActivity activity, int currentPosition) {
        if (activity.player != null) {
            if (currentPosition >= activity.endTime) {
                activity.player.seekTo(activity.startTime);
            } else if (!(activity.videoSeekBar == null)) {
                activity.setSeekBarPosition(currentPosition);
            }
        }
    }

    /**
     * Picks the first selection. A video shorter than maxVideoLength is taken whole and its thumbs
     * are left alone; otherwise a window of maxVideoLength is centred, so 60000 with a 30000 limit
     * gives 15000 to 45000 and thumbs at 25 and 75 percent. The seek bar and player then move to
     * startTime.
     */
    public static void resetRange(TrimVideoActivity activity) {
        // Equal lengths take the else branch, and the centring formula still gives the whole
        // video: 60000 and 60000 give 0 and 60000.
        if (activity.videoDuration < activity.maxVideoLength) {
            activity.startTime = 0;
            activity.endTime = activity.videoDuration;
        } else {
            activity.startTime = (int) ((activity.videoDuration / 2) - (activity.maxVideoLength / 2.0f));
            activity.endTime = (int) ((activity.maxVideoLength / 2.0f) + (activity.videoDuration / 2));
            activity.rangeSeekBarView.setThumbValue(0, (activity.startTime * 100f) / activity.videoDuration);
            activity.rangeSeekBarView.setThumbValue(1, (activity.endTime * 100f) / activity.videoDuration);
        }
        activity.setSeekBarPosition(activity.startTime);
        activity.player.seekTo(activity.startTime);
        activity.selectedDuration = activity.videoDuration;
        activity.rangeSeekBarView.notifyThumbValues();
    }

    public static void pausePlayer(TrimVideoActivity activity) {
        activity.player.setPlayWhenReady(false);
    }

    /**
     * Index 0 is the start thumb and 1 the end thumb; percent runs 0 to 100 of videoDuration, so
     * 25 percent of 60000 is 15000. Only a start change seeks the player. Any other index changes
     * neither bound but still recomputes the duration and label.
     */
    public static void onRangeSeekChanged(TrimVideoActivity activity, int index, float percent) {
        switch (index) {
            case 0:
                activity.startTime = (int) (activity.videoDuration * percent / 100.0f);
                activity.player.seekTo(activity.startTime);
                break;
            case 1:
                activity.endTime = (int) (activity.videoDuration * percent / 100.0f);
                break;
        }
        activity.selectedDuration = activity.endTime - activity.startTime;
        // The seek bar and label follow every change, a selection shorter than maxVideoLength too.
        activity.setSeekBarPosition(activity.startTime);
        activity.updateSelectionText();
    }

    /**
     * Only user drags are clamped: a position before startTime or after endTime snaps the bar back
     * to that bound. The snap calls setProgress from code, which reports fromUser as false, so
     * this method does not recurse.
     */
    public static void clampProgress(TrimVideoActivity activity, int progress, boolean fromUser) {
        int newPosition = (int) (((long) activity.videoDuration) * progress / 1000);
        if (!fromUser) {
            return;
        }
        if (newPosition < activity.startTime) {
            activity.setSeekBarPosition(activity.startTime);
        } else if (newPosition > activity.endTime) {
            activity.setSeekBarPosition(activity.endTime);
        }
    }

    /**
     * The static accessors from here on take the activity explicitly; each setter among them
     * returns the value it stored.
     */
    public static int getStartTime(TrimVideoActivity activity) {
        return activity.startTime;
    }

    public static int setVideoDuration(TrimVideoActivity activity, int duration) {
        activity.videoDuration = duration;
        return activity.videoDuration;
    }

    public static boolean setRangeInitialized(TrimVideoActivity activity, boolean initialized) {
        activity.isRangeInitialized = initialized;
        return initialized;
    }

    public static boolean isRangeInitialized(TrimVideoActivity activity) {
        return activity.isRangeInitialized;
    }

    public static boolean setTrimDone(TrimVideoActivity activity, boolean done) {
        activity.isTrimDone = done;
        return done;
    }

    public static boolean isTrimDone(TrimVideoActivity activity) {
        return activity.isTrimDone;
    }

    public static boolean setValidVideoType(TrimVideoActivity activity, boolean valid) {
        activity.isValidVideoType = valid;
        return valid;
    }

    public static int getEndTime(TrimVideoActivity activity) {
        return activity.endTime;
    }

    public static void refreshSelectionText(TrimVideoActivity activity) {
        activity.updateSelectionText();
    }

    /**
     * Progress is the position in thousandths of videoDuration, so 15000 of 60000 gives 250. The
     * long cast prevents overflow, and a zero duration skips the update instead of dividing by
     * zero.
     */
    public final void setSeekBarPosition(int position) {
        if (videoDuration > 0) {
            videoSeekBar.setProgress((int) (((long) position) * 1000 / videoDuration));
        }
    }
}
