/*
 * Lets the user preview an effect template, swap in their own images or clips and optional music,
 * and render a new MP4 by running FFmpeg with arguments built from a JSON project description.
 * onCreate reads the effect, the chosen media and the media type from the intent, sets up ads,
 * dialogs, the FFmpeg binary and the image strip, then starts LoadProjectTask. That task scans the
 * effect's asset folder in the background for a preview video and the project JSON with per-slot
 * aspect ratios; its onPostExecute sizes and starts the player. Tapping Next builds the argument
 * list from projectJson, selectedImages and selectedAudio, then runs it through FFmpegCmd.
 * projectJson must be loaded before Next is tapped, or command building fails and only shows a
 * toast.
 */
package com.zenvelin.effectsvideostatusmaker.dashboard;

import Jni.FFmpegCmd;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenvelin.effectsvideostatusmaker.EffectVideoApplication;
import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.adapter.ImageSelectionAdapter;
import com.zenvelin.effectsvideostatusmaker.modalclass.AspectRatioClass;
import com.zenvelin.effectsvideostatusmaker.modalclass.AudioClass;
import com.zenvelin.effectsvideostatusmaker.modalclass.EffectClass;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.gson.Gson;
import app.util.MediaUtils;
import app.timeline.StartDragListener;
import app.timeline.ItemReorderCallback;
import app.handlers.VideoCreatingBannerAdListener;
import app.handlers.VideoCreatingAdListener;
import app.handlers.FfmpegLoadListener;
import app.handlers.VideoCreatingBandwidthMeter;
import app.handlers.VideoCreatingPlayerListener;
import app.handlers.FfmpegCommandListener;
import app.handlers.VideoCreatingFfmpegCallback;
import app.handlers.PromoAdClickListener;
import app.handlers.VideoCreatingBannerLoadListener;
import app.handlers.VideoCreatingNativeAdListener;
import app.handlers.VideoCreatingNativeAdLoadedListener;
import app.effects.EffectActivity;
import app.effects.Constants;
import ffmpeg.EditorListenerAdapter;

import org.parceler.Parcels;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements StartDragListener so the image adapter can ask for a drag to start, and
 * RewardedVideoAdListener so the rewarded ad reports its lifecycle here.
 */
