/*
 * Shows a grid of picked media paths as center-cropped images and hands taps on them to
 * ImageSelectClickListener. The caller fills the public items list, and onCreateViewHolder
 * inflates one row layout. onBindViewHolder loads each path with Glide and attaches a listener
 * that carries this adapter and the bound position, while paths ending in .gif get an empty, inert
 * cell.
 */
package com.zenvelin.effectsvideostatusmaker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvelin.effectsvideostatusmaker.R;

import app.model.parcel.MediaItem;
import app.ui.listeners.ImageSelectClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class ImageSelectAdapter extends RecyclerView.Adapter {

    public ArrayList<MediaItem> items = new ArrayList<>();
    public Context context;

    public ImageSelectAdapter(Context context) {

        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null items list counts as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        if(items.size()>=position) {
            MediaItem item = items.get(position);
            // Compares the ending case-sensitively, so ".GIF" is not skipped.
            boolean isGif = item.path.endsWith(".gif") ? true : false;
            // A GIF row is skipped: a recycled holder loses its earlier image and click target.
            if (isGif) {
                Glide.with(context.getApplicationContext()).clear(myViewHolder.selectedImageView);
                myViewHolder.selectedImageView.setOnClickListener(null);
                return;
            }
            // The application context ties the request to the app's lifetime rather than the
            // hosting screen.
            Glide.with(context.getApplicationContext()).load(item.path).apply(RequestOptions.centerCropTransform()).into(myViewHolder.selectedImageView);
            // The listener keeps the position from bind time, so it indexes items as they stood
            // then.
            myViewHolder.selectedImageView.setOnClickListener(new ImageSelectClickListener(this,position));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_image_select, parent, false);
        return new MyViewHolder(itemView);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_selected)
        public ImageView selectedImageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills selectedImageView through ImageSelectAdapter$MyViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
