// Stand-in for ExoPlayer's DefaultTrackSelector (the plain player has one track and selects nothing).
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
    }
}