public class VideoCreatingActivity extends EffectActivity
        implements StartDragListener, RewardedVideoAdListener {

    /**
     * Result extra keys read in onActivityResult. The audio extra carries a Parceler-wrapped
     * AudioClass, not a plain path string.
     */
    public static String AUDIO_PATH_EXTRA = "audio_path";
    public static String START_TIME_EXTRA = "start_time";
    public static String SELECTED_IMAGE_EXTRA = "selected_image";
    /**
     * Request codes that pick the branch taken in onActivityResult: 11 for AudioListActivity, 21
     * for a single replacement from SelectImageActivity.
     */
    public static int AUDIO_REQUEST_CODE = 11;
    public static int OUTPUT_REQUEST_CODE = 18;
    public static int IMAGE_REQUEST_CODE = 21;

    @BindView(R.id.pv_video_player)
    public PlayerView playerView;
    @BindView(R.id.iv_music)
    public ImageView musicImageView;
    @BindView(R.id.rv_image_selection)
    public RecyclerView imageSelectionRecyclerView;
    @BindView(R.id.ll_music_selection)
    public LinearLayout musicSelectionLayout;
    @BindView(R.id.fl_music_view)
    public FrameLayout musicFramelayout;
    @BindView(R.id.cv_player_parent)
    public CardView playerParentCardView;
    @BindView(R.id.ad_banner_ad)
    public AdView bannerAds;
    @BindView(R.id.cv_next)
    public CardView nextButtonCardView;
    @BindView(R.id.tv_change_music)
    public TextView changedMusicTextView;
    @BindView(R.id.rl_video_preview)
    public RelativeLayout videoPreviewLayout;
    /**
     * Both dialogs are built once in onCreate and are not cancelable, so they close only through
     * their own buttons or code.
     */
    public Dialog loadingDialog;
    public Dialog goBackDialog;

    /**
     * Stays null until LoadProjectTask parses the asset folder's system_log file;
     * buildFfmpegCommand reads every token list from it.
     */
    public JSONObject projectJson;
    public RewardedVideoAd rewardedAd;
    public InterstitialAd interstitialAd;

    /**
     * Returns the activity's own list, not a copy, so LoadProjectTask and onPostExecute read and
     * add to the same list the activity uses.
     */
    public static ArrayList getSelectedImages(VideoCreatingActivity activity) {
        return activity.selectedImages;
    }

    public static ArrayList getAspectRatios(VideoCreatingActivity activity) {
        return activity.aspectRatios;
    }

    public FFmpeg ffmpegRunner;
    public CircleProgressView progressView;
    public int currentWindow = 0;
    public long playbackPosition = 0;
    public ItemTouchHelper itemTouchHelper;
    /**
     * Created on the activity's thread; onDestroy clears any callbacks still pending on all three.
     */
    public Handler bannerRetryHandler = new Handler();
    public Handler dialogBannerRetryHandler = new Handler();
    public Handler overlayHandler = new Handler();
    public boolean isReady = false;
    /**
     * Folder name of the effect's assets, set by LoadProjectTask and reused in buildFfmpegCommand
     * to build each initial input's file path.
     */
    public String assetName = "";
    public File assetFolder;
    public ArrayList<String> commandList;
    public ImageSelectionAdapter imageAdapter;
    public EffectClass selectedEffect;
    /**
     * True while the player runs with the preview overlay gone. pausePlayer sets it false and
     * hidePreview sets it true, and onClickVideoPlayer toggles on it.
     */
    public boolean isPreviewVisible = true;
    public boolean isVideoMode = false;
    public boolean isGenerating = false;
    /**
     * Replaced in onCreate by the list from the intent. onActivityResult updates one slot at a
     * time, and slot i feeds "images" entry i of the command.
     */
    public ArrayList<String> selectedImages = new ArrayList<>();
    /**
     * One entry for each "images" JSON entry that has an "aspect" object. Entries without one are
     * skipped, so positions match image slots only when every entry has one.
     */
    public ArrayList<AspectRatioClass> aspectRatios = new ArrayList<>();
    public SimpleExoPlayer exoPlayer;

    public ExtractorsFactory extractorsFactory;
    public TrackSelector trackSelector;
    public MediaSource mediaSource;
    public DefaultHttpDataSourceFactory dataSourceFactory;
    public String videoPath = "";
    public int selectedImageIndex = 0;
    public AudioClass selectedAudio;
    public String audioStartTime = "";
    /**
     * The default 23 is replaced by the effect's duration in LoadProjectTask and sent to the audio
     * picker as DURATION.
     */
    public int maxDuration = 23;
    /**
     * Only onRewardedVideoAdLoaded sets this; onRewardedVideoAdClosed checks it to decide between
     * requesting another ad and building the command.
     */
    public boolean isAdLoaded = false;
    /**
     * Crop ratio used by openUCrop when no per-slot ratio exists. It starts at 16:9, and
     * sizeVerticalPlayer switches it to 9:16.
     */
    public float aspectX = 16;
    public float aspectY = 9;
    /**
     * Set fresh on every buildFfmpegCommand call, and passed to showSavedVideo when the rendered
     * result is shown.
     */
    public String outputPath = "";
    public boolean isVideoRendered = false;
    public UnifiedNativeAd nativeAd;
    public AdLoader adLoader;
    public FrameLayout nativeAdContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_creating);
        ButterKnife.bind(this);

        // The rewarded ad instance gets its listener before loadRewardedAd runs, so load results
        // come back to this activity.
        rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedAd.setRewardedVideoAdListener(this);

        setupBannerAd();
        loadRewardedAd();
        String nativeAdUnitId = getString(R.string.native_ad);
        // A native ad from this loader goes to VideoCreatingNativeAdLoadedListener; load events go
        // to VideoCreatingNativeAdListener.
        adLoader = new AdLoader.Builder(this, nativeAdUnitId)
                .forUnifiedNativeAd(new VideoCreatingNativeAdLoadedListener(this))
                .withAdListener(new VideoCreatingNativeAdListener(this))
                .build();
        // Every ad request in this activity registers the test device ids from Constants before it
        // is built.
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice(Constants.testDeviceId1);
        requestBuilder.addTestDevice(Constants.testDeviceId2);
        requestBuilder.addTestDevice(Constants.testDeviceId3);
        requestBuilder.addTestDevice(Constants.testDeviceId6);
        requestBuilder.addTestDevice(Constants.testDeviceId4);
        requestBuilder.addTestDevice(Constants.testDeviceId5);
        adLoader.loadAd(requestBuilder.build());
        loadInterstitial();
        // This will prevent screen going off
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // All three extras are Parceler-wrapped. videoPath starts as the effect's remote URL, and
        // LoadProjectTask may later point it to a local output.mp4.
        selectedEffect = Parcels.unwrap(getIntent().getParcelableExtra(Constants.effectKey));
        selectedImages = Parcels.unwrap(getIntent().getParcelableExtra(Constants.IMAGE_ARRAY_KEY));
        isVideoMode = Parcels.unwrap(getIntent().getParcelableExtra(Constants.MEDIA_TYPE_KEY));
        videoPath = selectedEffect.getVideo_url();

        // setupLoadingDialog also assigns progressView, which showRenderedVideo uses.
        setupLoadingDialog();
        // Must run before any back press, since showGoBackDialog calls show on this dialog without
        // checking it.
        setupGoBackDialog();

        // This FFmpeg runner serves executeFfmpeg and the kill in showRenderedVideo;
        // executeCommand runs through FFmpegCmd instead.
        ffmpegRunner = FFmpeg.getInstance(getApplicationContext());
        loadFFmpegBinary();
        // The adapter is created here, before the background task starts, so it exists when
        // onPostExecute hands it the images.
        setupImageList();
        // The folder scan and JSON parse run off the main thread; player sizing and start-up
        // follow in onPostExecute on the main thread.
        new LoadProjectTask().execute();
    }

    /**
     * The on-screen back button and the system back key both open the confirmation dialog rather
     * than finishing straight away.
     */
    @OnClick(R.id.ib_back)
    public void onBackButtonPressed() {
        showGoBackDialog();
    }

    @Override
    public void onBackPressed() {
        showGoBackDialog();
    }

    @OnClick(R.id.tv_change_music)
    public void onClickChangeMusic() {
        openAudioList();
    }

    @OnClick(R.id.cv_next)
    public void onClickNextButton() {
        isGenerating = false;
        // isVideoRendered takes priority. When it is set, the saved output is shown again instead of
        // a new command being built, and the flag is cleared.
        if (isVideoRendered) {
            showRenderedVideo();
            isVideoRendered = false;
        } else {
            pausePlayer();
            buildFfmpegCommand();
        }
    }

    /**
     * Arguments go in a fixed order: the template's initial inputs, one input per user image, the
     * optional audio input, then the letter token lists, the fixed encoder flags and the output
     * path last.
     */
    public void buildFfmpegCommand() {
        commandList = new ArrayList<>();
        // The file name comes from MediaUtils.generateFileName with ".mp4" added, placed in the
        // app's output directory.
        outputPath = MediaUtils.getOutputDirectory(this) + MediaUtils.generateFileName() + ".mp4";
        // A missing key, a null projectJson, or fewer selected paths than image entries throws
        // inside this block. It is logged and toasted, and no command is run.
        try {
            // Init
            JSONArray initialInputs = projectJson.getJSONArray("initial_inputs");
            for (int i = 0; i < initialInputs.length(); i++) {
                JSONObject object = initialInputs.getJSONObject(i);
                // Each initial input contributes its prefix tokens, its asset file and its postfix
                // tokens. These tokens are added verbatim, without placeholder expansion.
                JSONArray prefixArray = object.getJSONArray("prefix");
                if (prefixArray.length() > 0) {
                    for (int j = 0; j < prefixArray.length(); j++) {
                        commandList.add(prefixArray.getString(j));
                    }
                }

                // The asset path is assets directory + assetName + separator + name, so an asset
                // folder "party" and a name "frame.png" give assetsDir + "party/frame.png".
                commandList.add(MediaUtils.getAssetsDirectory(this) + assetName + File.separator + object.getString("name"));

                JSONArray postfixArray = object.getJSONArray("postfix");
                if (postfixArray.length() > 0) {
                    for (int j = 0; j < postfixArray.length(); j++) {
                        commandList.add(postfixArray.getString(j));
                    }
                }
            }

            // Images / Videos
            JSONArray imagesArray = isVideoMode ? projectJson.getJSONArray("images") : projectJson.getJSONArray("images");
            // Each image entry adds its prefix tokens, the user's file path and its postfix
            // tokens, so the inputs keep the template's order.
            for (int i = 0; i < imagesArray.length(); i++) {
                JSONObject object = imagesArray.getJSONObject(i);

                JSONArray prefixArray = object.getJSONArray("prefix");
                if (prefixArray.length() > 0) {
                    for (int j = 0; j < prefixArray.length(); j++) {
                        commandList.add(prefixArray.getString(j));
                    }
                }

                // Image entry i takes the i-th selected path, so selectedImages must hold at
                // least as many entries as the "images" array.
                commandList.add(selectedImages.get(i));

                JSONArray postfixArray = object.getJSONArray("postfix");
                if (postfixArray.length() > 0) {
                    for (int j = 0; j < postfixArray.length(); j++) {
                        commandList.add(postfixArray.getString(j));
                    }
                }
            }

            // Audio
            if (selectedAudio != null) {
                commandList.add("-ss");
                commandList.add(audioStartTime);
                commandList.add("-i");
                commandList.add(selectedAudio.getAudioPath());
            }

            // M Array
            JSONArray m_Array = projectJson.getJSONArray("m");
            if (m_Array.length() > 0) {
                for (int i = 0; i < m_Array.length(); i++) {
                    commandList.add(expandCommandTokens(m_Array.getString(i)));
                }
            }

            // R Array
            JSONArray r_Array = projectJson.getJSONArray("r");
            if (r_Array.length() > 0) {
                for (int i = 0; i < r_Array.length(); i++) {
                    commandList.add(expandCommandTokens(r_Array.getString(i)));
                }
            }

            // N Array
            JSONArray n_Array = projectJson.getJSONArray("n");
            if (n_Array.length() > 0) {
                for (int i = 0; i < n_Array.length(); i++) {
                    commandList.add(expandCommandTokens(n_Array.getString(i)));
                }
            }

            // O Array
            JSONArray o_Array = projectJson.getJSONArray("o");
            if (o_Array.length() > 0) {
                for (int i = 0; i < o_Array.length(); i++) {
                    commandList.add(expandCommandTokens(o_Array.getString(i)));
                }
            }

            // The template carries separate token lists for the two cases: "c" when no music was
            // chosen, "h" when an audio input was added.
            if (selectedAudio == null) {
                // C Array
                JSONArray c_Array = projectJson.getJSONArray("c");
                if (c_Array.length() > 0) {
                    for (int i = 0; i < c_Array.length(); i++) {
                        commandList.add(expandCommandTokens(c_Array.getString(i)));
                    }
                }
            } else {
                // h Array
                JSONArray h_Array = projectJson.getJSONArray("h");
                if (h_Array.length() > 0) {
                    for (int i = 0; i < h_Array.length(); i++) {
                        commandList.add(expandCommandTokens(h_Array.getString(i)));
                    }
                }
            }

            // G Array
            JSONArray g_Array = projectJson.getJSONArray("g");
            if (g_Array.length() > 0) {
                for (int i = 0; i < g_Array.length(); i++) {
                    commandList.add(expandCommandTokens(g_Array.getString(i)));
                }
            }

            // D Array
            JSONArray d_Array = projectJson.getJSONArray("d");
            if (d_Array.length() > 0) {
                for (int i = 0; i < d_Array.length(); i++) {
                    commandList.add(expandCommandTokens(d_Array.getString(i)));
                }
            }

            // F Array
            JSONArray f_Array = projectJson.getJSONArray("f");
            if (f_Array.length() > 0) {
                for (int i = 0; i < f_Array.length(); i++) {
                    commandList.add(expandCommandTokens(f_Array.getString(i)));
                }
            }

            // L Array
            JSONArray l_Array = projectJson.getJSONArray("l");
            if (l_Array.length() > 0) {
                for (int i = 0; i < l_Array.length(); i++) {
                    commandList.add(expandCommandTokens(l_Array.getString(i)));
                }
            }

            // Q Array
            JSONArray q_Array = projectJson.getJSONArray("q");
            if (q_Array.length() > 0) {
                for (int i = 0; i < q_Array.length(); i++) {
                    commandList.add(expandCommandTokens(q_Array.getString(i)));
                }
            }

            // S Array
            JSONArray s_Array = projectJson.getJSONArray("s");
            if (s_Array.length() > 0) {
                for (int i = 0; i < s_Array.length(); i++) {
                    commandList.add(expandCommandTokens(s_Array.getString(i)));
                }
            }

            // The encoder flags and the output path go last; FFmpeg takes the final bare argument
            // as the output file.
            commandList.add("-flags");
            commandList.add("+global_header");
            commandList.add("-preset");
            commandList.add("ultrafast");

            commandList.add(outputPath);

            // Each token stays one argument, so a path with spaces is passed whole.
            executeCommand(commandList.toArray(new String[0]));
        } catch (Exception e) {
            // Any JSON or index error ends here, so a template missing any of the listed arrays
            // cannot render.
            Log.e("JSONParser>>>", Log.getStackTraceString(e));
            Toast.makeText(this, "Video creating failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Guarded, so calling it before the dialog exists or while it is hidden does nothing.
     */
    public void dismissGoBackDialog() {
        if (goBackDialog != null && goBackDialog.isShowing()) {
            goBackDialog.dismiss();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    /**
     * Runs the built argument list through the native FFmpegCmd entry point; progress and
     * completion go to VideoCreatingFfmpegCallback.
     */
    public void executeCommand(String[] command) {
        pausePlayer();

        // getDuration is in milliseconds, and the 1000000L factor keeps the product a long, so
        // 15000 ms becomes 15,000,000,000, which exec receives as its duration argument.
        long duration = exoPlayer.getDuration() * 1000000L;

        VideoCreatingFfmpegCallback editorListener = new VideoCreatingFfmpegCallback(this);
        // "ffmpeg" becomes the first argument, ahead of the command's tokens.
        String[] args = new String[command.length + 1];
        args[0] = "ffmpeg";
        System.arraycopy(command, 0, args, 1, command.length);
        FFmpegCmd.exec(args, duration, new EditorListenerAdapter(editorListener));
    }

    /**
     * Pauses, then stops and releases the player before finishing, so playback stops as soon as
     * the user confirms leaving.
     */
    public void exitActivity() {
        pausePlayer();
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
            exoPlayer.stop(false);
            exoPlayer.release();
        }
        finish();
    }

    /**
     * Used when Next is tapped with isVideoRendered set: any process on the libffmpeg runner is
     * killed, the progress ring is reset to 0, and outputPath is shown.
     */
    public void showRenderedVideo() {
        // Stop a running FFmpeg process
        ffmpegRunner.killRunningProcesses();

        progressView.setValue(0);
        pausePlayer();
        showSavedVideo(selectedEffect, outputPath);
    }

    /**
     * Needs an aspectRatios entry at selectedImageIndex, since both ratio extras are read from it
     * without a bounds check.
     */
    public void openSelectImageActivity() {
        Intent intent = new Intent(this, SelectImageActivity.class);
        intent.putExtra(Constants.effectKey, selectedEffect);
        intent.putExtra("ASPECT_X", aspectRatios.get(selectedImageIndex).x);
        intent.putExtra("ASPECT_Y", aspectRatios.get(selectedImageIndex).y);
        intent.putExtra(Constants.effectKey, Parcels.wrap(selectedEffect));
        // SelectImageActivity gets the tapped slot and single-selection mode, and returns one path
        // under SELECTED_IMAGE_EXTRA.
        intent.putExtra("tapped_index", selectedImageIndex);
        intent.putExtra(Constants.EXTRA_SINGLE_SELECTION, true);

        startActivityForResult(intent, VideoCreatingActivity.IMAGE_REQUEST_CODE);
    }

    /**
     * Builds an ExoPlayer with adaptive track selection, picks a data source for videoPath, and
     * starts looping playback.
     */
    public void initPlayer() {
        try {
            VideoCreatingBandwidthMeter bandwidthMeter = new VideoCreatingBandwidthMeter(this);
            trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter));
            exoPlayer = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        } catch (Exception exception) {
            Log.e("videoActivity", "exp_player" + exception.toString());
        }

        dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video", null);
        extractorsFactory = new DefaultExtractorsFactory();

        // If videoPath names an existing local file, such as the output.mp4 found by
        // LoadProjectTask, a DefaultDataSourceFactory reads it; otherwise the HTTP factory streams
        // the URL.
        File videoFile = new File(Uri.parse(videoPath).toString());
        if (videoFile.exists()) {
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, "ua");
            mediaSource = new ExtractorMediaSource(
                    Uri.parse(videoPath),
                    dataSourceFactory,
                    new DefaultExtractorsFactory(),
                    null, null);
        } else {
            mediaSource = new ExtractorMediaSource(
                    Uri.parse(videoPath),
                    dataSourceFactory,
                    extractorsFactory,
                    null, null);
        }

        playerView.setPlayer(exoPlayer);
        // resetPosition true starts from the beginning; REPEAT_MODE_ALL then loops the preview
        // endlessly until paused.
        exoPlayer.prepare(mediaSource, true, false);
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        exoPlayer.setPlayWhenReady(true);
        // The listener is added after prepare, so it hears the state changes of the loaded source.
        addPlayerListener();
    }

    public void addPlayerListener() {
        VideoCreatingPlayerListener listener = new VideoCreatingPlayerListener(this);
        // Register the listener with the player's listener list
        exoPlayer.addListener(listener);
    }

    /**
     * Marks the music button as active after a track is chosen, using the application context for
     * the drawable and the color.
     */
    public void applyMusicHighlight() {
        musicFramelayout.setBackground(androidx.core.content.ContextCompat.getDrawable(EffectVideoApplication.appContext, R.drawable.button_shape));
        musicImageView.setColorFilter(EffectVideoApplication.appContext.getResources().getColor(R.color.colorWhite));
    }

    public void setupImageList() {
        // The manager is built vertical and then switched to horizontal, so the strip scrolls
        // sideways.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageSelectionRecyclerView.setLayoutManager(manager);
        imageAdapter = new ImageSelectionAdapter(this, this, isVideoMode);
        imageSelectionRecyclerView.setAdapter(imageAdapter);

        // In video mode no reorder helper is created, so itemTouchHelper stays null and the strip
        // is not reorderable.
        if (isVideoMode) {
            return;
        }
        ItemReorderCallback callback = new ItemReorderCallback(imageAdapter);
        itemTouchHelper = new ItemTouchHelper(callback);

        // Attach the drag helper to the list, detaching it from any previous one
        // Runs only when the helper is not already on this list, so a second call changes nothing.
        // A helper on another list is detached from it first.
        itemTouchHelper.attachToRecyclerView(imageSelectionRecyclerView);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Start dragging the given item if the helper allows it
        // Dragging starts only if the callback allows it and the holder's view is a direct child
        // of the list the helper is attached to. Otherwise it only logs.
        itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled; cancelled pickers leave every field unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                Uri selectedUri = data.getData();
                if ((selectedUri != null)) {
                    openUCrop(selectedUri);
                } else {
                    Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                final Uri resultUri = UCrop.getOutput(data);
                if ((resultUri != null)) {
                    String path = resultUri.getPath();
                    File imageFile = new File(path);
                    MediaUtils.scanFile(this, imageFile);
                    // Replace or append: with [a, b, c] and selectedImageIndex 1, a new path p
                    // gives [a, p, c]; with an empty list, p is appended as the first entry.
                    if (selectedImages.size() > 0 && selectedImages.get(selectedImageIndex) != null) {
                        selectedImages.remove(selectedImageIndex);
                        selectedImages.add(selectedImageIndex, path);
                    } else {
                        selectedImages.add(path);
                    }
                    imageAdapter.setImages(selectedImages);
                }
            } else if (requestCode == AUDIO_REQUEST_CODE) {
                // The start time and the wrapped AudioClass come back together, and audio-related
                // UI is updated right away.
                audioStartTime = data.getStringExtra(START_TIME_EXTRA);
                selectedAudio = Parcels.unwrap(data.getParcelableExtra(AUDIO_PATH_EXTRA));

                musicSelectionLayout.setVisibility(View.VISIBLE);
                changedMusicTextView.setText(selectedAudio.getAudioName());
                applyMusicHighlight();
            } else if (requestCode == OUTPUT_REQUEST_CODE) {
                data.getStringExtra("output_path");
            } else if (requestCode == IMAGE_REQUEST_CODE) {
                // Same replace-or-append rule as the crop branch, using the path
                // SelectImageActivity returned.
                String path = data.getStringExtra(VideoCreatingActivity.SELECTED_IMAGE_EXTRA);
                if (selectedImages.size() > 0 && selectedImages.get(selectedImageIndex) != null) {
                    selectedImages.remove(selectedImageIndex);
                    selectedImages.add(selectedImageIndex, path);
                } else {
                    selectedImages.add(path);
                }
                imageAdapter.setImages(selectedImages);
            }
        }
    }

    /**
     * The crop output name depends on the mode and the slot: in image mode slot 2 gives outputDir
     * + "image2.jpg", so cropping the same slot again overwrites that file.
     */
    public void openUCrop(Uri inputUri) {
        String extension = ".mp4";
        String UCROP_IMAGE_NAME;
        if (isVideoMode) {
            extension = ".mp4";
            UCROP_IMAGE_NAME = MediaUtils.getOutputDirectory(this) + "video" + String.valueOf(selectedImageIndex) + extension;
        } else {
            extension = ".jpg";
            UCROP_IMAGE_NAME = MediaUtils.getOutputDirectory(this) + "image" + String.valueOf(selectedImageIndex) + extension;
        }

        Intent intent;
        Bundle bundle;
        // With no ratio for this slot, for example two ratios and selectedImageIndex 2, the crop
        // uses aspectX:aspectY, which is 16:9 or 9:16 after sizeVerticalPlayer.
        if (aspectRatios.size() == 0 || aspectRatios.size() <= selectedImageIndex) {
            Uri outputUri = Uri.parse(UCROP_IMAGE_NAME);
            intent = new Intent();
            bundle = new Bundle();
            bundle.putParcelable(UCrop.EXTRA_INPUT_URI, inputUri);
            bundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, outputUri);
            bundle.putFloat(UCrop.EXTRA_ASPECT_RATIO_X, aspectX);
            bundle.putFloat(UCrop.EXTRA_ASPECT_RATIO_Y, aspectY);
            intent.setClass(this, UCropActivity.class);
            intent.putExtras(bundle);
            // UCrop.REQUEST_CROP is the code the crop-result branch in onActivityResult listens for.
            startActivityForResult(intent, UCrop.REQUEST_CROP);
        } else {
            Uri outputUri = Uri.parse(UCROP_IMAGE_NAME);
            intent = new Intent();
            bundle = new Bundle();
            bundle.putParcelable(UCrop.EXTRA_INPUT_URI, inputUri);
            bundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, outputUri);
            bundle.putFloat(UCrop.EXTRA_ASPECT_RATIO_X, aspectRatios.get(selectedImageIndex).x);
            bundle.putFloat(UCrop.EXTRA_ASPECT_RATIO_Y, aspectRatios.get(selectedImageIndex).y);
            intent.setClass(this, UCropActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, UCrop.REQUEST_CROP);
        }
    }

    /**
     * Tapping the player toggles between paused with the overlay shown and playing with the
     * overlay hidden.
     */
    @OnClick(R.id.cv_player_parent)
    public void onClickVideoPlayer() {
        // pausePlayer and hidePreview keep isPreviewVisible in step with the player.
        if (isPreviewVisible) {
            pausePlayer();
        } else {
            hidePreview();
        }
    }

    /**
     * Safe to call before initPlayer has run; it shows the preview overlay and stops playback
     * without releasing the player.
     */
    public void pausePlayer() {
        if (exoPlayer == null) {
            return;
        }

        videoPreviewLayout.setVisibility(View.VISIBLE);
        exoPlayer.setPlayWhenReady(false);
        isPreviewVisible = false;
    }

    public void hidePreview() {
        // Like pausePlayer, nothing to resume before the player exists.
        if (exoPlayer == null) {
            return;
        }
        videoPreviewLayout.setVisibility(View.GONE);
        exoPlayer.setPlayWhenReady(true);
        isPreviewVisible = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending handler callbacks are dropped before the player is released, so none run against
        // a destroyed activity.
        bannerRetryHandler.removeCallbacksAndMessages(null);
        dialogBannerRetryHandler.removeCallbacksAndMessages(null);
        overlayHandler.removeCallbacksAndMessages(null);
        if (exoPlayer != null) {
            exoPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // isGenerating is set here and cleared when Next is tapped or when onRewardedVideoAdClosed goes on to build
        // the command.
        isGenerating = true;
        pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        requestAudioFocus();
    }

    /**
     * The audio picker gets maxDuration, 23 unless the effect set its own length.
     */
    public void openAudioList() {
        Intent intent = new Intent(VideoCreatingActivity.this, AudioListActivity.class);
        intent.putExtra("DURATION", maxDuration);
        startActivityForResult(intent, AUDIO_REQUEST_CODE);
    }

    /**
     * Uses the libffmpeg runner with the loading dialog. A second command while one runs raises
     * FFmpegCommandAlreadyRunningException, which is only logged, so the new command is dropped.
     */
    public void executeFfmpeg(String[] command) {
        showLoadingDialog();
        pausePlayer();

        try {
            ffmpegRunner.execute(command, new FfmpegCommandListener(this));
        } catch (FFmpegCommandAlreadyRunningException exception) {
            Log.e(" FFMPEG Exception : ", exception.toString());
        }
    }

    /**
     * Loads the libffmpeg binary once at start-up; results go to FfmpegLoadListener, and an
     * unsupported device is only logged.
     */
    public void loadFFmpegBinary() {
        try {
            ffmpegRunner.loadBinary(new FfmpegLoadListener(this));
        } catch (FFmpegNotSupportedException exception) {
            Log.e("Fail to Load Library", "" + exception);
        }
    }

    /**
     * Stops playback without changing the overlay or isPreviewVisible, and skips showing the
     * dialog when the activity is already finishing.
     */
    public void showGoBackDialog() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
        if (!isFinishing()) {
            goBackDialog.show();
        }
    }

    /**
     * Does nothing when the dialog is already up or the activity is finishing, so repeated calls
     * never stack dialogs.
     */
    public void showLoadingDialog() {
        if ((loadingDialog != null && loadingDialog.isShowing()) || isFinishing()) {
            return;
        } else {
            loadingDialog.show();
        }
    }

    /**
     * Swaps placeholders for FFmpeg words with String.replace, which replaces every occurrence, so
     * "[0]{sarlog}=1[a]" becomes "[0]setsar=1[a]". The closing braces keep each placeholder
     * distinct, so "{system}" never matches inside "{systembeta}". Unknown placeholders pass
     * through unchanged.
     */
    public String expandCommandTokens(String command) {
        String mCmd = command
                .replace("{system}", "-filter_complex")
                .replace("{systembeta}", "alphamerge")
                .replace("{sarlog}", "setsar")
                .replace("{alphaversion}", "zoompan")
                .replace("{scancode}", "fade")
                .replace("{syscon}", "concat")
                .replace("{logdash}", "overlay")
                .replace("{dashcode}", "-map");

        return mCmd;
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Without a loaded ad this only requests another. The command is built only once onRewardedVideoAdLoaded has
        // set isAdLoaded.
        if (!isAdLoaded) {
            loadRewardedAd();
        } else {
            isGenerating = false;
            buildFfmpegCommand();
        }
    }

    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * The adapter calls this when a slot is tapped; the index is stored before the picker opens
     * because onActivityResult and openUCrop read it when the result returns.
     */
    public void setSelectedImageIndex(int index) {
        this.selectedImageIndex = index;
        openSelectImageActivity();
    }

    /**
     * Raw AsyncTask: doInBackground fills assetName, maxDuration, videoPath, projectJson and
     * aspectRatios, and onPostExecute uses them on the main thread.
     */
    private class LoadProjectTask extends AsyncTask {

        public LoadProjectTask() {
        }

        @Override
        public Object doInBackground(Object... params) {
            String data = "";
            File folder;
            try {
                // Without an asset name nothing is loaded, so projectJson stays null and a later
                // Next tap fails in buildFfmpegCommand.
                if (selectedEffect.getAsset_name() == null) {
                    return null;
                }
                assetName = MediaUtils.getAssetFolderName(selectedEffect.getAsset_name());
                maxDuration = selectedEffect.getDuration();

                folder = new File(MediaUtils.getAssetsDirectory(VideoCreatingActivity.this) + assetName);
                assetFolder = folder;

                // A missing folder leaves the remote preview URL and no project JSON.
                if (folder.exists()) {
                    File[] listFile = folder.listFiles();

                    int length = listFile.length;
                    for (int i = 0; i < length; i++) {
                        File file = listFile[i];
                        // output.mp4 becomes the local preview, and any file whose name contains
                        // "system_log" is parsed as the project. If several match, each one
                        // replaces projectJson and adds its ratios to the same list.
                        if (file.getName().equals("output.mp4")) {
                            videoPath = file.getAbsolutePath();
                        } else if (file.getName().contains("system_log")) {
                            try {
                                data = MediaUtils.readFile(file.getAbsolutePath());
                                projectJson = new JSONObject(data);
                                Log.e("JSONObject", "" + projectJson);

                                JSONArray imagesArray = projectJson.getJSONArray("images");
                                for (int j = 0; j < imagesArray.length(); j++) {
                                    JSONObject imageObject = imagesArray.getJSONObject(j);
                                    if (imageObject.has("aspect")) {
                                        JSONObject aspectObject = imageObject.getJSONObject("aspect");
                                        Gson gson = new Gson();
                                        AspectRatioClass aspectRatioClass = gson.fromJson(aspectObject.toString(), AspectRatioClass.class);
                                        getAspectRatios(VideoCreatingActivity.this).add(aspectRatioClass);
                                    }
                                }
                            } catch (Throwable tx) {
                                Log.e("JSONParser>>>", Log.getStackTraceString(tx));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                return null;
            }

            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Object result) {
            // A template 540 wide gets the tall 9:16 player; any other width gets the 16:9 player.
            if (selectedEffect.getWidth() == 540) {
                sizeVerticalPlayer();
            } else {
                sizeWidePlayer();
            }
            // Runs even when the background work returned early, so the player still starts on the
            // original URL.
            initPlayer();

            // The adapter's item count is set to the number of selected files before the list is
            // handed over, and only when there is at least one.
            if (getSelectedImages(VideoCreatingActivity.this).size() > 0) {
                imageAdapter.itemCount = getSelectedImages(VideoCreatingActivity.this).size();
                imageAdapter.setImages(getSelectedImages(VideoCreatingActivity.this));
            }
        }
    }

    public void sizeWidePlayer() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The player width is the screen width minus 32dp of margin. On a 1080px screen at
        // density 3 that is 1080 - 96 = 984, and the height below is 9/16 of it, 553.
        int playerWidth = displayMetrics.widthPixels - MediaUtils.dpToPx(this, 32);
        ViewGroup.MarginLayoutParams playerParams = (ViewGroup.MarginLayoutParams) playerParentCardView.getLayoutParams();
        playerParams.width = playerWidth;

        float aspectHeight = 9;
        float aspectWidth = 16;
        int playerHeight = (int) ((aspectHeight / aspectWidth) * playerWidth);

        playerParams.height = playerHeight;
        // The card is made visible only after its size is set, so it never appears at the layout's
        // default size.
        playerParentCardView.setLayoutParams(playerParams);
        playerParentCardView.setVisibility(View.VISIBLE);
    }

    public void sizeVerticalPlayer() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // The height is the screen height minus 254dp for the rest of the layout, and the width is
        // 9/16 of it: a 2340px screen at density 3 gives 2340 - 762 = 1578 high and 887 wide.
        int height = displayMetrics.heightPixels;

        height -= MediaUtils.dpToPx(this, 254);

        ViewGroup.MarginLayoutParams playerParams = (ViewGroup.MarginLayoutParams) playerParentCardView.getLayoutParams();
        playerParams.height = height;
        playerParams.width = (9 * height) / 16;
        playerParentCardView.setLayoutParams(playerParams);
        playerParentCardView.setVisibility(View.VISIBLE);
        // The fallback crop ratio is also switched to portrait, so crops without a per-slot ratio
        // match the tall player.
        aspectX = 9;
        aspectY = 16;
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // onRewardedVideoAdClosed checks this flag to decide whether to build the command.
        isAdLoaded = true;
    }

    public void setupLoadingDialog() {
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.dialog_creating_video);
        loadingDialog.setCancelable(false);

        // progressView comes from this dialog's layout; showRenderedVideo resets it.
        progressView = loadingDialog.findViewById(R.id.circleView);
        ImageView effectrumImageView = loadingDialog.findViewById(R.id.iv_effectrum_ad);
        effectrumImageView.setOnClickListener(new PromoAdClickListener(this));

        AdView adView = loadingDialog.findViewById(R.id.adView);

        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice(Constants.testDeviceId2);
        builder.addTestDevice(Constants.testDeviceId3);
        builder.addTestDevice(Constants.testDeviceId6);
        builder.addTestDevice(Constants.testDeviceId4);
        builder.addTestDevice(Constants.testDeviceId5);
        AdRequest adRequest = builder.build();

        // The banner inside the loading dialog gets its own listener, which also receives the ad
        // view, the request and the promo image.
        adView.setAdListener(new VideoCreatingBannerLoadListener(this, adView, adRequest, effectrumImageView));
        adView.loadAd(adRequest);
    }

    public void setupGoBackDialog() {
        goBackDialog = new Dialog(this);
        goBackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        goBackDialog.setContentView(R.layout.dialog_go_back);
        goBackDialog.setCancelable(false);
        nativeAdContainer = goBackDialog.findViewById(R.id.native_ad_container);

        Button cancelButton = goBackDialog.findViewById(R.id.bt_cancel);
        // Cancel closes the dialog and resumes playback with the overlay hidden.
        cancelButton.setOnClickListener(v -> {
            hidePreview();
            dismissGoBackDialog();
            if (exoPlayer != null) {
                exoPlayer.setPlayWhenReady(true);
            }
        });

        Button yesButton = goBackDialog.findViewById(R.id.bt_yes);
        // Confirm closes the dialog, then stops and releases the player and finishes.
        yesButton.setOnClickListener(v -> {
            dismissGoBackDialog();
            exitActivity();
        });
    }

    public void setupBannerAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice(Constants.testDeviceId2);
        builder.addTestDevice(Constants.testDeviceId3);
        builder.addTestDevice(Constants.testDeviceId6);
        builder.addTestDevice(Constants.testDeviceId4);
        builder.addTestDevice(Constants.testDeviceId5);
        AdRequest adRequest = builder.build();

        // Load results for the screen's banner go to VideoCreatingBannerAdListener.
        bannerAds.setAdListener(new VideoCreatingBannerAdListener(this));
        bannerAds.loadAd(adRequest);
    }

    public void loadRewardedAd() {
        // A request is sent only when no rewarded ad is loaded yet, so repeated calls while one is
        // ready do nothing.
        if (!rewardedAd.isLoaded()) {
            String adUnitId = getString(R.string.reverd_video_ad_id);
            PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();

            builder.addTestDevice(Constants.testDeviceId2);
            builder.addTestDevice(Constants.testDeviceId3);
            builder.addTestDevice(Constants.testDeviceId6);
            builder.addTestDevice(Constants.testDeviceId4);
            builder.addTestDevice(Constants.testDeviceId5);
            PublisherAdRequest request = builder.build();

            rewardedAd.loadAd(adUnitId, request);
        }
    }

    @Override
    public void onRewarded(RewardItem reward) {

    }

    @Override
    public void loadInterstitial() {
        // A new InterstitialAd is created on every call; its load events go to
        // VideoCreatingAdListener.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice(Constants.testDeviceId2);
        builder.addTestDevice(Constants.testDeviceId3);
        builder.addTestDevice(Constants.testDeviceId6);
        builder.addTestDevice(Constants.testDeviceId4);
        builder.addTestDevice(Constants.testDeviceId5);
        AdRequest adRequest = builder.build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new VideoCreatingAdListener(this));
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        Log.e("ErroCode++", String.valueOf(errorCode));
        // When the rewarded ad fails, a loaded interstitial is shown instead; otherwise only the
        // error code is logged.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Fills the native ad layout: each asset view is registered, the text fields are set, and the
     * icon, store, rating and advertiser views are hidden when the ad lacks that asset.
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

        // Called after the views are filled, so the ads SDK links the finished view to this ad.
        adView.setNativeAd(nativeAd);
    }
}
