/*
 * Builds the video list once in onCreate by scanning the top level of one folder, then keeps it in
 * step with deletions that a child screen reports through onActivityResult. After a deletion, the
 * same videoPaths list is assigned to the adapter and the adapter is notified. The banner request
 * is sent before the scan, and the adapter is created only after the scan has finished.
 */
package com.zenvelin.effectsvideostatusmaker.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.adapter.MyCreationAdapter;

import com.google.android.gms.ads.AdRequest;
import app.util.MediaUtils;
import app.effects.Constants;
import app.effects.EffectActivity;
import app.handlers.MyCreationAdListener;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * Lists the video files in MediaUtils.getRootDirectory in a two-column grid. A placeholder
 * layout appears when there are none.
 */
public class MyCreationActivity extends EffectActivity {

    public  @BindView(R.id.rv_mycreation_video_list)
    RecyclerView recyclerView;

    public @BindView(R.id.av_banner)
    AdView bannerView;
    public MyCreationAdapter adapter;
    public @BindView(R.id.ll_video_creation)
    LinearLayout emptyView;
    /**
     * Paths built from the root directory string plus each file name, in listFiles order, which is
     * not sorted.
     */
    public ArrayList<String> videoPaths = new ArrayList<>();
    public Handler bannerRetryHandler = new Handler();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 2 is handled. data is read without a null check, so
        // such a result must carry an intent.
        if (resultCode == RESULT_OK && requestCode == 2) {
            String deletedPath = data.getStringExtra("delete_video_path");
            // Compares every entry with the returned path; because equals is called on the stored
            // path, a null deletedPath matches nothing.
            for (int i = 0; i < videoPaths.size(); i++) {
                if (videoPaths.get(i).equals(deletedPath)) {
                    videoPaths.remove(i);
                    adapter.notifyDataSetChanged();
                    // After this assignment adapter.videoPaths is videoPaths itself, so the notify
                    // that follows redraws without the removed entry.
                    adapter.videoPaths = videoPaths;
                    adapter.notifyDataSetChanged();
                    if (videoPaths.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycreation);
        ButterKnife.bind(this);
        // loadAd works asynchronously, so the banner does not wait for the folder scan below.
        loadBannerAd();
        File rootFolder;
        String rootDir = MediaUtils.getRootDirectory(this);
        rootFolder = new File(rootDir);
        // A missing folder, or a null result from listFiles (not a directory, or an I/O error),
        // leaves the list empty and leads to the placeholder.
        if (rootFolder.exists()) {
            File[] files = rootFolder.listFiles();
            if (files != null) {
                for (File file : files) {
                    String mimeType = null;
                    boolean isVideo = false;
                    // The type is guessed from the file name alone, not the content; an unknown
                    // extension returns null and the file is skipped.
                    mimeType = URLConnection.guessContentTypeFromName(file.getPath());
                    if (mimeType != null && mimeType.startsWith("video")) {
                        isVideo = true;
                    }
                    // Even with a video type, files of 1024 bytes or less are dropped: a 1024-byte
                    // file is skipped and a 1025-byte file is kept.
                    if (isVideo && file.length() > 1024) {
                        videoPaths.add(file.getPath());
                    }

                }
            }
        }
        if (videoPaths.size() == 0) {

            emptyView.setVisibility(View.VISIBLE);
        }
        // Runs after the scan, so the adapter is created with the complete list.
        setupRecyclerView();

    }

    public void loadBannerAd() {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice(Constants.testDeviceId2);
        requestBuilder.addTestDevice(Constants.testDeviceId3);
        requestBuilder.addTestDevice(Constants.testDeviceId6);
        requestBuilder.addTestDevice(Constants.testDeviceId4);
        requestBuilder.addTestDevice(Constants.testDeviceId5);
        AdRequest adRequest = requestBuilder.build();
        bannerView.setAdListener(new MyCreationAdListener(this));
        bannerView.loadAd(adRequest);
    }

    public void setupRecyclerView() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyCreationAdapter(this, videoPaths);
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.iv_back_creation)
    public void backOnClick() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the banner's pending retry, so it never runs on the destroyed activity.
        bannerRetryHandler.removeCallbacksAndMessages(null);
    }
}
