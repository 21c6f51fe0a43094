/*
 * Handles a tap on a drawer row by passing the action at the captured position to the adapter's
 * fragment, then firing the adapter's item-click callback.
 */
package app.ui.listeners;

import android.view.View;

import com.zenvelin.effectsvideostatusmaker.adapter.DrawerAdapter;

public class DrawerClickListener implements View.OnClickListener {

    public final DrawerAdapter adapter;
    public final int position;
    public DrawerClickListener(final DrawerAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        adapter.fragment.onMenuItemSelected(adapter.actions.get(position));
        adapter.itemClickCallback.onItemClicked();
    }
}
