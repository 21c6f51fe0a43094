/*
 * Each test puts a model into an Intent extra with Parcels.wrap, then sends the whole Intent
 * through a real Parcel so the extras are flattened and rebuilt. It then compares every field of
 * the unwrapped copy with the original. roundTrip does the marshalling; the two tests differ only
 * in the model and the extra key.
 */
package app.model.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;

import com.zenvelin.effectsvideostatusmaker.dashboard.VideoCreatingActivity;
import com.zenvelin.effectsvideostatusmaker.modalclass.AudioClass;
import com.zenvelin.effectsvideostatusmaker.modalclass.EffectClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

import app.effects.Constants;

/** An effect and an audio item cross screens as Parcels-wrapped extras: every field must come back. */
@RunWith(RobolectricTestRunner.class)
public class ScreenExtraParcelTest {

    @Test
    public void effectSurvivesIntentRoundTrip() {
        EffectClass effect = new EffectClass();
        // Every field is set to a value other than its default, including the flags, viewType and
        // setType, so a field dropped by the parcel conversion shows up as a default value.
        effect.id = "e04";
        effect.name = "Film Strip";
        effect.image_url = "http://host/media/film_strip.jpg";
        effect.video_url = "http://host/media/film_strip.mp4";
        effect.asset_url = "http://host/media/film_strip.zip";
        effect.asset_name = "film_strip.zip";
        effect.width = 540;
        effect.height = 960;
        effect.duration = 15;
        effect.framework = 2;
        effect.is_image = 0;
        effect.is_live = true;
        effect.isFavorited = true;
        effect.viewType = 1;
        effect.setType = 3;

        EffectClass back = Parcels.unwrap(roundTrip(new Intent().putExtra(Constants.effectKey, Parcels.wrap(effect)))
                .getParcelableExtra(Constants.effectKey));

        assertEquals("e04", back.id);
        assertEquals("Film Strip", back.name);
        assertEquals(effect.image_url, back.image_url);
        assertEquals(effect.video_url, back.video_url);
        assertEquals(effect.asset_url, back.asset_url);
        assertEquals("film_strip.zip", back.asset_name);
        assertEquals(540, back.width);
        assertEquals(960, back.height);
        assertEquals(15, back.duration);
        assertEquals(2, back.framework);
        assertEquals(0, back.is_image);
        assertTrue(back.is_live && back.isFavorited);
        assertEquals(1, back.viewType);
        assertEquals(3, back.setType);
    }

    @Test
    public void audioSurvivesIntentRoundTrip() {
        // Constructor arguments are name, path, duration, album art Uri and album name, matching
        // the fields checked below.
        AudioClass audio = new AudioClass("Tone", "/sdcard/Music/tone.mp3", 30000,
                Uri.parse("content://media/external/audio/albumart/7"), "Tones");

        AudioClass back = Parcels.unwrap(roundTrip(new Intent().putExtra(VideoCreatingActivity.AUDIO_PATH_EXTRA, Parcels.wrap(audio)))
                .getParcelableExtra(VideoCreatingActivity.AUDIO_PATH_EXTRA));

        assertEquals("Tone", back.audioName);
        assertEquals("/sdcard/Music/tone.mp3", back.audioPath);
        assertEquals(30000, back.duration);
        // The album art Uri is compared with equals, so it must come back with the same content,
        // not as the same object.
        assertEquals(audio.image, back.image);
        assertEquals("Tones", back.albumName);
    }

    private static Intent roundTrip(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The read position is rewound to 0 after writing; otherwise reading would start at the
        // end of the written data.
        parcel.setDataPosition(0);
        Intent read = Intent.CREATOR.createFromParcel(parcel);
        // Intent extras are unparcelled on first access with this class loader, which must be able
        // to find the app's parcelled classes.
        read.setExtrasClassLoader(EffectClass.class.getClassLoader());
        return read;
    }
}
