/*
 * Shows a list of AppCenter entries as rows with a Glide-loaded icon, an upper-cased name, a
 * download count and a rating. Each bind also hides the separator on the final row and attaches a
 * fresh AppStoreNewestClickListener that gets this adapter and the row position. The holder fills
 * its view fields through ButterKnife when it is created.
 */
package com.zenvelin.effectsvideostatusmaker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.modalclass.AppCenter;

import com.bumptech.glide.Glide;

import app.ui.listeners.AppStoreNewestClickListener;

import java.util.ArrayList;

public class AppStoreNewestAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<AppCenter> apps = new ArrayList<>();

    public AppStoreNewestAdapter(Context context, ArrayList<AppCenter> apps) {
        this.context = context;
        // Keeps the caller's list rather than a copy, so the row count tracks that list.
        this.apps = apps;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.appstore_newest_adapter, viewGroup, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;

        Glide.with(context)
                .load(apps.get(position).getImage_path())
                .into(myViewHolder.appImageView);

        // name must be non-null, as toUpperCase is called on it directly.
        myViewHolder.appNameTextView.setText(apps.get(position).name.toUpperCase());
        // For downloads 5000 this shows "DOWNLOADS: 5000+".
        myViewHolder.downloadTextView.setText("DOWNLOADS: " + apps.get(position).downloads + "+");
        myViewHolder.rateTextView.setText("RATING: " + apps.get(position).rating);

        // With 3 apps only position 2 hides its separator; the else branch restores the separator
        // on holders recycled from the last row.
        if (position == apps.size() - 1) {
            myViewHolder.separatorView.setVisibility(View.GONE);
        } else {
            myViewHolder.separatorView.setVisibility(View.VISIBLE);
        }

        // The position is fixed when the row is bound.
        myViewHolder.itemView.setOnClickListener(new AppStoreNewestClickListener(AppStoreNewestAdapter.this , position));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_app_icon)
        public ImageView appImageView;

        @BindView(R.id.app_name)
        public TextView appNameTextView;

        @BindView(R.id.tv_download)
        public TextView downloadTextView;

        @BindView(R.id.app_rate)
        public TextView rateTextView;

        @BindView(R.id.separator)
        public View separatorView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
