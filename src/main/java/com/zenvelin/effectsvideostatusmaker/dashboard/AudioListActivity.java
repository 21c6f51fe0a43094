/*
 * A screen for choosing an audio track from device storage whose length is at least the minimum
 * passed in the DURATION extra. LoadAudioTask queries MediaStore in the background, filters by
 * duration into audioList, then builds the adapter on the UI thread. Rows are previewed through
 * one MediaPlayer, with playingIndex and pausedIndex tracking which row plays or is paused. The
 * last previewed track becomes selectedAudio. openAudioCut shows AudioCutBottomFragment for that
 * track, and returnSelectedAudio sends the track and a start time back as the activity result. A
 * banner ad is also loaded.
 */
package com.zenvelin.effectsvideostatusmaker.dashboard;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.zenvelin.effectsvideostatusmaker.EffectVideoApplication;
import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.adapter.AudioListAdapter;
import com.zenvelin.effectsvideostatusmaker.fragment.AudioCutBottomFragment;
import com.zenvelin.effectsvideostatusmaker.modalclass.AudioClass;

import com.google.android.gms.ads.AdRequest;
import app.timeline.ItemSpacingDecoration;
import app.handlers.AudioListAdListener;
import app.effects.Constants;
import app.effects.EffectActivity;

import org.parceler.Parcels;

import java.io.IOException;
import java.util.ArrayList;

