/*
 * Superclass for the effect screens. onCreate sets up the settings store and analytics, and helper
 * methods start each next screen with its extras, share a file, take audio focus, clear work files
 * and load an interstitial. Subclasses must call super.onCreate before using prefs or analytics,
 * which stay null until then. Every navigation helper wraps the EffectClass with Parcels under
 * Constants.effectKey, so each target reads it back with Parcels.unwrap.
 */
package app.effects;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.dashboard.SaveVideoActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.SelectImageActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.VideoCreatingActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.VideoPlayActivity;
import com.zenvelin.effectsvideostatusmaker.modalclass.EffectClass;

import app.prefs.AppPrefs;
import app.util.MediaUtils;

import org.parceler.Parcels;

import java.io.File;
import java.util.ArrayList;

/**
 * Base of every screen: settings, analytics, audio focus, and the moves between the effect
 * screens with the extras each of them reads.
 */
public class EffectActivity extends AppCompatActivity {

    public AppPrefs prefs;
    public FirebaseAnalytics analytics;
    public InterstitialAd interstitialAd;
    /**
     * Set while this screen holds audio focus; VideoPlayActivity builds its player only then.
     */
    public boolean hasAudioFocus = false;
    public boolean transitioning = false;
    /**
     * Any focus change other than a full gain, including transient losses, clears hasAudioFocus; a
     * later gain sets it again.
     */
    public AudioManager.OnAudioFocusChangeListener audioFocusListener =
            focusChange -> hasAudioFocus = focusChange == AudioManager.AUDIOFOCUS_GAIN;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = AppPrefs.create(this);
        analytics = FirebaseAnalytics.getInstance(this);
    }

    public void logEvent(String event) {
        // Events carry only their name, with no parameters.
        analytics.logEvent(event, new Bundle());
    }

    /**
     * Opens the effect's preview; videoPath is the saved video VideoPlayActivity plays when no
     * effect is given.
     */
    public void openEffect(EffectClass effect, String videoPath) {
        Intent intent = new Intent(this, VideoPlayActivity.class);
        intent.putExtra(Constants.effectKey, Parcels.wrap(effect));
        intent.putExtra(Constants.savedFilePathKey, videoPath);
        startActivity(intent);
    }

    /**
     * Opens the picker for a downloaded effect.
     */
    public void selectImage(EffectClass effect, boolean singleSelection) {
        Intent intent = new Intent(this, SelectImageActivity.class);
        intent.putExtra(Constants.effectKey, Parcels.wrap(effect));
        intent.putExtra(Constants.EXTRA_SINGLE_SELECTION, singleSelection);
        startActivity(intent);
    }

    public void createVideo(EffectClass effect, ArrayList<String> paths, boolean isVideo) {
        Intent intent = new Intent(this, VideoCreatingActivity.class);
        intent.putExtra(Constants.effectKey, Parcels.wrap(effect));
        // The path list and the flag are wrapped with Parcels too, unlike the plain path string
        // that openEffect passes.
        intent.putExtra(Constants.IMAGE_ARRAY_KEY, Parcels.wrap(paths));
        intent.putExtra(Constants.MEDIA_TYPE_KEY, Parcels.wrap(isVideo));
        startActivity(intent);
    }

    public void showSavedVideo(EffectClass effect, String videoPath) {
        Intent intent = new Intent(this, SaveVideoActivity.class);
        intent.putExtra(Constants.effectKey, Parcels.wrap(effect));
        intent.putExtra(Constants.savedFilePathKey, videoPath);
        startActivity(intent);
    }

    public void shareFile(String path) {
        // The authority must match a FileProvider declared as this package name plus ".provider";
        // getUriForFile throws IllegalArgumentException for a file outside that provider's
        // configured paths.
        Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(path));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.putExtra(Intent.EXTRA_TEXT, Constants.shareText + " " + Constants.appStoreLink);
        // Lets the chosen app read the content URI, which it could not open otherwise.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Share File Using!"));
    }

    public void requestAudioFocus() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The result sets hasAudioFocus at once; later changes arrive through audioFocusListener.
        hasAudioFocus = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /**
     * Empties the work folder (crops, trims and renders of earlier creations).
     */
    public void deleteTempFiles() {
        File[] files = new File(MediaUtils.getOutputDirectory(this)).listFiles();
        // listFiles returns null when the folder cannot be listed, and then there is nothing to
        // delete.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Only direct children are removed; a subfolder goes only if it is already empty,
            // since File.delete fails on a non-empty folder, and failed deletes are ignored.
            file.delete();
        }
    }

    /**
     * Screens that show an interstitial override this with their own request and listener.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        // The unit id comes from string resources, and the request is built with no extras or test
        // devices.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void loadInterstitial() {
        // Goes through loadInterstitialAd so that a subclass override takes effect.
        loadInterstitialAd();
    }
}
