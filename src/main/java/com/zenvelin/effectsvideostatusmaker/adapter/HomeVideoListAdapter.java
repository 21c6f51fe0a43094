/*
 * Drives the home and downloaded-effects grids as a RecyclerView adapter over a mixed list, where
 * ad slots hold UnifiedNativeAd objects or null and the other slots hold EffectClass entries.
 * getItemViewType marks every fifth slot as an ad, and onCreateViewHolder inflates the matching
 * layout. onBindViewHolder sizes each card from the screen width, paints it from the shared colors
 * list, and fills in either the native ad or the effect preview. Favorite state lives in an
 * ORMLite table reached through a lazily opened EffectDbHelper; isFavorite and addFavorite read
 * and write it by name, and the heart button toggles between them. Taps on an effect go to the
 * hosting activity, which must match downloadedMode.
 */
package com.zenvelin.effectsvideostatusmaker.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.dashboard.DownloadedVideoActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.MainActivity;
import com.zenvelin.effectsvideostatusmaker.modalclass.EffectClass;

import app.db.EffectDbHelper;
import app.ui.listeners.StaticAdClickListener;

import app.util.MediaUtils;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.formats.NativeAd;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class HomeVideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filled by the caller. Each slot must match the type getItemViewType gives its position, or
     * the casts in onBindViewHolder fail.
     */
    public List<Object> items = new ArrayList<>();
    /**
     * Grows on each content bind. Ad rows read their color from here by position, so an ad row
     * needs entries already added by an earlier content bind.
     */
    public ArrayList<String> colors = new ArrayList<>();

    public Context context;
    /**
     * True when hosted by DownloadedVideoActivity. It picks which activity receives image taps and
     * skips the network check.
     */
    public boolean downloadedMode = false;

    public EffectDbHelper dbHelper = null;
    /**
     * Shared by every row and overwritten on each bind, which is why the click handlers reload the
     * effect from items by position before using it.
     */
    public EffectClass selectedEffect;

    public HomeVideoListAdapter(Context context, boolean downloadedMode) {
        this.context = context;
        this.downloadedMode = downloadedMode;
    }

    @Override
    public int getItemCount() {
        // Counts ad slots as well as effects.
        return items.size();
    }

    /**
     * Holds both a native ad layout and a static fallback card; onBindViewHolder shows one or the
     * other on each bind.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

        public UnifiedNativeAdView adView;
        public CardView adCard,mainCard,staticAdCard;

        public AdViewHolder(View view) {
            super(view);

            adView = view.findViewById(R.id.ad_view);

            // Registering each asset view with the UnifiedNativeAdView lets the ads SDK attribute
            // clicks and impressions to them once setNativeAd is called.
            adView.setMediaView(adView.findViewById(R.id.ad_media));

            // Register the view used for each individual asset.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

            staticAdCard = view.findViewById(R.id.cv_static_ad_image);
            adCard = view.findViewById(R.id.cv_ad_card);
            mainCard = view.findViewById(R.id.cv_main_card);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is an effect row and type 1 an ad row. Example: position 9 gives (9+1)%5 == 0, so
        // it is an ad; position 7 gives 8%5 == 3, so it is content.
        if(position==0){
            return 0;
        }else if(position==4){
            return 1;
        }else if((position+1)%5==0){
            return 1; //true
        }else{
            return 0; //false
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 gets the ad layout.
        if (viewType != 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified,parent, false);
            return new AdViewHolder(itemView);
        }else{
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_video_list, parent, false);
            return new MyViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each card is half the screen width less MediaUtils.dpToPx(context, 16). With a 1080 px
        // screen and a 48 px result, that is 540 - 48 = 492 px. The context must be an Activity
        // for the cast below to hold.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int cellWidth = displayMetrics.widthPixels / 2 - MediaUtils.dpToPx(context, 16.0F);

        // Positions 4, 9, 14, ... hold ads; position 0 is always content.
        boolean adRow = (position != 0 && (position == 4 || (position + 1) % 5 == 0));


        if (adRow) {

            {
                AdViewHolder adViewHolder = (AdViewHolder) holder;
                adViewHolder.mainCard.setCardBackgroundColor(Color.parseColor(colors.get(position)));

                DisplayMetrics adDisplayMetrics = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(adDisplayMetrics);
                int adCellWidth = adDisplayMetrics.widthPixels / 2 - MediaUtils.dpToPx(context, 16.0F);
                ViewGroup.LayoutParams layoutParamsAd = adViewHolder.mainCard.getLayoutParams();
                // Ad cards are always portrait: a width of 492 px gives 492*16/9 = 874 px tall
                // after integer division.
                layoutParamsAd.height = (adCellWidth * 16) / 9;
                adViewHolder.mainCard.setLayoutParams(layoutParamsAd);

                // A new listener is built on every bind and holds a reference to this adapter.
                adViewHolder.staticAdCard.setOnClickListener(new StaticAdClickListener(this));

                // Reset to visible first, so a recycled holder that last showed a native ad starts
                // from the fallback.
                adViewHolder.staticAdCard.setVisibility(View.VISIBLE);
                Object object = items.get(position);
                // A non-null slot must be a UnifiedNativeAd, or the cast throws
                // ClassCastException.
                if (object != null) {
                    UnifiedNativeAd nativeAd = (UnifiedNativeAd) object;
                    if (nativeAd != null) {
                        // With an ad, the static fallback card is hidden and the native card
                        // shown. Without one, the native card is hidden and the fallback shows.
                        adViewHolder.staticAdCard.setVisibility(View.GONE);
                        adViewHolder.adCard.setVisibility(View.VISIBLE);
                        UnifiedNativeAdView adView = adViewHolder.adView;
                        // Set the ad assets.
                        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

                        // The icon image is read from the ad.
                        NativeAd.Image icon = nativeAd.getIcon();

                        // Each optional asset is hidden when the ad lacks it and shown otherwise,
                        // so recycled views never display another ad's icon, store, rating or
                        // advertiser.
                        if (icon == null) {
                            adView.getIconView().setVisibility(View.GONE);
                        } else {
                            ((ImageView) adView.getIconView()).setImageDrawable(
                                    icon.getDrawable());
                            adView.getIconView().setVisibility(View.VISIBLE);
                        }

                        if (nativeAd.getStore() == null) {
                            adView.getStoreView().setVisibility(View.GONE);
                        } else {
                            adView.getStoreView().setVisibility(View.VISIBLE);
                            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());

                        }
                        if (nativeAd.getStarRating() == null) {
                            adView.getStarRatingView().setVisibility(View.GONE);
                        } else {
                            ((RatingBar) adView.getStarRatingView())
                                    .setRating(nativeAd.getStarRating().floatValue());
                            adView.getStarRatingView().setVisibility(View.VISIBLE);
                        }

                        if (nativeAd.getAdvertiser() == null) {
                            adView.getAdvertiserView().setVisibility(View.GONE);
                        } else {
                            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                            adView.getAdvertiserView().setVisibility(View.VISIBLE);
                        }

                        // Assign the native ad object to the native view.
                        adView.setNativeAd(nativeAd);


                    } else {
                        adViewHolder.adCard.setVisibility(View.GONE);
                    }
                } else {
                    adViewHolder.adCard.setVisibility(View.GONE);
                }
            }

        }else {

            // Content slots must hold EffectClass or null; a null slot returns before any view is
            // touched.
            selectedEffect = (EffectClass) items.get(position);

            if (selectedEffect == null) {
                return;
            }
            MyViewHolder myViewHolder = (MyViewHolder) holder;

            // card background colors
            {
                // Each bind appends the 12 colors items.size()+1 times, so with 10 items one bind
                // adds 132 entries. Because the 12 values repeat, colors.get(position) yields
                // entry position % 12; position 13 gives #1A237E.
                for (int i = 0; i <= items.size(); i++) {
                    colors.add("#FF4081");
                    colors.add("#1A237E");
                    colors.add("#689F38");
                    colors.add("#6A1B9A");
                    colors.add("#64B5F6");
                    colors.add("#F9A825");
                    colors.add("#81C784");
                    colors.add("#FF3D00");
                    colors.add("#3E2723");
                    colors.add("#E74C3C");
                    colors.add("#E040FB");
                    colors.add("#6D4C41");
                }
            }

            ViewGroup.LayoutParams layoutParams = myViewHolder.effectImageView.getLayoutParams();
            myViewHolder.cardView.setCardBackgroundColor(Color.parseColor(colors.get(position)));

            // Only a width of 540 gets a portrait cell: with cellWidth 492 that is 874 px tall.
            // Any other width gets 492*9/16 = 276 px.
            if (selectedEffect.getWidth() == 540) {
                layoutParams.height = (cellWidth * 16) / 9;
            } else {
                layoutParams.height = (cellWidth * 9) / 16;
            }

            myViewHolder.effectImageView.setLayoutParams(layoutParams);
            // Only width 960 uses the horizontal placeholder; every other width, 540 included,
            // uses the vertical one. The 0.4 thumbnail asks Glide for a 40% size preview while the
            // full image loads.
            if (selectedEffect.getWidth() == 960)
                Glide.with(context).load(selectedEffect.getImage_url()).thumbnail(0.4F).placeholder(R.drawable.horizontal_placeholder).into(myViewHolder.effectImageView);
            else
                Glide.with(context).load(selectedEffect.getImage_url()).thumbnail(0.4F).placeholder(R.drawable.vertical_placeholder).into(myViewHolder.effectImageView);
            myViewHolder.effectNameTextView.setText(selectedEffect.getName());
            myViewHolder.favoriteBtn.setVisibility(View.VISIBLE);
            // Queries the whole favorites table on each bind to choose the filled or outline
            // heart.
            if (isFavorite(selectedEffect))
                myViewHolder.favoriteBtn.setImageResource(R.drawable.ic_action_heart_filled);
            else
                myViewHolder.favoriteBtn.setImageResource(R.drawable.ic_action_heart);

            // The handler keeps the position from this bind, so it acts on whichever item sits at
            // that index when tapped.
            myViewHolder.favoriteBtn.setOnClickListener(v -> {
                selectedEffect = (EffectClass) items.get(position);
                if (isFavorite(selectedEffect)) {
                    // Only MainActivity swaps the icon here; in DownloadedVideoActivity the row is
                    // removed instead.
                    if(context instanceof MainActivity) {
                        myViewHolder.favoriteBtn.setImageResource(R.drawable.ic_action_heart);
                    }

                    try {
                        // The name filter deletes every stored row with this effect's name,
                        // matching how isFavorite finds favorites.
                        Dao<EffectClass, Integer> effectDao = getDbHelper().getDao();
                        List<EffectClass> effectClassList = effectDao.queryForAll();
                        for (int i = 0; i < effectClassList.size(); i++) {
                            DeleteBuilder<EffectClass, Integer> deleteBuilder = effectDao.deleteBuilder();
                            deleteBuilder.where().eq("name", selectedEffect.getName());
                            deleteBuilder.delete();
                        }
                        // Runs only after the delete succeeds, so an SQLException leaves the row
                        // in place.
                        if(context instanceof DownloadedVideoActivity){
                            ((DownloadedVideoActivity)context).removeItem(position);
                        }
                    }
                    catch (SQLException e) {
                        e.printStackTrace();
                    }

                } else {
                    // The icon is set before the insert, so a failed insert leaves a filled heart
                    // with nothing stored.
                    myViewHolder.favoriteBtn.setImageResource(R.drawable.ic_action_heart_filled);
                    try {
                        addFavorite(selectedEffect);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            });

            myViewHolder.effectImageView.setOnClickListener(v -> {
                selectedEffect = (EffectClass) items.get(position);

                if (selectedEffect == null) {
                    return;
                }

                // downloadedMode needs a DownloadedVideoActivity context. Otherwise the context
                // must be MainActivity, and a network connection is required before the effect
                // opens.
                if (downloadedMode) {
                    ((DownloadedVideoActivity) context).openEffect(selectedEffect, "");
                } else if (MediaUtils.isNetworkAvailable(context)) {
                    ((MainActivity) context).openEffect(selectedEffect, "");
                } else {
                    Toast.makeText(context, R.string.no_internet, Toast.LENGTH_LONG).show();
                }
            });
        }
    }


    public final EffectDbHelper getDbHelper() {
        // Opened on first use and then cached. OpenHelperManager keeps a usage count per getHelper
        // call, so this adapter takes one reference.
        if(dbHelper == null) {
            dbHelper = com.j256.ormlite.android.apptools.OpenHelperManager.getHelper(context, EffectDbHelper.class);
        }
        return dbHelper;
    }

    /**
     * Stores a copy that keeps the source id and the listed fields, with viewType forced to 1.
     * SQLException goes to the caller.
     */
    public final void addFavorite(EffectClass selectedEffect) throws java.sql.SQLException {
        Dao<EffectClass, Integer> effectDao = getDbHelper().getDao();
        EffectClass effectClass = new EffectClass();
        effectClass.setId(selectedEffect.getId());
        effectClass.setName(selectedEffect.getName());
        effectClass.setAsset_name(selectedEffect.getAsset_name());
        effectClass.setImage_url(selectedEffect.getImage_url());
        effectClass.setVideo_url(selectedEffect.getVideo_url());
        effectClass.setAsset_url(selectedEffect.getAsset_url());
        effectClass.setWidth(selectedEffect.getWidth());
        effectClass.setHeight(selectedEffect.getHeight());
        effectClass.setDuration(selectedEffect.getDuration());
        effectClass.setFavorited(selectedEffect.getIsFavorited());
        effectClass.setIs_image(selectedEffect.getIs_image());
        effectClass.setViewType(1);
        effectDao.create(effectClass);
    }

    /**
     * Matches by name across all stored favorites, skipping a stored or given name that is null.
     * An SQLException counts as not favorite.
     */
    public final boolean isFavorite(EffectClass selectedEffect) {
        boolean result = false;
        try {
            Dao<EffectClass, Integer> effectDao = getDbHelper().getDao();
            // Each call reads the full table, and it runs on every content bind and every heart
            // tap.
            List<EffectClass> effectClassList = effectDao.queryForAll();
            for (int i = 0; i < effectClassList.size(); i++) {
                String name = effectClassList.get(i).getName();
                if (name == null || selectedEffect.getName() == null) {
                    continue;
                }
                // There is no break after a match, so every row is still scanned.
                if (name.equals(selectedEffect.getName())) {
                    result = true;
                }

            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * ButterKnife.bind in the constructor fills these four fields through
     * HomeVideoListAdapter$MyViewHolder_ViewBinding, which also requires the gradient view to be
     * in the row layout.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_theme_image)
        public ImageView effectImageView;
        @BindView(R.id.tv_theme_name)
        public TextView effectNameTextView;
        @BindView(R.id.ib_favorite)
        public ImageButton favoriteBtn;
        @BindView(R.id.cv_adapter_cardView)
        public CardView cardView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
