/*
 * A BandwidthMeter that VideoPlayActivity can construct; it does not retain the activity and has
 * no fields.
 */
package app.handlers;

import android.os.Handler;

import com.zenvelin.effectsvideostatusmaker.dashboard.VideoPlayActivity;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * Does nothing: getTransferListener() returns null and both registrations are ignored, so callers must cope with a
 * null result.
 */
public class VideoPlayBandwidthMeter implements BandwidthMeter {
    public VideoPlayBandwidthMeter(VideoPlayActivity videoPlayActivity) {
    }

    @Override
    public TransferListener getTransferListener() {
        return null;
    }

    @Override
    public void addEventListener(Handler handler, EventListener listener) {

    }

    @Override
    public void removeEventListener(EventListener listener) {

    }
}
