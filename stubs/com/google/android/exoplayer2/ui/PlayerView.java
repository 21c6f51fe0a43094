// Stand-in for ExoPlayer's PlayerView: an empty frame that holds its player (no video is drawn).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import f.g.b.b.X;

public class PlayerView extends FrameLayout {
    private X player;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(X player) {
        this.player = player;
    }
}