public class AudioListActivity extends EffectActivity {
    @BindView(R.id.rv_audio_list)
    public RecyclerView audioListRecyclerView;
    @BindView(R.id.no_audio_view)
    public RelativeLayout audioErrorView;
    @BindView(R.id.av_banner)
    public AdView bannerAdView;
    public AudioListAdapter audioAdapter;
    /**
     * Filled by LoadAudioTask on a background thread and read on the UI thread only after
     * onPostExecute.
     */
    public ArrayList<AudioClass> audioList = new ArrayList<>();
    public Context appContext;
    public ContentResolver contentResolver;
    public Cursor cursor;
    public Uri mediaUri;
    public AudioClass selectedAudio;
    public AudioCutBottomFragment audioCutFragment;
    /**
     * Replaced on each new preview in togglePlayback and set to null in onPause, so every use
     * checks for null.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * -1 means no row. After any togglePlayback or onPause at most one of playingIndex and
     * pausedIndex is not -1.
     */
    public int playingIndex = -1;
    public int pausedIndex = -1;
    /**
     * The 22 never survives onCreate, which overwrites it with the DURATION extra, or 0 if the
     * extra is absent. The value is in seconds.
     */
    public int minDuration = 22;
    public Uri albumArtUri = Uri.parse("content://media/external/audio/albumart");
    /**
     * Created with the activity on the main thread, so callbacks posted to it run there.
     */
    public Handler bannerRetryHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_list);
        ButterKnife.bind(this);
        appContext = getApplicationContext();
        minDuration = getIntent().getIntExtra("DURATION", 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        audioListRecyclerView.setLayoutManager(layoutManager);
        audioListRecyclerView.addItemDecoration(new ItemSpacingDecoration(EffectVideoApplication.appContext));
        audioCutFragment = new AudioCutBottomFragment();
        // Starts before any adapter exists; audioAdapter stays null until onPostExecute.
        new LoadAudioTask().execute(new Void[0]);
        loadBannerAd();
    }

    @OnClick(R.id.ib_icon_back_audio)
    public void onClickBack() {
        onBackPressed();
    }

    public void updateEmptyView() {
        // Only hides the list when it is empty; it never shows it again.
        if (audioList.size() == 0) {
            audioListRecyclerView.setVisibility(View.GONE);
            audioErrorView.setVisibility(View.VISIBLE);
        }
    }

    public void loadBannerAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice(Constants.testDeviceId2);
        builder.addTestDevice(Constants.testDeviceId3);
        builder.addTestDevice(Constants.testDeviceId6);
        builder.addTestDevice(Constants.testDeviceId4);
        builder.addTestDevice(Constants.testDeviceId5);
        AdRequest adRequest = builder.build();
        bannerAdView.setAdListener(new AudioListAdListener(this));
        bannerAdView.loadAd(adRequest);
    }

    /**
     * The start time is sent as a String.
     */
    public void returnSelectedAudio(int startTime) {
        Intent intent = new Intent();
        // Sent as text, so a start time of 15 goes out as "15".
        intent.putExtra(VideoCreatingActivity.START_TIME_EXTRA, String.valueOf(startTime));
        // The returned track is selectedAudio, the last previewed one.
        intent.putExtra(VideoCreatingActivity.AUDIO_PATH_EXTRA, Parcels.wrap(selectedAudio));
        setResult(RESULT_OK, intent);
        finish();
    }

    public void openAudioCut(int position) {
        if (audioCutFragment.isAdded()) {
            return;
        }
        // selectedAudio is set only when a new track starts in togglePlayback. Opening the cutter
        // before any preview shows this toast.
        if (selectedAudio == null) {
            Toast.makeText(this, "Something went wrong. Please select audio again", Toast.LENGTH_LONG).show();
            return;
        }
        // The duration argument comes from selectedAudio, not from the row at position; fixGap
        // carries the minimum length in seconds.
        AudioClass tempAudio = audioList.get(position);
        Bundle args = new Bundle();
        args.putInt("duration", selectedAudio.getDuration());
        args.putInt("fixGap", minDuration);
        // make the dialog fragment and its dialog non-cancelable
        audioCutFragment.setCancelable(false);
        audioCutFragment.setArguments(args);
        audioCutFragment.show(getSupportFragmentManager(), audioCutFragment.getTag());
    }

    public void seekPlayback(int seconds) {
        try {
            if (mediaPlayer != null) {
                // The argument is in seconds and seekTo takes milliseconds, so 12 becomes 12000.
                mediaPlayer.seekTo(seconds * 1000);
            }
        } catch (Exception e) {
            Log.e("Error: ", e.toString());
        }
    }

    /**
     * Tapping the paused row resumes it and tapping the playing row pauses it. Any other row
     * releases the old player and starts a new MediaPlayer on that track, which also becomes
     * selectedAudio.
     */
    public void togglePlayback(int position) {
        try {
            // The paused row is checked before the playing row. After onPause both are -1, so a
            // tap always reaches the new-track branch.
            if (pausedIndex == position) {
                pausedIndex = -1;
                playingIndex = position;
                audioAdapter.setPlayingPosition(playingIndex, pausedIndex);
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
            } else if (playingIndex == position) {
                playingIndex = -1;
                pausedIndex = position;
                audioAdapter.setPlayingPosition(playingIndex, pausedIndex);
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
            } else {
                playingIndex = position;
                pausedIndex = -1;
                if (mediaPlayer != null) {
                    // The old player is released before a new one replaces it.
                    mediaPlayer.release();
                }
                try {
                    mediaPlayer = new MediaPlayer();
                    selectedAudio = audioList.get(position);
                    mediaPlayer.setDataSource(selectedAudio.getAudioPath());
                    // prepare blocks until the file is ready. If setDataSource or prepare throws
                    // IOException, playingIndex already points at the row but the adapter is not
                    // updated.
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    Log.d("Tag: ", " " + mediaPlayer.getDuration());
                    audioAdapter.setPlayingPosition(playingIndex, pausedIndex);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            Log.e("Error: ", e.toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every pending callback and message on bannerRetryHandler, so nothing runs after destroy.
        bannerRetryHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // The player is released on every pause, and the playing/paused row with it; failures
            // are only logged.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                mediaPlayer.release();
                mediaPlayer = null;
                // Both indices are reset so the adapter shows no row as playing or paused.
                playingIndex = pausedIndex = -1;
                if (audioAdapter != null) audioAdapter.setPlayingPosition(playingIndex, pausedIndex);
            }
        } catch (Exception e) {
            Log.e("Error: ", e.toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        requestAudioFocus();
    }

    private class LoadAudioTask extends AsyncTask<Void, Void, Void> {
        private LoadAudioTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            contentResolver = appContext.getContentResolver();
            mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            // No projection or selection is given, so every external audio item is returned and
            // filtering happens in the loop.
            cursor = contentResolver.query(mediaUri, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int durationMillis = cursor.getInt(cursor.getColumnIndexOrThrow("duration"));
                    // Integer division truncates, so 22999 ms counts as 22 s and still passes a
                    // 22-second minimum.
                    int duration = durationMillis / 1000;
                    // keep tracks from the required length up to 420 seconds
                    if (duration >= minDuration && duration < 420) {
                        String audioPath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        String audioTitle = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                        String audioArtist = cursor.getString(cursor.getColumnIndex("album"));
                        // The album art URI is the fixed albumart base with album_id appended.
                        Uri audioAlbumArt = ContentUris.withAppendedId(albumArtUri, cursor.getLong(cursor.getColumnIndexOrThrow("album_id")));
                        // Duration is stored in milliseconds, not the seconds used by the filter.
                        audioList.add(new AudioClass(audioTitle, audioPath, durationMillis, audioAlbumArt, audioArtist));
                    }
                }
                cursor.close();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // Runs on the UI thread after the scan, so the empty view is decided on the complete
            // list.
            updateEmptyView();
            audioAdapter = new AudioListAdapter(AudioListActivity.this, audioList);
            audioListRecyclerView.setAdapter(audioAdapter);
        }
    }
}
