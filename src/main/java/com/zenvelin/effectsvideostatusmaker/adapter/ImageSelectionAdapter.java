/*
 * Shows image paths as RecyclerView rows, each a shaking card with a Glide-loaded image and
 * overlays for picking, creating a video and editing. The row count comes from the itemCount
 * field, not from the images list, so rows past the end of the list show an empty image with no
 * click listener. selectedPosition marks one row for a one-shot highlight: the next bind of that
 * row colors it and resets the mark, and pendingDeselect turns that bind into a white reset
 * instead. Clicks and long clicks go to listener objects that receive this adapter and the holder.
 */
package com.zenvelin.effectsvideostatusmaker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.dashboard.SelectImageActivity;

import com.bumptech.glide.request.RequestOptions;
import app.ui.listeners.ImageSelectionClickListener;
import app.ui.listeners.VideoCreateClickListener;
import app.ui.listeners.NoOpClickListener;
import app.ui.listeners.ImageLongClickListener;
import app.timeline.ItemMoveAdapter;
import app.timeline.DraggableHolder;
import app.timeline.StartDragListener;

import java.util.ArrayList;

public class ImageSelectionAdapter extends RecyclerView.Adapter implements ItemMoveAdapter {

    public Context context;
    public ArrayList<String> images = new ArrayList<>();
    /**
     * Row count reported to RecyclerView, set from outside; when it exceeds images.size(), the
     * extra rows take the blank branch of onBindViewHolder.
     */
    public int itemCount = 0;
    /**
     * Every bind of an in-range, unselected row overwrites this, so it holds the path bound most
     * recently, in bind order.
     */
    public String currentPath;
    public boolean isVideo = false;
    /**
     * When true, the next bind of selectedPosition paints the row white and clears both flags
     * instead of highlighting it.
     */
    public boolean pendingDeselect = false;
    public final StartDragListener listener;
    /**
     * Row to highlight on its next bind, or -1 for none; each bind of that row sets it back to -1,
     * so the highlight is applied once.
     */
    public int selectedPosition = -1;

    /**
     * Stores the given list reference and redraws every row; itemCount is left as it was.
     */
    public void setImages(ArrayList<String> images) {
        this.images = images;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Selected row: its image is loaded, then either highlighted or, with pendingDeselect,
        // reset to white, and both paths clear selectedPosition. This branch neither shakes the
        // card nor sets a click listener.
        if(position == selectedPosition){

            Glide.with(context.getApplicationContext())
                    .load(images.get(position))
                    .apply(RequestOptions.centerCropTransform())
                    .into(myViewHolder.selectedImageView);

            if(pendingDeselect){
                selectedPosition = -1;
                pendingDeselect = false;
                myViewHolder.selectedRelativeLayout.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                return;
            }
            myViewHolder.selectedRelativeLayout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            selectedPosition = -1;
        }else if (images.size() > position){
            myViewHolder.selectedRelativeLayout.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
            ImageViewCompat.setImageTintList(myViewHolder.selectedImageView, null);
            Glide.with(context.getApplicationContext())
                    .load(images.get(position))
                    .apply(RequestOptions.centerCropTransform())
                    .into(myViewHolder.selectedImageView);
            myViewHolder.selectedImageView.setVisibility(View.VISIBLE);
            startShake(myViewHolder.selectedCardView);
            this.currentPath = images.get(position);
            myViewHolder.selectedImageView.setOnClickListener(new ImageSelectionClickListener(this, position, myViewHolder));
        }else{
            // Row past the end of images: any Glide load on the view is cleared and the click
            // listener removed, so a recycled holder shows nothing clickable.
            Glide.with(context.getApplicationContext()).clear(myViewHolder.selectedImageView);
            myViewHolder.selectedImageView.setOnClickListener(null);
        }
        if(isVideo){
            // No line in this adapter sets the edit overlay visible again, so in video mode it
            // stays hidden on recycled holders too.
            myViewHolder.editImageLayout.setVisibility(View.GONE);
        }
        // Inside SelectImageActivity both overlays are hidden and no listeners are set. Elsewhere
        // the long-click is attached only when the adapter does not hold videos.
        if(context instanceof SelectImageActivity){
            myViewHolder.selectImageLayout.setVisibility(View.GONE);
            myViewHolder.editImageLayout.setVisibility(View.GONE);
        }else{
            myViewHolder.selectImageLayout.setOnClickListener(new VideoCreateClickListener(this, myViewHolder));
            myViewHolder.editImageLayout.setOnClickListener(new NoOpClickListener(this));
            if(!isVideo){
                myViewHolder.selectedImageView.setOnLongClickListener(new ImageLongClickListener(this, myViewHolder));
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false so RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_selection_adapter_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Each time a row with a visible image is attached, its shake starts again; otherwise any
        // animation on the card is cleared.
        if (myViewHolder.selectedImageView.getVisibility() == View.VISIBLE) {
            startShake(myViewHolder.selectedCardView);
        } else {
            myViewHolder.selectedCardView.clearAnimation();
        }
    }


    /**
     * isVideo is a Boolean unboxed on assignment, so passing null throws NullPointerException.
     */
    public ImageSelectionAdapter(Context context, StartDragListener listener, Boolean isVideo) {
        this.context = context;
        this.isVideo = isVideo;
        this.listener = listener;
    }


    /**
     * Row holder; ButterKnife fills the annotated fields from the row view in the constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements DraggableHolder {
        @BindView(R.id.rl_selected)
        public RelativeLayout selectedRelativeLayout;
        @BindView(R.id.cv_selected)
        public CardView selectedCardView;
        @BindView(R.id.iv_selected)
        public ImageView selectedImageView;
        @BindView(R.id.fl_image_select)
        public FrameLayout selectImageLayout;
        @BindView(R.id.fl_image_edit)
        public FrameLayout editImageLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * Loads the shake animation again on each call and starts it on the card, replacing any
     * animation already set on that view.
     */
    public final void startShake(CardView viewToAnimate) {
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.shake);
        viewToAnimate.startAnimation(anim);
    }
}
