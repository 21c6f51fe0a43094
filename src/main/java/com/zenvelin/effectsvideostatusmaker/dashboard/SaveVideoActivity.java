/*
 * Shows a rendered video for preview and lets the user save a copy, share it to a chosen app, or
 * leave. onCreate binds views, starts banner and native ad loads, sizes the player card from the
 * effect's width, and reports that the effect was used. The player is built in onResume and
 * released in onPause, so it exists only while the screen is in the foreground. saveVideo copies
 * the file at videoPath to a new output path and sets saved and savedPath; the download, share and
 * home actions check these to avoid copying again. Two dialogs, one to confirm leaving and one to
 * offer saving before going home, are built once in onCreate and reused.
 */
package com.zenvelin.effectsvideostatusmaker.dashboard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.Service.VideoStatusClient;
import com.zenvelin.effectsvideostatusmaker.modalclass.EffectClass;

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
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import app.handlers.SaveVideoAdListener;
import app.handlers.SaveVideoBannerAdListener;
import app.handlers.SaveVideoNativeAdLoadedListener;
import app.handlers.SaveVideoBandwidthMeter;
import app.handlers.SaveVideoPlayerListener;
import app.handlers.SaveVideoResponseCallback;
import app.prefs.AppPrefs;
import app.effects.EffectActivity;
import app.effects.Constants;
import app.api.ApiService;
import app.util.MediaUtils;

import org.parceler.Parcels;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.concurrent.TimeUnit;

public class SaveVideoActivity extends EffectActivity {

    @BindView(R.id.iv_play)
    public ImageView playBtn;
    @BindView(R.id.iv_pause)
    public ImageView pauseBtn;
    @BindView(R.id.tv_video_time)
    public TextView videoTime;
    @BindView(R.id.pv_video_player)
    public PlayerView playerView;
    @BindView(R.id.av_banner)
    public AdView bannerView;
    @BindView(R.id.cv_player_parent)
    public CardView playerCardView;

    //ExoPlayer
    public SimpleExoPlayer player;
    public DefaultHttpDataSourceFactory dataSourceFactory;
    public MediaSource mediaSource;
    public ExtractorsFactory extractorsFactory;
    /**
     * State for the full-player toggle. It flips on every tap, even when no player exists, and is
     * set again on each resume, which restarts the player.
     */
    public boolean isPlaying = true;
    public int currentWindow = 0;
    public long playbackPosition = 0L;
    /**
     * Source file of the rendered video, taken from the launching intent. onCreate finishes the
     * screen when it is null, so later code uses it without a null check.
     */
    public String videoPath = "";
    /**
     * Set true when a copy starts and reset by saveVideo on IOException. It gates repeat copies
     * and decides whether the home button shows the save dialog.
     */
    public boolean saved = false;
    public Dialog exitDialog;
    public Dialog saveDialog;
    /**
     * These handlers are cleared of pending callbacks in onDestroy, so nothing posted through them
     * runs after the activity is destroyed.
     */
    public Handler bannerRetryHandler = new Handler();
    public Handler pauseHandler = new Handler();
    public Handler timeHandler = new Handler();

