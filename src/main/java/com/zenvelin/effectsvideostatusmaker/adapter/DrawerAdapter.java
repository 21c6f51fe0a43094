/*
 * Drives the drawer menu list from three parallel public lists. titles and iconResIds give each
 * row's text and icon, and actions holds drawer items in a fixed order that the constructor fills.
 * The row count follows titles, and each bind reads iconResIds at the same position, so iconResIds
 * needs at least as many entries as titles. Taps go to a DrawerClickListener built with this
 * adapter and the row position.
 */
package com.zenvelin.effectsvideostatusmaker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.fragment.DrawerFragment;

import app.ui.listeners.DrawerClickListener;

import java.util.ArrayList;
import java.util.List;

public class DrawerAdapter extends RecyclerView.Adapter {
    public DrawerFragment fragment;

    public List<String> titles = new ArrayList<>();
    /**
     * Row i shows titles.get(i) with iconResIds.get(i); both lists start empty here, so they must
     * be filled in matching order before any rows appear.
     */
    public List<Integer> iconResIds = new ArrayList<>();
    public List<DrawerFragment.DrawerItem> actions = new ArrayList<>();
    public ItemClickCallback itemClickCallback;

    /** Told after a row's action has run. */
    public interface ItemClickCallback {
        void onItemClicked();
    }

    public DrawerAdapter(Context context, DrawerFragment drawerFragment) {
        fragment = drawerFragment;
        // Seven items, from DOWNLOADED_VIDEOS at index 0 to INSTAGRAM at index 6.
        actions.add(DrawerFragment.DrawerItem.DOWNLOADED_VIDEOS);
        actions.add(DrawerFragment.DrawerItem.FAVOURITE);
        actions.add(DrawerFragment.DrawerItem.SHARE);
        actions.add(DrawerFragment.DrawerItem.FEEDBACK);
        actions.add(DrawerFragment.DrawerItem.MORE_APPS);
        actions.add(DrawerFragment.DrawerItem.FACEBOOK);
        actions.add(DrawerFragment.DrawerItem.INSTAGRAM);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.drawer_adapter, viewGroup, false);

        return new DrawerAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        holder.actionImageView.setImageResource(iconResIds.get(position));
        // Tints every icon black whatever its own colours are, and the white background below is
        // set again on each bind.
        holder.actionImageView.setColorFilter(Color.BLACK);

        holder.actionNameTextView.setText(titles.get(position));
        holder.rowLayout.setBackgroundColor(Color.WHITE);

        holder.rowLayout.setOnClickListener(new DrawerClickListener(DrawerAdapter.this, position));
    }

    @Override
    public int getItemCount() {
        // With titles empty, the drawer shows no rows even though actions holds seven items.
        return titles.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_drawer_action_name)
        public TextView actionNameTextView;

        @BindView(R.id.iv_drawer_action)
        public ImageView actionImageView;

        @BindView(R.id.rv_drawer_adapter)
        public RelativeLayout rowLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
