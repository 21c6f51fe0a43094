/*
 * Tests push a notification payload through OneSignal.receive and read back the EffectClass in the
 * Intent that opening it starts. They check how each key in the payload's "data" object maps to an
 * effect field. opened wraps the given JSON under "data" and unwraps the Parcels extra stored
 * under Constants.effectKey.
 */
package app.intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.zenvelin.effectsvideostatusmaker.modalclass.EffectClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.effects.Constants;
import com.onesignal.OneSignal;

/** An opened push payload's data becomes the effect VideoPlayActivity receives. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayJsonHandlerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private EffectClass opened(String data) throws Exception {
        OneSignal.receive(app, "{\"data\":" + data + "}", true);
        // If no activity was started, getNextStartedActivity returns null and the test fails on
        // this line.
        return Parcels.unwrap(shadowOf(app).getNextStartedActivity().getParcelableExtra(Constants.effectKey));
    }

    @Test
    public void everyKeyOfThePayloadReachesTheEffect() throws Exception {
        // Height is sent as the string "960" and width as the number 540; both reach the effect as
        // ints, so numbers written as strings are accepted.
        EffectClass effect = opened("{\"videoURL\":\"http://h/media/film_strip.mp4\",\"videoId\":\"e04\",\"videoName\":\"Film Strip\","
                + "\"assetURL\":\"http://h/media/film_strip.zip\",\"assetName\":\"film_strip.zip\",\"width\":540,\"height\":\"960\","
                + "\"duration\":15,\"isImage\":0,\"framework\":2}");
        assertEquals("http://h/media/film_strip.mp4", effect.getVideo_url());
        assertEquals("e04", effect.getId());
        assertEquals("Film Strip", effect.getName());
        assertEquals("http://h/media/film_strip.zip", effect.getAsset_url());
        assertEquals("film_strip.zip", effect.getAsset_name());
        assertEquals(540, effect.getWidth());
        assertEquals(960, effect.getHeight());
        assertEquals(15, effect.getDuration());
        assertEquals(0, effect.getIs_image());
        assertEquals(2, effect.getFramework());
    }

    @Test
    public void badValueIsSkippedAndTheRestApplies() throws Exception {
        // "wide" cannot be read as a number, so width stays 0 while the other keys still apply; a
        // missing assetURL leaves the field null.
        EffectClass effect = opened("{\"videoId\":\"e01\",\"videoName\":\"Neon Glow\",\"width\":\"wide\",\"height\":960,\"isImage\":1}");
        assertEquals(0, effect.getWidth());
        assertEquals("e01", effect.getId());
        assertEquals("Neon Glow", effect.getName());
        assertEquals(960, effect.getHeight());
        assertEquals(1, effect.getIs_image());
        assertNull(effect.getAsset_url());
    }
}
