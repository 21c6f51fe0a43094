/*
 * Lets the user fill an effect's slots with media picked from device albums, where the slot count
 * comes from the "aspect" entries in the effect's system_log JSON. onCreate reads the effect and
 * mode from the intent, starts a background parse of slot aspects and lengths, builds the album
 * grid and the horizontal selection strip, then loads albums into the spinner. A tapped image goes
 * to a UCrop crop sized for its slot, and a tapped video is checked for orientation and length
 * before it is trimmed. Both results come back through onActivityResult into onImagePicked, which
 * fills selectedPaths until Done can build the video.
 */
package com.zenvelin.effectsvideostatusmaker.dashboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import app.util.MediaUtils;
import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.adapter.ImageSelectAdapter;
import com.zenvelin.effectsvideostatusmaker.adapter.ImageSelectionAdapter;
import com.zenvelin.effectsvideostatusmaker.modalclass.AspectRatioClass;
import com.zenvelin.effectsvideostatusmaker.modalclass.EffectClass;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import com.google.gson.Gson;
import app.timeline.StartDragListener;
import app.handlers.SelectImageItemSelectedListener;
import app.handlers.SelectImageBannerAdListener;
import app.model.parcel.MediaItem;
import app.model.parcel.Playlist;
import app.effects.EffectActivity;
import app.effects.MediaLoader;
import app.effects.Constants;

import org.parceler.Parcels;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen for picking the images or videos that fill an effect's slots. In single-selection mode it
 * crops one image, or trims one clip to the tapped slot's length, and returns its path to the
 * caller instead of building a video.
 */
public class SelectImageActivity extends EffectActivity implements StartDragListener {

    /**
     * Parsed system_log JSON, assigned on the background thread by ParseSystemLogTask.
     */
    public JSONObject systemLog;

    /**
     * Drives the album grid; setupAlbumSpinner and the spinner listener swap its items.
     */
    public ImageSelectAdapter imageAdapter;
    /**
     * Drives the strip of picked slots; created after isVideo is known.
     */
    public ImageSelectionAdapter selectionAdapter;

    @BindView(R.id.sp_album_name)
    public Spinner spinnerAlbum;
    @BindView(R.id.rv_image_list)
    public RecyclerView imageListRecyclerView;
    @BindView(R.id.ll_select_images)
    public LinearLayout selectImagesLinearLayout;
    @BindView(R.id.rv_image_selection)
    public RecyclerView imageSelectionRecyclerView;
    @BindView(R.id.ad_banner_ad)
    public AdView bannerAds;
    @BindView(R.id.tv_selected_image_count)
    public TextView imageCountTextView;

    /**
     * Loaded albums; albumNames mirrors them by index for the spinner, and albumImages is the
     * shown album's item list that grid positions index into.
     */
    public ArrayList<Playlist> albums = new ArrayList<>();
    public ArrayList<String> albumNames = new ArrayList<>();
    public ArrayList<MediaItem> albumImages = new ArrayList<>();
    /**
     * Request code for the trim screen; onActivityResult treats every OK result that is not
     * UCrop.REQUEST_CROP as a trim result.
     */
    public static int trimRequestCode = 101;
    /**
     * Output path per filled slot, in slot order; its size against aspectRatios.size() tells when
     * every slot is filled.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * One entry per system_log "aspect" object; its size is the slot count in normal mode.
     */
    public ArrayList<AspectRatioClass> aspectRatios = new ArrayList<>();
    /**
     * Clip length in seconds for each slot, indexed by the slot a picked video fills. It lines up
     * with aspectRatios only if every images entry has both "aspect" and "t".
     */
    public ArrayList<Float> durations = new ArrayList<>();
    public EffectClass effect;
    /**
     * pickingImage is true while a crop started in normal mode is open, so further taps are
     * ignored until onActivityResult clears it.
     */
    public boolean isVideo, pickingImage = false;
    public boolean singleSelectMode = false;
    /**
     * When true, the next picked file overwrites selectedPaths at replaceIndex instead of being
     * appended, and the all-filled guards are skipped.
     */
    public boolean replacingSelection = false;
    /**
     * Slot count shown in the label and strip, set in ParseSystemLogTask.onPostExecute.
     */
    public int maxSelectable = 0;
    public int replaceIndex = 0;
    /**
     * Strip position highlighted for replacement, or -1 for none.
     */
    public int selectedIndex = -1;
    /**
     * Its pending callbacks are removed in onDestroy.
     */
    public Handler handler = new Handler();

