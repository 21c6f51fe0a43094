/*
 * Plays a video in a looping player and, when an effect arrives in the launching intent, lets the
 * user fetch that effect's asset package and then create a video from it. onCreate binds the
 * views, starts the banner, rewarded and interstitial ad loads, reads the effect, and builds the
 * download dialog and download manager. onResume then either plays a saved file path taken from
 * the intent, or runs PrepareVideoTask, which looks for an unpacked output.mp4 before initPlayer
 * builds the player. The create button uses assets already on disk, shows a rewarded ad, or starts
 * a download whose callbacks go to VideoPlayDownloadListener. Helper handler objects get this
 * activity and work on its public fields.
 */
package com.zenvelin.effectsvideostatusmaker.dashboard;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;
import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.modalclass.EffectClass;

import com.coolerfall.download.DownloadManager;
import com.coolerfall.download.DownloadRequest;
import com.coolerfall.download.OkHttpDownloader;
import com.coolerfall.download.Priority;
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import app.util.MediaUtils;
import app.handlers.VideoPlayShowButtonTask;
import app.handlers.VideoPlayBandwidthMeter;
import app.handlers.VideoPlayPlayerListener;
import app.handlers.VideoPlayDownloadListener;
import app.handlers.VideoPlayAdLoadListener;
import app.handlers.VideoPlayBannerAdListener;
import app.handlers.VideoPlayInterstitialAdListener;
import app.effects.EffectActivity;
import app.effects.Constants;

import okhttp3.OkHttpClient;

import org.parceler.Parcels;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Handles the rewarded-ad callbacks itself. Banner, interstitial, dialog ad, player and download
 * callbacks are handled by separate handler objects, each given this activity.
 */
public class VideoPlayActivity extends EffectActivity implements RewardedVideoAdListener {

    @BindView(R.id.pv_video_player)
    public PlayerView playerView;
    @BindView(R.id.iv_play)
    public ImageView playBtn;
    @BindView(R.id.iv_pause)
    public ImageView pauseBtn;
    @BindView(R.id.pb_loader)
    public ProgressBar loaderView;
    @BindView(R.id.av_banner)
    public AdView bannerAdView;
    @BindView(R.id.create_button)
    public CardView createVideoBtn;
    @BindView(R.id.ll_video_action)
    public LinearLayout videoActionLayout;

    /**
     * Null until initPlayer creates it. pausePlayback, resumePlayback and onDestroy all check for
     * null before using it.
     */
    public SimpleExoPlayer player;
    public MediaSource mediaSource;
    public int currentWindow = 0;
    public DefaultHttpDataSourceFactory dataSourceFactory;
    public ExtractorsFactory extractorsFactory;
    public long playbackPosition = 0;
    /**
     * Starts true because initPlayer starts playback with setPlayWhenReady(true). Only
     * pausePlayback and resumePlayback change it afterwards.
     */
    public boolean isPlaying = true;
    public boolean isStarted = false;
    public int downloadProgress = 0;

    /**
     * For a saved video this comes from the intent extra. For an effect it starts as the effect's
     * video URL, and PrepareVideoTask swaps it for the local output.mp4 path when that file
     * exists.
     */
    public String videoPath = "";
    /**
     * Empty until PrepareVideoTask derives it from the effect's asset name. The existence check in
     * onStartButtonTap and the zip path in startDownload are both built from it.
     */
    public String assetFolder = "";
    public Dialog downloadDialog;
    public EffectClass effect;
    public DownloadManager downloadManager;
    public TrackSelector trackSelector;
    public RoundedHorizontalProgressBar progressBar;
    /**
     * Set from downloadManager.add in startDownload. Both dialog buttons pass it to cancel.
     */
    public int downloadId;
    /**
     * All callbacks on this handler and dialogBannerRetryHandler are removed in onDestroy, so
     * nothing posted on them runs after the activity is destroyed.
     */
    public Handler bannerRetryHandler = new Handler();
    public Handler dialogBannerRetryHandler = new Handler();


    // Rewarded video ad
    public boolean adLoaded = false;
    /**
     * Obtained in onCreate with this activity as its listener, before loadRewardedAd calls
     * isLoaded on it.
     */
    public RewardedVideoAd rewardedAd;
    /**
     * onPause sets it true. It is cleared just before each startDownload call made from this
     * class.
     */
    public boolean wasPaused = false;

