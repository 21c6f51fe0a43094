/*
 * A BandwidthMeter built from a TrimVideoActivity that it never stores; it keeps no fields, so
 * every instance behaves the same.
 */
package app.handlers;

import android.os.Handler;

import com.zenvelin.effectsvideostatusmaker.dashboard.TrimVideoActivity;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * Every callback does nothing, and getTransferListener() always returns null.
 */
public class TrimBandwidthMeter implements BandwidthMeter {
    public TrimBandwidthMeter(TrimVideoActivity activity) {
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
