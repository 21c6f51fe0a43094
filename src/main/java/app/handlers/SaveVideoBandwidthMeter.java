/*
 * A BandwidthMeter whose constructor takes a SaveVideoActivity, keeps no reference to it, and
 * holds no state at all.
 */
package app.handlers;

import android.os.Handler;

import com.zenvelin.effectsvideostatusmaker.dashboard.SaveVideoActivity;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * Does nothing: getTransferListener() returns null and both listener registrations are ignored, so callers must cope
 * with a null result.
 */
public class SaveVideoBandwidthMeter implements BandwidthMeter {
    public SaveVideoBandwidthMeter(SaveVideoActivity saveVideoActivity) {
    }

    @Override
    public TransferListener getTransferListener() {
        // With no TransferListener handed out, no data transfer is ever reported to this meter.
        return null;
    }

    @Override
    public void addEventListener(Handler handler, EventListener listener) {

    }

    @Override
    public void removeEventListener(EventListener listener) {

    }
}