    /**
     * Crop ratio used only for single-selection images; onCreate replaces it with the caller's
     * ASPECT_X and ASPECT_Y extras, which default to 0 if absent.
     */
    public int aspectX = 16, aspectY = 9;

    /**
     * Leaves replace mode and clears the strip highlight without touching selectedPaths.
     */
    public void resetSelection() {
        replacingSelection = false;
        selectedIndex = -1;
        selectionAdapter.selectedPosition = -1;
        selectionAdapter.notifyDataSetChanged();
    }


    /**
     * Album grid has three columns; selectionAdapter receives isVideo, so this must run after
     * onCreate sets isVideo.
     */
    public void setupRecyclerViews() {
        imageListRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new ImageSelectAdapter(this);
        imageListRecyclerView.setAdapter(imageAdapter);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // The manager is built vertical and then switched, so the strip scrolls horizontally.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        imageSelectionRecyclerView.setLayoutManager(linearLayoutManager);

        selectionAdapter = new ImageSelectionAdapter(this, this, isVideo);
        imageSelectionRecyclerView.setAdapter(selectionAdapter);
    }

    /**
     * With no albums, the spinner and grid stay empty and no selection listener is attached.
     */
    public void setupAlbumSpinner() {

        for (int i = 0; i < albums.size(); i++) {
            albumNames.add(albums.get(i).name);
        }

        if (albumNames.size() > 0) {
            spinnerAlbum.setPrompt(albumNames.get(0));
            ArrayAdapter<String> spinAdapter = new ArrayAdapter<>(this, R.layout.spinner_adapter_layout, albumNames);
            spinAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerAlbum.setAdapter(spinAdapter);

            // The first album is shown at once; albumImages and imageAdapter.items refer to that
            // album's item list.
            albumImages = albums.get(0).items;
            imageAdapter.items = albumImages;
            imageAdapter.notifyDataSetChanged();

            spinnerAlbum.setOnItemSelectedListener(new SelectImageItemSelectedListener(this));
        }
    }

    /**
     * Both branches launch the crop with UCrop.REQUEST_CROP, which onActivityResult treats as a crop
     * result. The source is always rebuilt as a file URI from the path, whichever way the caller
     * built the URI.
     */
    public void startCrop(Uri uri) {
        Uri sourceUri = Uri.fromFile(new File(uri.getPath()));
        if (singleSelectMode && sourceUri != null) {
            // Output is a new .jpg in the app's output directory with a generated name.
            Uri destinationUri = Uri.parse(MediaUtils.getOutputDirectory(this) + MediaUtils.generateFileName() + ".jpg");
            Intent cropIntent = new Intent();
            Bundle cropOptions = new Bundle();
            cropOptions.putParcelable(UCrop.EXTRA_INPUT_URI, sourceUri);
            cropOptions.putParcelable(UCrop.EXTRA_OUTPUT_URI, destinationUri);
            cropOptions.putFloat(UCrop.EXTRA_ASPECT_RATIO_X, aspectX);
            cropOptions.putFloat(UCrop.EXTRA_ASPECT_RATIO_Y, aspectY);
            cropIntent.setClass(this, UCropActivity.class);
            cropIntent.putExtras(cropOptions);
            startActivityForResult(cropIntent, UCrop.REQUEST_CROP);
            return;
        }

        // In normal mode the crop ratio comes from the next empty slot, or from replaceIndex when
        // replacing; with three aspect entries and one path picked, aspectRatios.get(1) is used.
        // If aspectRatios is empty, no crop is started.
        int selectedCount = selectedPaths.size();
        String destinationPath = MediaUtils.getOutputDirectory(this) + MediaUtils.generateFileName() + ".jpg";
        if (aspectRatios.size() != 0 && aspectRatios.size() >= selectedCount) {
            // Every slot is filled and nothing is being replaced, so only the toast is shown.
            if (aspectRatios.size() == selectedCount && !replacingSelection) {
                Toast.makeText(this, "All Images are selected", Toast.LENGTH_SHORT).show();
                return;
            }
            Uri destinationUri = Uri.parse(destinationPath);
            Intent cropIntent = new Intent();
            Bundle cropOptions = new Bundle();
            cropOptions.putParcelable(UCrop.EXTRA_INPUT_URI, sourceUri);
            cropOptions.putParcelable(UCrop.EXTRA_OUTPUT_URI, destinationUri);
            cropOptions.putFloat(UCrop.EXTRA_ASPECT_RATIO_X, aspectRatios.get(replacingSelection ? replaceIndex : selectedCount).x);
            cropOptions.putFloat(UCrop.EXTRA_ASPECT_RATIO_Y, aspectRatios.get(replacingSelection ? replaceIndex : selectedCount).y);
            cropIntent.setClass(this, UCropActivity.class);
            cropIntent.putExtras(cropOptions);
            startActivityForResult(cropIntent, UCrop.REQUEST_CROP);
        }
    }

