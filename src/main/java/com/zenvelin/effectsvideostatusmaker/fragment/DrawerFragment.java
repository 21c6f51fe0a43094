/*
 * Hosts the navigation drawer's list and version label and acts on the entry the user chooses.
 * setupDrawerList runs from onCreateView after ButterKnife.bind. It builds a vertical list backed
 * by a DrawerAdapter that is given this fragment, then fills it with seven icons and seven titles.
 * onMenuItemSelected maps a DrawerItem to an action: an external link, a share chooser, a method
 * on MainActivity, or one of two screens. Both that handler and the adapter's click callback cast
 * the host activity to MainActivity, so the fragment must live in that activity.
 */
package com.zenvelin.effectsvideostatusmaker.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.fragment.app.Fragment;

import com.zenvelin.effectsvideostatusmaker.R;
import com.zenvelin.effectsvideostatusmaker.adapter.DrawerAdapter;
import com.zenvelin.effectsvideostatusmaker.dashboard.DownloadedVideoActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.MainActivity;
import com.zenvelin.effectsvideostatusmaker.dashboard.MyCreationActivity;

import app.effects.Constants;

import java.util.ArrayList;

public class DrawerFragment extends Fragment {

    @BindView(R.id.rv_drawer_list)
    public RecyclerView drawerList;

    @BindView(R.id.tv_version_text)
    public TextView versionTextView;

    public DrawerAdapter drawerAdapter;

    /**
     * Names the drawer actions handled by onMenuItemSelected; NONE does nothing beyond the shared
     * openDrawer call.
     */
    public enum DrawerItem {
        NONE, DOWNLOADED_VIDEOS, FAVOURITE, SHARE, FEEDBACK, MORE_APPS, FACEBOOK, INSTAGRAM
    }

    /**
     * The public no-argument constructor lets the framework recreate the fragment from saved
     * state.
     */
    public DrawerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_drawer, container, false);
        ButterKnife.bind(this, v);
        setupDrawerList();

        return v;
    }

    public void onMenuItemSelected(DrawerItem item) {
        MainActivity activity = (MainActivity) getActivity();

        // Returns quietly when the fragment is detached, because getActivity() is then null; a
        // host of another activity type makes the cast above throw ClassCastException.
        if (activity == null) return;
        // openDrawer runs for every item, NONE included, before the switch.
        activity.openDrawer();
        switch (item) {
            case MORE_APPS:
                activity.openAppStore();
                break;

            case FACEBOOK:
                // The URL goes to whatever app handles ACTION_VIEW; if none does, startActivity
                // throws ActivityNotFoundException.
                Intent fbIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.facebookUrl));
                startActivity(fbIntent);
                break;

            case INSTAGRAM:
                Intent instaIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.instagramUrl));
                startActivity(instaIntent);
                break;

            case SHARE:
                // The shared text carries shareText as the subject and appStoreLink as the body.
                // createChooser makes the user pick the target app each time.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, Constants.shareText);
                sendIntent.putExtra(Intent.EXTRA_TEXT, Constants.appStoreLink);
                startActivity(Intent.createChooser(sendIntent, "Share link!"));
                break;

            case FEEDBACK:
                activity.openUpdateLink();
                break;


            case FAVOURITE:
                // Favourites open DownloadedVideoActivity with the flag true, while downloaded
                // videos open a different screen with the flag false.
                Intent favouritesIntent = new Intent(getContext(), DownloadedVideoActivity.class);
                favouritesIntent.putExtra("favourite", true);
                startActivity(favouritesIntent);
                break;
                // Opens MyCreationActivity with "favourite" set to false.
                case DOWNLOADED_VIDEOS:
                    Runnable openMyCreations = () -> {
                        Intent myCreationsIntent = new Intent(getContext(), MyCreationActivity.class);
                        myCreationsIntent.putExtra("favourite", false);
                        startActivity(myCreationsIntent);
                    };
                    // The Handler posts to the calling thread's looper. getContext() is read when the
                    // runnable runs, 300 ms later, not now.
                    new Handler().postDelayed(openMyCreations, 300);

                    break;
            case NONE:
                break;

            default:
                break;
        }
    }

    public void setupDrawerList() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(RecyclerView.VERTICAL);
        drawerList.setLayoutManager(llm);

        drawerAdapter = new DrawerAdapter(getContext(), this);
        // The cast runs only when an item is clicked, so it relies on the fragment still being
        // attached to MainActivity at that moment.
        drawerAdapter.itemClickCallback = () -> ((MainActivity) getActivity()).closeDrawer();
        drawerList.setAdapter(drawerAdapter);
        // Icons and titles are parallel lists of seven entries each, paired by index: the download
        // icon goes with my_videos, the heart goes with favourite_effects, and so on. Adding or
        // moving an entry in one list needs the same change in the other.
        ArrayList<Integer> iconImageIds = new ArrayList<>();
        iconImageIds.add(R.drawable.ic_download);
        iconImageIds.add(R.drawable.ic_action_heart_filled);
        iconImageIds.add(R.drawable.ic_action_share);

        iconImageIds.add(R.drawable.ic_action_star);
        iconImageIds.add(R.drawable.ic_more_apps);
        iconImageIds.add(R.drawable.ic_facebook_small);
        iconImageIds.add(R.drawable.ic_instagram_small);

        ArrayList<String> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.my_videos));
        titles.add(getResources().getString(R.string.favourite_effects));
        titles.add(getResources().getString(R.string.drawer_share));
        titles.add(getResources().getString(R.string.drawer_rate_us));
        titles.add(getResources().getString(R.string.drawer_more_app));
        titles.add(getResources().getString(R.string.drawer_facebook));
        titles.add(getResources().getString(R.string.drawer_instagram));
        // Both lists are assigned after setAdapter, so the notifyDataSetChanged call below is what
        // makes the list show them.
        drawerAdapter.titles = titles;
        drawerAdapter.iconResIds = iconImageIds;
        // refresh the list with the new data
        drawerAdapter.notifyDataSetChanged();

        // The label is the version_code string followed directly by a literal suffix, with no
        // separator added.
        String version = getResources().getString(R.string.version_code) + "2.0.7";
        versionTextView.setText(version);
    }
}