    // Interstitial ad
    public InterstitialAd interstitialAd;
    /**
     * When true, onStartButtonTap goes straight to selectImage and resets it to false.
     */
    public boolean downloadFinished = false;

    /**
     * Static, so every instance shares it. exitActivity reads it to choose between restarting
     * MainActivity and calling finish. onDestroy resets it to false.
     */
    public static boolean returnToMainOnExit = false;

    /**
     * Builds the player only when `hasAudioFocus` is set and no player exists yet, so later calls from
     * onResume or PrepareVideoTask don't create a second one.
     */
    public void initPlayer() {

        if (hasAudioFocus && player == null) {

            try {
                // Bandwidth estimates from this meter drive the adaptive track selection.
                VideoPlayBandwidthMeter bandwidthMeter = new VideoPlayBandwidthMeter(this);
                trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter));
                player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);

            } catch (Exception e) {
                Log.e("videoActivity", "exp_player" + e.toString());
            }
            // The first argument is the HTTP user agent string. No transfer listener is attached.
            dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video", null);
            extractorsFactory = new DefaultExtractorsFactory();
            Uri videoUrl = Uri.parse(videoPath);
            // A path naming an existing file gets its own factory pair built with this context.
            // Anything else goes through the shared dataSourceFactory and extractorsFactory
            // fields.
            if (new File(videoUrl.toString()).exists()) {
                mediaSource = new ExtractorMediaSource(videoUrl, new DefaultDataSourceFactory(this, "ua"), new DefaultExtractorsFactory(), null, null);
            } else {
                mediaSource = new ExtractorMediaSource(videoUrl, dataSourceFactory, extractorsFactory, null, null);
            }

            playerView.setPlayer(player);
            // resetPosition is true, so each new player starts from the default position.
            // resetState is false.
            player.prepare(mediaSource, true, false);
            // REPEAT_MODE_ALL makes the single clip loop until the activity pauses it.
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            player.setPlayWhenReady(true);
            // Runs after prepare and after the player is attached to the view. The listener gets
            // this activity so it can reach its views and fields.
            addPlayerListener();
        }
    }

    /**
     * Each call adds another listener. It is called only from initPlayer, right after a new player
     * is created, so each player gets one.
     */
    public void addPlayerListener() {
        VideoPlayPlayerListener listener = new VideoPlayPlayerListener(this);
        // Registers the listener in the player's listener set
        player.addListener(listener);
    }

    /**
     * Needs effect and downloadDialog to be non-null. setupDownloadDialog builds the dialog only
     * when an effect was passed in.
     */
    public void startDownload() {
        try {
            // Calls setPlayWhenReady directly rather than pausePlayback, so isPlaying and the
            // play/pause icons keep their current state.
            if (player != null) {
                player.setPlayWhenReady(false);
            }
            downloadDialog.show();
            final DownloadRequest.Builder requestBuilder = new DownloadRequest.Builder();

            requestBuilder.url(effect.getAsset_url());
            // A failed transfer is retried up to 5 times before the request gives up.
            requestBuilder.retryTime(5);

            // 2 s gives 2000 ms. The builder keeps the value within int range (2147483647), and both
            // intervals here are far below it.
            requestBuilder.retryInterval(2, TimeUnit.SECONDS);
            requestBuilder.progressInterval(1, TimeUnit.SECONDS);

            requestBuilder.priority(Priority.HIGH);
            requestBuilder.allowedNetworkTypes(1);

            // The package is saved as <assetFolder>.zip in the assets folder, beside the folder it
            // is unpacked into; assetFolder is set by PrepareVideoTask. A directory is rejected.
            String path = MediaUtils.getAssetsDirectory(this) + assetFolder + ".zip";
            requestBuilder.destinationFilePath(path);

            // The listener gets this activity and receives the request's callbacks.
            requestBuilder.downloadCallback(new VideoPlayDownloadListener(this));

            DownloadRequest request = requestBuilder.build();
            // Kept so the dialog's cancel and promo clicks can pass the same id to downloadManager.cancel.
            downloadId = downloadManager.add(request);

        } catch (Exception e) {
            // Exceptions are only logged. The create button stays hidden, because onStartButtonTap
            // hid it before calling this method.
            Log.e("ERROR: ", e.toString());
        }

    }

    /**
     * errorCode is ignored. The fallback is the interstitial, but only when one has already
     * loaded. Otherwise nothing is shown.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        ButterKnife.bind(this);
        // Reports whether a network connection is available
        if (!MediaUtils.isNetworkAvailable(this)) {
            // This is only a warning. Setup continues, and the ad and download requests are still
            // made.
            Toast.makeText(this, R.string.no_internet, Toast.LENGTH_LONG).show();
        }
        // Must be assigned before loadRewardedAd runs two lines below, because that method calls
        // isLoaded on it.
        rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedAd.setRewardedVideoAdListener(this);


        setupBannerAd();
        loadRewardedAd();
        loadInterstitialAd();


        // Keeps the screen on for as long as this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A null effect means the screen was opened to show a saved file. onResume branches on
        // this.
        effect = Parcels.unwrap(getIntent().getParcelableExtra(Constants.effectKey));

        // Must follow the read of effect: without an effect no dialog is built, and this screen
        // shows a saved video instead.
        setupDownloadDialog();

        // A default OkHttp client with no custom timeouts or interceptors.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        OkHttpClient client = clientBuilder.build();
        DownloadManager.Builder downloadManagerBuilder = new DownloadManager.Builder();
        downloadManagerBuilder.context(this);
        downloadManagerBuilder.downloader(OkHttpDownloader.create(client));
        // Up to three downloads can run at the same time.
        downloadManagerBuilder.threadPoolSize(3);
        // Built last. startDownload uses downloadManager without a null check, while the dialog buttons
        // check for null.
        downloadManager = downloadManagerBuilder.build();
    }

    @OnClick(R.id.create_button)
    public void onStartButtonTap() {
        final String PERMISSION_REQUEST_READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
        final String PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

        // Hidden at once, before the permission check. The dialog's cancel button is what makes it
        // visible again.
        createVideoBtn.setVisibility(View.GONE);

        // Both read and write storage permissions must be granted. If either is missing, the user
        // only gets a toast.
        boolean hasPermission = (androidx.core.content.ContextCompat.checkSelfPermission(this,
                PERMISSION_REQUEST_READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                && (androidx.core.content.ContextCompat.checkSelfPermission(this,
                PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

        if (hasPermission) {
            deleteTempFiles();
            String filePath = MediaUtils.getAssetsDirectory(this) + assetFolder;
            // Order of choices: assets already on disk, then a finished download flag, then a
            // rewarded ad if one is ready, otherwise a direct download. onRewardedVideoAdClosed also reaches
            // startDownload once adLoaded is set.
            if (new File(filePath).exists()) {
                selectImage(effect, false);
            } else {
                if (downloadFinished) {
                    selectImage(effect, false);
                    downloadFinished = false;
                } else {
                    if (rewardedAd.isLoaded()) {
                        // Playback is paused before the ad shows. onRewardedVideoAdClosed decides
                        // what happens when the ad closes.
                        pausePlayback();
                        rewardedAd.show();
                    } else {
                        pausePlayback();
                        wasPaused = false;
                        startDownload();
                    }

                }
            }

        } else {
            Toast.makeText(VideoPlayActivity.this, getString(R.string.no_permission_text), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void loadInterstitialAd() {

        // Each call builds a new interstitial and replaces the previous one.
        // onRewardedVideoAdFailedToLoad shows it only once it reports loaded.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // The same five test devices are added to every ad request in this class.
        adRequestBuilder.addTestDevice(Constants.testDeviceId2);
        adRequestBuilder.addTestDevice(Constants.testDeviceId3);
        adRequestBuilder.addTestDevice(Constants.testDeviceId6);
        adRequestBuilder.addTestDevice(Constants.testDeviceId4);
        adRequestBuilder.addTestDevice(Constants.testDeviceId5);
        AdRequest adRequest = adRequestBuilder.build();

        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new VideoPlayInterstitialAdListener(this));
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    /**
     * The back icon and the system back key both go through exitActivity, so playback always
     * pauses before leaving.
     */
    @OnClick(R.id.ib_icon_back)
    public void onBackButtonPressed() {
        exitActivity();
    }

    @Override
    public void onBackPressed() {
        exitActivity();
        return;
    }

    @OnClick(R.id.bt_full_player)
    public void onClickVideoPlayer() {
        // pausePlayback and resumePlayback keep isPlaying in step with the player.
        if (isPlaying) pausePlayback();
        else resumePlayback();
    }

    @OnClick(R.id.cv_delete)
    public void onDeleteButtonClicked() {
        // The file is deleted only if present, but the scan runs either way. The caller gets the
        // path under "delete_video_path" with RESULT_OK.
        File videoFile = new File(videoPath);
        if (videoFile.exists()) videoFile.delete();
        MediaUtils.scanFile(this, videoFile);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("delete_video_path", videoPath);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @OnClick(R.id.cv_share)
    public void onShareButtonClicked() {
        shareFile(videoPath);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Posted on a new Handler rather than bannerRetryHandler, so onDestroy does not remove it.
        new Handler().postDelayed(new VideoPlayShowButtonTask(this), 1000);
        pausePlayback();
        // Set after pausing. It stays true until a download starts from onStartButtonTap or
        // onRewardedVideoAdClosed.
        wasPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must come before any player creation, because initPlayer builds a player only when
        // hasAudioFocus is true.
        requestAudioFocus();
        // While transitioning is set, no player or PrepareVideoTask is started on this resume.
        if (transitioning) return;
        if (effect == null) {
            // Saved-video mode: shows the share/delete action row and hides the create button.
            videoActionLayout.setVisibility(View.VISIBLE);
            createVideoBtn.setVisibility(View.GONE);
            try {
                // If the extra is missing, videoPath is null and no player is built.
                videoPath = getIntent().getStringExtra(Constants.savedFilePathKey);
                if (videoPath != null) {
                    initPlayer();
                }
            } catch (Exception e) {

            }

        } else {
            try {
                // Starts from the remote preview URL. PrepareVideoTask may replace it with a local
                // file before initPlayer runs.
                videoPath = effect.getVideo_url();
                if (videoPath != null) {

                    videoActionLayout.setVisibility(View.GONE);
                    // A new task runs on every resume. initPlayer's null check keeps a second
                    // player from being created.
                    new PrepareVideoTask().execute();
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bannerRetryHandler.removeCallbacksAndMessages(null);
        dialogBannerRetryHandler.removeCallbacksAndMessages(null);
        if (player != null) {
            // Frees the player's decoders and network resources.
            player.release();
        }
        // The next instance starts with the default exit behaviour, which is finish().
        returnToMainOnExit = false;
    }

    public void exitActivity() {
        pausePlayback();
        if (returnToMainOnExit) {
            // NEW_TASK together with CLEAR_TASK removes the existing back stack, leaving
            // MainActivity as the only activity in a new task.
            startActivity(new Intent(VideoPlayActivity.this, MainActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else {
            finish();
        }

    }

    public void dismissDownloadDialog() {
        // The dialog exists only when an effect was passed in, and dismiss runs only while it is
        // showing.
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
    }

    public void setupDownloadDialog() {
        // Saved-video mode: downloadDialog and progressBar stay null.
        if (effect == null) {
            return;
        }
        downloadDialog = new Dialog(this);
        downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        downloadDialog.setContentView(R.layout.download_dialog);
        // The dialog cannot be dismissed by touch or the back key. Only the cancel button or the
        // promo image closes it.
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setCancelable(false);
        TextView name = downloadDialog.findViewById(R.id.tv_effect_name);
        name.setText(effect.getName());
        progressBar = downloadDialog.findViewById(R.id.rh_progress_bar);

        ImageView effectRum = downloadDialog.findViewById(R.id.iv_effectrum_ad);

        Button cancelBtn = downloadDialog.findViewById(R.id.bt_cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the running download and restores the create button so the user can try
                // again.
                if (downloadManager != null) downloadManager.cancel(downloadId);
                dismissDownloadDialog();
                createVideoBtn.setVisibility(View.VISIBLE);
            }
        });

        effectRum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also cancels the download. Unlike cancel, this leaves the create button hidden
                // and opens the store link with ACTION_VIEW.
                if (downloadManager != null) downloadManager.cancel(downloadId);
                dismissDownloadDialog();
                startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse(Constants.otherAppStoreLink)));
            }
        });

        AdView adView = downloadDialog.findViewById(R.id.adView);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice(Constants.testDeviceId2);
        requestBuilder.addTestDevice(Constants.testDeviceId3);
        requestBuilder.addTestDevice(Constants.testDeviceId6);
        requestBuilder.addTestDevice(Constants.testDeviceId4);
        requestBuilder.addTestDevice(Constants.testDeviceId5);
        AdRequest adRequest = requestBuilder.build();
        // The listener gets the ad view, its request and the promo image, so it can act on the two
        // views that share the dialog.
        adView.setAdListener(new VideoPlayAdLoadListener(this, adView, adRequest, effectRum));
        adView.loadAd(adRequest);


    }

    @Override
    public void onRewardedVideoAdClosed() {
        // adLoaded shows whether a rewarded ad has ever loaded. If none has, a new one is
        // requested and no download starts.
        if (!adLoaded) {
            loadRewardedAd();

        } else {
            wasPaused = false;
            // The download starts once the ad closes, whether or not a reward was granted, because
            // onRewarded does nothing.
            startDownload();
        }
    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    public void pausePlayback() {
        // With no player, the icons are not changed either.
        if (player == null)
            return;

        pauseBtn.setVisibility(View.GONE);
        playBtn.setVisibility(View.VISIBLE);
        player.setPlayWhenReady(false);
        isPlaying = false;
        // The play icon shows for one second and then hides. Each call posts on a new Handler, so
        // earlier pending hides are not cancelled.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                playBtn.setVisibility(View.GONE);
            }
        }, 1000);
    }

    public void resumePlayback() {
        if (player == null)
            return;

        playBtn.setVisibility(View.GONE);
        pauseBtn.setVisibility(View.VISIBLE);
        player.setPlayWhenReady(true);
        isPlaying = true;
        // Same one-second flash as pausePlayback, here for the pause icon.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pauseBtn.setVisibility(View.GONE);
            }
        }, 1000);
    }


    public void setupBannerAd() {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice(Constants.testDeviceId2);
        requestBuilder.addTestDevice(Constants.testDeviceId3);
        requestBuilder.addTestDevice(Constants.testDeviceId6);
        requestBuilder.addTestDevice(Constants.testDeviceId4);
        requestBuilder.addTestDevice(Constants.testDeviceId5);

        AdRequest adRequest = requestBuilder.build();
        // The listener is set before loadAd, so it receives this request's result.
        bannerAdView.setAdListener(new VideoPlayBannerAdListener(this));
        bannerAdView.loadAd(adRequest);

    }

    public void loadRewardedAd() {

        // Skipped while rewardedAd.isLoaded() is true, the same check onStartButtonTap makes
        // before calling show().
        if (!rewardedAd.isLoaded()) {
            // The ad unit id is read from string resources.
            String adUnitId = getString(R.string.reverd_video_ad_id);
            PublisherAdRequest.Builder requestBuilder = new PublisherAdRequest.Builder();
            requestBuilder.addTestDevice(Constants.testDeviceId2);
            requestBuilder.addTestDevice(Constants.testDeviceId3);
            requestBuilder.addTestDevice(Constants.testDeviceId6);
            requestBuilder.addTestDevice(Constants.testDeviceId4);
            requestBuilder.addTestDevice(Constants.testDeviceId5);
            PublisherAdRequest request = requestBuilder.build();
            rewardedAd.loadAd(adUnitId, request);
        }
    }

    /**
     * Left empty: the download does not depend on the reward.
     */
    @Override
    public void onRewarded(RewardItem reward) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Read by onRewardedVideoAdClosed to decide between downloading and reloading the ad.
        adLoaded = true;
    }



    /**
     * Looks for the unpacked video on a background thread, then builds the player on the main
     * thread in onPostExecute.
     */
    private class PrepareVideoTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {

            if (effect != null) {
                // Written on the background thread. onStartButtonTap and startDownload later read
                // it on the main thread.
                assetFolder = MediaUtils.getAssetFolderName(effect.getAsset_name());
                String filePath = MediaUtils.getAssetsDirectory(VideoPlayActivity.this) + assetFolder;

                File directoryPath = new File(filePath);
                if (directoryPath.exists()) {
                    // Only the folder's direct children are checked, and the search stops at the
                    // first file named output.mp4.
                    for (File file : directoryPath.listFiles()) {
                        if (file.getName().equals("output.mp4")) {
                            videoPath = file.getAbsolutePath();
                            break;
                        }
                    }
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void v) {
            // If no output.mp4 was found, videoPath is still the effect's remote URL and the
            // player streams that instead.
            initPlayer();
        }
    }
}