    @OnClick(R.id.ib_icon_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.cv_done)
    public void onClickDoneButton() {
        // Single-selection mode hands its result back from onImagePicked, so Done does nothing
        // here.
        if (singleSelectMode) return;
        // createVideo, from EffectActivity, runs only when the path count equals the slot count.
        if (selectedPaths.size() == aspectRatios.size()) {
            createVideo(effect, selectedPaths, isVideo);
        } else {
            Toast.makeText(this, "Please select all images", Toast.LENGTH_SHORT).show();
        }
    }

    public void onImageSelected(int position) {
        // Ignores the tap while a crop is pending, or when all slots are filled in normal mode,
        // unless a slot is being replaced; single-selection mode starts with replacingSelection
        // true, so its taps pass.
        if ((pickingImage || (selectedPaths.size() == aspectRatios.size() && !singleSelectMode)) && !replacingSelection) {
            return;
        }
        if (isVideo) {

            try {
                if (albumImages.size() < position) return;
                String videoPath = albumImages.get(position).path;
                int[] result = MediaUtils.getVideoResolution(videoPath);
                int width = result[0];
                int height = result[1];

                // Orientations must match, where portrait means height greater than width; a
                // 1920x1080 clip is rejected for a 720x1280 effect, and a square clip counts as
                // landscape.
                boolean isPortrait = effect.getHeight() > effect.getWidth();
                boolean isSelectedVideoPortrait = height > width;

                Toast toast;
                if ((isPortrait && !isSelectedVideoPortrait) || (!isPortrait && isSelectedVideoPortrait)) {
                    toast = Toast.makeText(SelectImageActivity.this, "You have selected invalid video type.\nPlease select valid video type", Toast.LENGTH_LONG);
                } else {
                    // Slot length is in seconds and the clip length in milliseconds: for a 5.0 s
                    // slot, a 4200 ms clip fails 4200 < 5000 and is rejected, while a 6000 ms clip
                    // is sent to trim.
                    float durationToPick = durations.get(replacingSelection ? replaceIndex : selectedPaths.size());
                    long duration = MediaUtils.getVideoDuration(videoPath);
                    if (duration < durationToPick * 1000) {
                        toast = Toast.makeText(SelectImageActivity.this, "Length of selected video is small\nPlease select bigger one than that", Toast.LENGTH_LONG);
                    } else {
                        openTrimVideo(videoPath, durationToPick);
                        return;
                    }
                }
                toast.show();

            } catch (Exception e) {
                Log.e("getVideoUri", e.toString());
            }
        } else {
            // Turns on vector drawables from resources before the crop screen opens.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            Uri selectedImageUri;
            if (singleSelectMode) {
                selectedImageUri = Uri.fromFile(new File(albumImages.get(position).path));
            } else {
                // The pending-crop guard is set only in normal mode.
                pickingImage = true;
                selectedImageUri = Uri.fromFile(new File(albumImages.get(position).path));
            }
            startCrop(selectedImageUri);
        }
    }

