/*
 * A BandwidthMeter taking a VideoCreatingActivity that it does not retain; it holds no state, so
 * one instance behaves like any other.
 */
package app.handlers;

import android.os.Handler;

import com.zenvelin.effectsvideostatusmaker.dashboard.VideoCreatingActivity;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * All methods are no-ops, and callers of getTransferListener() always receive null.
 */
public class VideoCreatingBandwidthMeter implements BandwidthMeter {
    public VideoCreatingBandwidthMeter(VideoCreatingActivity activity) {

    }

    @Override
    public void addEventListener(Handler handler, BandwidthMeter.EventListener eventListener) {

    }

    @Override
    public void removeEventListener(BandwidthMeter.EventListener eventListener) {

    }

    @Override
    public TransferListener getTransferListener() {
        return null;
    }
}
