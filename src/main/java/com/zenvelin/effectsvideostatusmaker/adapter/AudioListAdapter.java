/*
 * Lists AudioClass items as rows showing the name, one-line album text and an optional Glide
 * background image, and marks at most one row as playing through playingPosition. The playing row
 * shows the pause icon and the use card, while every other row shows the play icon with the use
 * card hidden. Row taps call togglePlayback and use-card taps call openAudioCut on the context.
 * The context must therefore be an AudioListActivity, since both click handlers cast it.
 */
package com.zenvelin.effectsvideostatusmaker.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.dashboard.AudioListActivity;
import com.zenvelin.effectsvideostatusmaker.modalclass.AudioClass;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AudioListAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<AudioClass> audioList = new ArrayList<>();
    /**
     * -1 matches no row because positions start at 0, so no row shows as playing.
     */
    public int playingPosition = -1;

    public AudioListAdapter(Context context, ArrayList<AudioClass> audioClassArrayList) {
        this.context = context;
        // Copies the entries into this adapter's own list, so later changes to the caller's list
        // do not show here.
        audioList.addAll(audioClassArrayList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.audio_list_adapter, viewGroup, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rHolder, int position) {


        MyViewHolder holder = (MyViewHolder) rHolder;

        AudioClass item = audioList.get(position);

        holder.audioNameTextView.setText(item.getAudioName());

        holder.audioAlbumTextView.setText(item.getAlbumName());

        holder.audioAlbumTextView.setMaxLines(1);
        // Rows whose image is null skip the load; an exception thrown while starting the request
        // is logged instead of ending the bind.
        if (audioList.get(position).getImage() != null) {
            try {
                Glide.with(context.getApplicationContext()).asBitmap().load(item.getImage()).centerCrop().into(holder.audioBackgroundImageView);
            } catch (Exception ex) {
                Log.e("Errr: ", ex.toString());
            }
        }
        // With playingPosition 3, row 3 shows pause and the use card, while all other rows show
        // play.
        if (playingPosition == position) {
            holder.audioPlayImageView.setVisibility(View.GONE);
            holder.audioPauseImageView.setVisibility(View.VISIBLE);
            holder.useCardView.setVisibility(View.VISIBLE);
        } else {
            holder.audioPlayImageView.setVisibility(View.VISIBLE);
            holder.audioPauseImageView.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the card's space, so the row layout does not change
            // between states.
            holder.useCardView.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener((View v) -> {
            ((AudioListActivity)context).togglePlayback(position);
        });
        holder.useCardView.setOnClickListener(v -> {
            ((AudioListActivity) context).openAudioCut(position);
        });
    }

    /**
     * notifyDataSetChanged rebinds every row, so the row that was playing before also returns to
     * its idle state.
     */
    public void setPlayingPosition(int playingPosition, int pausedPosition) {
        this.playingPosition = playingPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (audioList != null) {
            return audioList.size();
        }
        return 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_audio_name)
        public TextView audioNameTextView;

        @BindView(R.id.tv_audio_album)
        public TextView audioAlbumTextView;

        @BindView(R.id.ic_action_play)
        public ImageView audioPlayImageView;

        @BindView(R.id.ic_action_pause)
        public ImageView audioPauseImageView;

        @BindView(R.id.ic_background_image)
        public ImageView audioBackgroundImageView;

        @BindView(R.id.cv_use)
        public CardView useCardView;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