    /**
     * The next pick will overwrite slot position, which the strip highlights meanwhile.
     */
    public void enterReplaceMode(int position) {
        replacingSelection = true;
        selectedIndex = position;
        replaceIndex = position;
        selectionAdapter.selectedPosition = position;
        selectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UCrop.REQUEST_CROP is the crop. Any other OK result is handled as the trim screen's result.
        if (resultCode == RESULT_OK) {
            if (requestCode == UCrop.REQUEST_CROP) {
                // UCrop.getOutput gives the cropped file's URI, and its path becomes the slot's
                // entry.
                Uri rsultUri = UCrop.getOutput(data);
                pickingImage = false;
                if (rsultUri != null) {
                    onImagePicked(rsultUri.getPath());
                }
            } else {
                String previewPath = String.valueOf(data.getStringExtra(Constants.EXTRA_TRIMMED_VIDEO_PATH));
                onImagePicked(previewPath);
            }
        }
        // Clearing pickingImage here lets the user tap again after backing out of the crop.
        if (resultCode == UCrop.RESULT_ERROR || resultCode == RESULT_CANCELED) {             //Exit From Cropping Activity
            pickingImage = false;
        }
    }

    public void onImagePicked(String sourcePath) {
        // Registers the new file with the media scanner before it is used.
        MediaUtils.scanFile(this, new File(sourcePath));
        // Single-selection mode returns the path under SELECTED_IMAGE_EXTRA and closes, leaving
        // selectedPaths unchanged.
        if (singleSelectMode) {

            Intent intent = new Intent();
            intent.putExtra(VideoCreatingActivity.SELECTED_IMAGE_EXTRA, sourcePath);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }

        if (replacingSelection) {
            // Remove then insert at the same index keeps size and order: [a,b,c] with replaceIndex
            // 1 and new path d becomes [a,d,c].
            selectedPaths.remove(replaceIndex);
            selectedPaths.add(replaceIndex, sourcePath);

            replacingSelection = false;

            // Keeps the replaced slot as the adapter's selected position and sets its
            // pendingDeselect flag before selectedIndex is cleared.
            selectionAdapter.selectedPosition = selectedIndex;
            selectionAdapter.pendingDeselect = true;
            selectedIndex = -1;
        } else {
            selectedPaths.add(sourcePath);
        }
        selectionAdapter.setImages(selectedPaths);


        // Label shows filled over total slots, for example "Selected images : (2/3)".
        if (isVideo) {
            imageCountTextView.setText("Selected videos : (" + selectedPaths.size() + "/" + aspectRatios.size() + ")");
        } else {
            imageCountTextView.setText("Selected images : (" + selectedPaths.size() + "/" + aspectRatios.size() + ")");
        }

    }

    /**
     * Passes the source path and the maximum length in seconds, each wrapped by Parceler, under
     * the keys album_file and max_video_length.
     */
    public void openTrimVideo(String videoPath, float duration) {
        Intent trimVideoIntent = new Intent(this, TrimVideoActivity.class);
        trimVideoIntent.putExtra("album_file", Parcels.wrap(videoPath));
        trimVideoIntent.putExtra("max_video_length", Parcels.wrap(duration));
        // The result arrives with trimRequestCode, not UCrop.REQUEST_CROP, so onActivityResult reads the trimmed
        // video path.
        startActivityForResult(trimVideoIntent, trimRequestCode);
    }

