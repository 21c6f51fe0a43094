/*
 * Shows AppCenter entries as cards, each tinted with a colour from a repeating palette and holding
 * a Glide-loaded icon and the app name. Clicks go to an AppStorePopularClickListener built with
 * this adapter and the row position. The app list passed in is kept by reference, and the colour
 * list is filled once in the constructor.
 */
package com.zenvelin.effectsvideostatusmaker.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.zenvelin.effectsvideostatusmaker.modalclass.AppCenter;

import com.bumptech.glide.Glide;

import app.ui.listeners.AppStorePopularClickListener;

import java.util.ArrayList;

public class AppStorePopularAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<String> colors = new ArrayList<>();
    public ArrayList<AppCenter> apps = new ArrayList<>();

    public AppStorePopularAdapter(Context context, ArrayList<AppCenter> apps) {
        this.context = context;
        this.apps = apps;

        // Runs six times (i from 0 to 5) and adds the same five #AARRGGBB strings on each pass, so
        // colors holds 30 entries in a five-colour cycle.
        for (int i = 0; i <= 5; i++) {
            colors.add("#6676CE44");
            colors.add("#66FA5D92");
            colors.add("#6628B0F2");
            colors.add("#66F98D5E");
            colors.add("#669488E9");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.appstore_popular_adapter, viewGroup, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Because the 30 entries repeat every five, position 32 takes index 32 % 30 = 2, the same
        // third colour as positions 2 and 7.
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        // Background colours repeat for lists longer than the palette
        myViewHolder.backgroundView.setCardBackgroundColor(Color.parseColor(colors.get(position % colors.size())));

        Glide.with(context)
                .load(apps.get(position).getImage_path())
                .into(myViewHolder.appImageView);

        myViewHolder.appNameTextView.setText(apps.get(position).name);
        myViewHolder.itemView.setOnClickListener(new AppStorePopularClickListener(AppStorePopularAdapter.this , position));
    }

    @Override
    public int getItemCount() {
        // The palette size does not limit the rows; only the app list does.
        return apps.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_bg)
        public CardView backgroundView;

        @BindView(R.id.iv_app_icon)
        public ImageView appImageView;

        @BindView(R.id.app_name)
        public TextView appNameTextView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
