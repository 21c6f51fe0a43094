/*
 * Lists saved videos in a RecyclerView, one card per path, with a background color chosen by
 * position and a Glide thumbnail. Each bind reads the video's width with MediaMetadataRetriever
 * and picks a tall or wide thumbnail height from half the screen width. Clicks go to a listener
 * built with this adapter and the row position. The row count is the size of the path list passed
 * to the constructor.
 */
package com.zenvelin.effectsvideostatusmaker.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenvelin.effectsvideostatusmaker.R;

import app.util.MediaUtils;
import app.ui.listeners.MyCreationClickListener;

import java.util.ArrayList;

public class MyCreationAdapter extends RecyclerView.Adapter{

    /**
     * Holds the list object given to the constructor, not a copy.
     */
    public ArrayList<String> videoPaths = new ArrayList<>();
    /**
     * Palette filled during binding and read by row position.
     */
    public ArrayList<String> cardColors = new ArrayList<>();
    public Context context;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Each bind appends the twelve colors videoPaths.size() + 1 more times without clearing,
        // so get(position) is in range for every row, and position 12 gets the first color again.
        for (int i = 0; i <= videoPaths.size(); i++) {
            cardColors.add("#FF4081");
            cardColors.add("#1A237E");
            cardColors.add("#689F38");
            cardColors.add("#6A1B9A");
            cardColors.add("#64B5F6");
            cardColors.add("#F9A825");
            cardColors.add("#81C784");
            cardColors.add("#FF3D00");
            cardColors.add("#3E2723");
            cardColors.add("#E74C3C");
            cardColors.add("#E040FB");
            cardColors.add("#6D4C41");
        }
        myViewHolder.cardView.setCardBackgroundColor(Color.parseColor(cardColors.get(position)));
        // Stays 0 when reading the metadata fails, which selects the landscape height below.
        int videoWidth = 0;
        // context must be an Activity; the cast below throws ClassCastException otherwise.
        // imageSize is half the screen width minus dpToPx(16). On a 1080 px screen that is 540
        // minus that offset.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int imageSize = metrics.widthPixels / 2 - MediaUtils.dpToPx(context, 16.0F);
        ViewGroup.LayoutParams layoutParams = myViewHolder.imageView.getLayoutParams();
        String videoPath = videoPaths.get(position);
        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        try {
            // Throws for a path the retriever cannot open; the catch then leaves videoWidth at 0.
            metaRetriever.setDataSource(videoPath);
            // extractMetadata can return null, and then Integer.valueOf throws. The catch below
            // logs it, and the retriever is released on every path.
            videoWidth = Integer.valueOf(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        } catch (Exception e) {
            Log.e("Utils", e.toString());
        } finally {
            try {
                metaRetriever.release();
            } catch (Exception e) {
                Log.e("Utils", e.toString());
            }
        }


        // 540 px wide videos get a portrait (16:9 tall) thumbnail, all others a landscape one
        layoutParams.height = videoWidth == 540 ? imageSize * 16 / 9 : imageSize * 9 / 16;
        // The height is changed on the view's own LayoutParams and applied here. With imageSize
        // 500, a 540 px wide video gets height 888 and any other gets 281, since integer division
        // truncates.
        myViewHolder.imageView.setLayoutParams(layoutParams);
        Glide.with(context)
                .load(videoPaths.get(position))
                .centerCrop()
                .into(myViewHolder.imageView);

        // The listener keeps the position from this bind.
        myViewHolder.imageView.setOnClickListener(new MyCreationClickListener(this, position));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mycreationvideo_list, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Raw ArrayList parameter whose elements are read as String paths, so an element of another
     * type throws ClassCastException when its row is bound.
     */
    public MyCreationAdapter(Context context, ArrayList videoPaths) {
        this.context = context;
        this.videoPaths = videoPaths;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_downloadvideo)
        public ImageView imageView;
        @BindView(R.id.cv_background_creation)
        public CardView cardView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return videoPaths.size();
    }
}