    public UnifiedNativeAd nativeAd;
    public FrameLayout adContainer;
    public AdLoader adLoader;
    public TrackSelector trackSelector;
    public EffectClass effect;
    public AppPrefs preferences;
    /**
     * Destination of the latest copy. It stays null until saveVideo has run once.
     */
    public String savedPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);

        // Binding must follow setContentView, because it looks up views in the inflated layout. It
        // must also come before loadBannerAd, which uses bannerView.
        ButterKnife.bind(this);

        loadBannerAd();

        String adUnitId = getString(R.string.native_ad);
        // The loader reports its results to the two listener objects, and each of them receives
        // this activity.
        adLoader = new AdLoader.Builder(this, adUnitId)
                .forUnifiedNativeAd(new SaveVideoNativeAdLoadedListener(this))
                .withAdListener(new SaveVideoAdListener(this))
                .build();

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice(Constants.testDeviceId1);
        requestBuilder.addTestDevice(Constants.testDeviceId2);
        requestBuilder.addTestDevice(Constants.testDeviceId3);
        requestBuilder.addTestDevice(Constants.testDeviceId6);
        requestBuilder.addTestDevice(Constants.testDeviceId4);
        requestBuilder.addTestDevice(Constants.testDeviceId5);
        adLoader.loadAd(requestBuilder.build());

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        preferences = AppPrefs.create(this);

        // The effect may be null if the intent carries none. In that case the player-card sizing
        // and the usage report below are skipped.
        effect = Parcels.unwrap(getIntent().getParcelableExtra(Constants.effectKey));

        videoPath = getIntent().getStringExtra(Constants.savedFilePathKey);
        // Without a path there is nothing to show or save, so the screen closes.
        if (videoPath == null) {
            finish();
            return;
        }

        if (effect != null) {
            // A width of exactly 540 sizes the card from the screen height; any other width sizes
            // it from the screen width.
            if (effect.getWidth() == 540) {
                fitPlayerToHeight();
            } else {
                fitPlayerToWidth();
            }
        }

        updateVideoTime();
        // setupSaveDialog must run before setupExitDialog, because setupExitDialog reads
        // saveDialog.
        setupSaveDialog();
        setupExitDialog();

        reportEffectUsed();
    }

    /**
     * Called from onResume after onPause has released any earlier player, so each resume builds a
     * fresh player, track selector and media source.
     */
    public void initPlayer() {
        try {
            SaveVideoBandwidthMeter bandwidthMeter = new SaveVideoBandwidthMeter(this);

            trackSelector = new DefaultTrackSelector(
                    new AdaptiveTrackSelection.Factory(bandwidthMeter));

            player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);

        } catch (Exception e) {
            // A failure while creating the player is only logged.
            Log.e("videoActivity", "exp_player" + e.toString());
        }

        dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video", null);
        extractorsFactory = new DefaultExtractorsFactory();
        // The URI string is treated as a file path. An existing local file is read through
        // DefaultDataSourceFactory; otherwise the HTTP data source factory is used.
        Uri videoUri = Uri.parse(videoPath);
        File file = new File(videoUri.toString());

        if (file.exists()) {
            try {
                mediaSource = new ExtractorMediaSource(videoUri, new DefaultDataSourceFactory(this, "ua"), new DefaultExtractorsFactory(), null, null);

                playerView.setPlayer(player);
                // Prepares from the start (resetPosition true) without resetting the player's
                // state, then plays as soon as the player is ready.
                player.prepare(mediaSource, true, false);
                player.setPlayWhenReady(true);
            } catch (IllegalArgumentException e) {
                Log.e("LOG", e.toString());
            }
        } else {
            try {
                mediaSource = new ExtractorMediaSource(videoUri, dataSourceFactory, extractorsFactory, null, null);
                playerView.setPlayer(player);
                player.prepare(mediaSource, true, false);
                player.setPlayWhenReady(true);
            } catch (IllegalArgumentException e) {
                Log.e("LOG", e.toString());
            }
        }
        addPlayerListener();
    }

    public void addPlayerListener() {
        player.addListener(new SaveVideoPlayerListener(this));
    }

    /**
     * The duration in ms is shown as mm:ss below 60 minutes, otherwise as hh:mm:ss. For example,
     * 125000 ms gives "02:05", and 3725000 ms (62 minutes) gives "01:02:05".
     */
    public void updateVideoTime() {
        // With an empty path the time text keeps whatever the layout set.
        if (videoPath.equals("")) {
            return;
        }

        String time = String.valueOf(MediaUtils.getVideoDuration(videoPath));
        // Whole minutes only choose the format. For example, 3599999 ms gives 59 minutes, so the
        // time shows as mm:ss, "59:59".
        int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(time));

        if (minutes < 60) {
            // Subtracting whole hours from the minutes, and whole minutes from the seconds, leaves
            // the remainder fields. Below an hour the hour term is zero.
            videoTime.setText(String.format("%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(time)) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(Long.parseLong(time))),
                    TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(time)) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(time)))));
        } else {
            videoTime.setText(String.format("%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(Long.parseLong(time)),
                    TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(time)) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(Long.parseLong(time))),
                    TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(time)) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(time)))));

        }
    }

    /**
     * Registers each asset view from the ad layout with adView and always fills the headline, body
     * and call-to-action. The icon, store, rating and advertiser views are hidden when the ad
     * lacks that asset.
     */
    public void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after the asset views are registered and filled, so the ad is attached to a
        // complete view.
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Runs before the release so the icon update happens while player is still non-null.
        pausePlayback();

        if (player != null) {
            player.stop(false);
            player.release();
            // Clearing the reference makes the null checks in the playback and dialog methods skip
            // their work until onResume builds a new player.
            player = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        requestAudioFocus();

        initPlayer();
        isPlaying = true;
    }

    public void exitActivity() {
        pausePlayback();
        finish();
    }

    public void dismissExitDialog() {
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
    }

    public void dismissSaveDialog() {
        if (saveDialog != null && saveDialog.isShowing()) {
            saveDialog.dismiss();
        }
    }

    public void setupSaveDialog() {
        saveDialog = new Dialog(this);
        saveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        saveDialog.setContentView(R.layout.dialog_without_save);
        // The dialog is not cancelable, so back or outside taps cannot close it; the user must
        // press one of its two buttons.
        saveDialog.setCancelable(false);

        Button cancel = saveDialog.findViewById(R.id.bt_cancel);
        adContainer = saveDialog.findViewById(R.id.native_ad_container);

        // Cancel leaves without saving. openHome clears the task, which also removes this screen.
        cancel.setOnClickListener(view -> {
            dismissSaveDialog();
            openHome();
        });

        Button save = saveDialog.findViewById(R.id.bt_save);
        save.setOnClickListener(view -> {
            dismissSaveDialog();
            // Saves before leaving. If the copy fails, saveVideo only logs the error and the user
            // is still sent home.
            saveVideo();
            openHome();
        });

    }

    public void setupExitDialog() {
        exitDialog = new Dialog(this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.dialog_go_back);
        exitDialog.setCancelable(false);

        Button cancel = exitDialog.findViewById(R.id.bt_cancel);
        adContainer = saveDialog.findViewById(R.id.native_ad_container);

        // Staying in the screen resumes the playback that showExitDialog paused.
        cancel.setOnClickListener(view -> {
            dismissExitDialog();

            if (player != null) {
                player.setPlayWhenReady(true);
            }
        });

        Button ok = exitDialog.findViewById(R.id.bt_yes);
        ok.setOnClickListener(view -> {
            dismissExitDialog();
            exitActivity();
        });
    }

    /**
     * Runs during onCreate, after bannerView has been bound.
     */
    public void loadBannerAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice(Constants.testDeviceId2);
        builder.addTestDevice(Constants.testDeviceId3);
        builder.addTestDevice(Constants.testDeviceId6);
        builder.addTestDevice(Constants.testDeviceId4);
        builder.addTestDevice(Constants.testDeviceId5);

        AdRequest request = builder.build();

        bannerView.setAdListener(new SaveVideoBannerAdListener(this));
        bannerView.loadAd(request);

    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        showExitDialog();
    }

    @OnClick(R.id.cv_next)
    public void onClickHome() {
        // Once the video is saved, this goes home directly; otherwise it pauses playback and
        // offers the save dialog.
        if (saved) {
            openHome();
        } else {
            pausePlayback();
            // No dialog is shown while the activity is finishing, because its window is going
            // away.
            if (isFinishing()) {
                return;
            }
            saveDialog.show();
        }
    }

    @OnClick(R.id.bt_full_player)
    public void onClickVideoPlayer() {
        if (isPlaying) {
            pausePlayback();
        } else {
            resumePlayback();
        }

        isPlaying = !isPlaying;
    }

    @OnClick(R.id.iv_download)
    public void onClickDownload() {
        if (saved) {
            Toast.makeText(this, getString(R.string.video_is_saved) + " " + savedPath, Toast.LENGTH_SHORT).show();
        } else {
            saveVideo();
            // saved is read again after saveVideo, which clears it on an IOException, to choose
            // the message.
            Toast.makeText(this, saved ? "Video Saved to " + savedPath : "Video could not be saved", Toast.LENGTH_SHORT).show();
        }
    }

    public void openHome() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK starts the main screen in a fresh task, which ends
        // this activity and any others in the old task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void pausePlayback() {
        if (player == null) {
            return;
        }
        // Shows the play icon as brief feedback, then hides it one second later through a new
        // Handler on the calling thread.
        pauseBtn.setVisibility(View.GONE);
        playBtn.setVisibility(View.VISIBLE);
        player.setPlayWhenReady(false);
        new Handler().postDelayed(() -> playBtn.setVisibility(View.GONE), 1000);
    }

    public void resumePlayback() {
        if (player == null) {
            return;
        }

        // Mirrors pausePlayback: the pause icon is shown for one second while playback resumes.
        playBtn.setVisibility(View.GONE);
        pauseBtn.setVisibility(View.VISIBLE);

        player.setPlayWhenReady(true);

        new Handler().postDelayed(() -> pauseBtn.setVisibility(View.GONE), 1000);
    }

    public void logEffectAnalytics() {
        Bundle bundle = new Bundle();
        bundle.putString("Effect Name", effect.getName());
        bundle.putString("Effect Id", effect.getId());
        // Logs two events with the same bundle, one named by the effect name and one by its id.
        // effect must be non-null here; the only call is guarded by reportEffectUsed. analytics is
        // inherited from EffectActivity.
        analytics.logEvent(effect.getName(), bundle);
        analytics.logEvent(effect.getId(), bundle);
    }

    public void fitPlayerToWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int padding = MediaUtils.dpToPx(this, 32.0F);
        // For example, a 1080 px wide screen whose 32 dp converts to 96 px gives a width of 984 px
        // and a height of 984*9/16 = 553 px after integer division.
        int playerWidth = metrics.widthPixels - padding;
        int playerHeight = (playerWidth * 9) / 16;

        ViewGroup.MarginLayoutParams cardViewSize = (ViewGroup.MarginLayoutParams) playerCardView.getLayoutParams();
        cardViewSize.width = playerWidth;
        cardViewSize.height = playerHeight;

        playerCardView.setLayoutParams(cardViewSize);
    }

    public void fitPlayerToHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int pxFromDp = MediaUtils.dpToPx(this, 254.0F);
        // For example, a 1920 px tall screen whose 254 dp converts to 762 px gives a height of
        // 1158 px and a width of 1158*9/16 = 651 px, a portrait 9:16 card.
        int playerHeight = metrics.heightPixels - pxFromDp;
        int playerWidth = (playerHeight * 9) / 16;

        ViewGroup.MarginLayoutParams cardViewSize = (ViewGroup.MarginLayoutParams) playerCardView.getLayoutParams();
        cardViewSize.width = playerWidth;
        cardViewSize.height = playerHeight;

        playerCardView.setLayoutParams(cardViewSize);
    }

    public void showExitDialog() {
        if (player != null) {
            // Pauses the player directly, without the icon changes that pausePlayback makes. The
            // dialog's cancel button resumes it.
            player.setPlayWhenReady(false);
        }

        if (isFinishing()) {
            return;
        }
        exitDialog.show();
    }

    @OnClick(R.id.iv_whatsapp)
    public void onClickWhatsapp() {
        shareVideoTo("com.whatsapp");
    }

    @OnClick(R.id.iv_facebook)
    public void onClickFacebook() {
        shareVideoTo("com.facebook.katana");
    }

    @OnClick(R.id.iv_instagram)
    public void onClickInstagram() {
        shareVideoTo("com.instagram.android");
    }

    @OnClick(R.id.iv_more)
    public void onClickMore() {
        if (!saved) {
            saveVideo();
        }
        // shareFile is inherited from the superclass and receives the path that saveVideo stored.
        shareFile(savedPath);
    }

    @SuppressLint("LongLogTag")
    public void shareVideoTo(String app) {
        if (!saved) {
            saveVideo();
        }

        File videoFileToSend = new File(savedPath);
        // The content URI uses the package name plus ".provider" as its authority, which must
        // match a FileProvider declared for the app.
        Uri videoFileUri = FileProvider.getUriForFile(SaveVideoActivity.this, getApplicationContext().getPackageName() + ".provider", videoFileToSend);

        PackageManager pm = getPackageManager();
        Intent launchIntent = pm.getLaunchIntentForPackage(app);
        // A null launch intent means the package cannot be launched, and the share is then skipped
        // without any message.
        if (launchIntent != null) {
            try {
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setPackage(app);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.putExtra(Intent.EXTRA_STREAM, videoFileUri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, Constants.shareText + " " + Constants.appStoreLink);
                shareIntent.setType("video/*");

                // The chooser wraps an intent that setPackage limits to the one target app.
                startActivity(Intent.createChooser(shareIntent, "Share File Using!"));
            } catch (Exception e) {
                Log.e("Exception +++++++++++++++++++++++", "" + e);
            }
        }
    }

    /**
     * Runs only for an effect and when a network is available, so the analytics event is logged
     * only alongside the server report. The stored id falls back to an empty string when none is
     * saved.
     */
    public void reportEffectUsed() {
        if (effect != null && MediaUtils.isNetworkAvailable(this)) {

            VideoStatusClient.createRetrofit(false)
                    .create(ApiService.class)
                    .markVideoCreated(
                            effect.getId(),
                            preferences.sharedPreferences.getString(Constants.oneSignalIdKey, "")
                    )
                    .enqueue(new SaveVideoResponseCallback(this));

            logEffectAnalytics();
        }
    }

    public void saveVideo() {
        try {
            // Set before the copy starts, and cleared again if the copy fails.
            saved = true;

            // savedPath is assigned before copying, so it is set even if the copy then fails.
            savedPath = MediaUtils.getOutputVideoPath(this);

            // Try-with-resources closes both streams whether or not the transfer throws.
            try (FileInputStream sourceFileInputStream = new FileInputStream(videoPath);
                 FileOutputStream destinationFileOutputStream = new FileOutputStream(savedPath)) {
                FileChannel sourceChannel = sourceFileInputStream.getChannel();
                FileChannel destinationChannel = destinationFileOutputStream.getChannel();

                // Copies from position 0 for the full size of the source in a single transferTo
                // call.
                sourceChannel.transferTo(0, sourceChannel.size(),
                        destinationChannel);
            }

            // The media scan runs only after the streams have closed, so it sees the finished
            // file.
            MediaUtils.scanFile(this, new File(savedPath));
        } catch (IOException e) {
            saved = false;
            Log.e("Error: ", e.toString());
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation through the exit dialog instead of finishing at once.
        showExitDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bannerRetryHandler.removeCallbacksAndMessages(null);
        pauseHandler.removeCallbacksAndMessages(null);
        timeHandler.removeCallbacksAndMessages(null);
    }
}