    @Override
    @SuppressLint("WrongThread")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_image);
        ButterKnife.bind(this);

        loadBannerAd();


        // If no effect arrives, onCreate returns before the lists, mode or albums are set up,
        // leaving only the banner request made.
        effect = Parcels.unwrap(getIntent().getParcelableExtra(Constants.effectKey));

        if (effect == null) {
            //Effect has not found Due to any error in data Please try again later
            return;
        }


        singleSelectMode = getIntent().getBooleanExtra(Constants.EXTRA_SINGLE_SELECTION, false);
        // In single-selection mode the picked file replaces the caller's tapped slot.
        replacingSelection = singleSelectMode;
        replaceIndex = getIntent().getIntExtra("tapped_index", 0);
        // An is_image value of 1 means image mode; any other value selects video mode.
        isVideo = effect.getIs_image() != 1;

        // Single-selection images hide the selection area, skip the system_log parse and crop with
        // the caller's ratio.
        if (singleSelectMode && !isVideo) {
            selectImagesLinearLayout.setVisibility(View.GONE);
            aspectX = getIntent().getIntExtra("ASPECT_X", 0);
            aspectY = getIntent().getIntExtra("ASPECT_Y", 0);
        } else { // normal selection, or one clip for the tapped slot
            // The task reads the slots' aspects and lengths. Its onPostExecute runs on the main
            // thread after onCreate returns, so selectionAdapter already exists by then.
            new ParseSystemLogTask().execute();
        }

        // Must come before loadMediaItems, since setupAlbumSpinner writes into imageAdapter.
        setupRecyclerViews();
        loadMediaItems();
    }


    /**
     * Loads albums of the current media type on the calling thread, then fills the spinner.
     */
    public void loadMediaItems() {
        if (effect == null) {
            return;
        }

        MediaLoader mediaLoader = new MediaLoader();
        albums = mediaLoader.loadAlbums(this, isVideo ? MediaLoader.MediaType.VIDEO : MediaLoader.MediaType.IMAGE);
        setupAlbumSpinner();
    }

    /**
     * Builds the banner request with the test devices from Constants and attaches the banner
     * listener before loading.
     */
    public void loadBannerAd() {
        // Loading Banner Ad
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(Constants.testDeviceId2)
                .addTestDevice(Constants.testDeviceId3)
                .addTestDevice(Constants.testDeviceId6)
                .addTestDevice(Constants.testDeviceId4)
                .addTestDevice(Constants.testDeviceId5)
                .build();
        bannerAds.setAdListener(new SelectImageBannerAdListener(this));
        bannerAds.loadAd(adRequest);
    }

    /**
     * Reads every file in the effect's asset folder whose name contains "system_log" and appends,
     * for each "images" entry, its aspect to aspectRatios and its "t" length to durations. A parse
     * failure is logged and keeps entries added so far; a missing folder leaves both lists empty,
     * giving zero slots.
     */
    private class ParseSystemLogTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (effect != null) {
                String assetsName = MediaUtils.getAssetFolderName(effect.getAsset_name());
                String path = MediaUtils.getAssetsDirectory(SelectImageActivity.this) + assetsName;
                File assetFolder = new File(path);
                if (assetFolder.exists()) {
                    for (File systemLogFlie : assetFolder.listFiles()) {
                        if (systemLogFlie.getName().contains("system_log")) {
                            try {
                                String jsonString = MediaUtils.readFile(systemLogFlie.getAbsolutePath());
                                systemLog = new JSONObject(jsonString);
                                JSONArray imagesArr = systemLog.getJSONArray("images");
                                for (int i = 0; i < imagesArr.length(); i++) {
                                    JSONObject imageObj = imagesArr.getJSONObject(i);
                                    if (imageObj.has("aspect")) {
                                        JSONObject aspectObject = imageObj.getJSONObject("aspect");
                                        // Gson maps the aspect object onto AspectRatioClass, whose
                                        // x and y later size the crop.
                                        AspectRatioClass aspectRatioClass = new Gson().fromJson(aspectObject.toString(), AspectRatioClass.class);
                                        aspectRatios.add(aspectRatioClass);
                                    }

                                    if (imageObj.has("t")) {
                                        // "t" is read as a double and narrowed to float seconds.
                                        durations.add((float) imageObj.getDouble("t"));
                                    }
                                }
                            } catch (Throwable throwable) {
                                Log.e("JSONParser>>>", Log.getStackTraceString(throwable));
                            }
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            // Single-selection mode shows one slot; otherwise one slot per aspect entry.
            maxSelectable = singleSelectMode ? 1 : aspectRatios.size(); // one slot in single-selection mode, else one per aspect ratio
            imageCountTextView.setText(isVideo ? "Selected videos : (0/" + maxSelectable + ")" : "Selected images : (0/" + maxSelectable + ")");
            // The strip draws itemCount slots, filled from selectedPaths as picks arrive.
            selectionAdapter.itemCount = maxSelectable;
            selectionAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending callbacks so none run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Drag requests from the strip are ignored.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder item) {

    }
}
