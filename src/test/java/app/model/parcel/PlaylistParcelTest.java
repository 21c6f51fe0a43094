package app.model.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** An album of picked media crosses screens as a parcel: every field must come back in order. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistParcelTest {

    @Test
    public void albumSurvivesParcelRoundTrip() {
        MediaItem item = new MediaItem();
        item.path = "/sdcard/DCIM/a.jpg";
        item.title = "a";
        item.duration = 4000;
        item.startTime = 1.5f;
        item.endTime = 3.5f;
        item.type = 1;
        item.selected = true;
        Playlist album = new Playlist();
        album.name = "Camera";
        album.items.add(item);
        ArrayList<Playlist> albums = new ArrayList<>();
        albums.add(album);

        Parcel parcel = Parcel.obtain();
        new Intent().putParcelableArrayListExtra("albums", albums).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent read = Intent.CREATOR.createFromParcel(parcel);
        read.setExtrasClassLoader(Playlist.class.getClassLoader());
        Playlist back = read.<Playlist>getParcelableArrayListExtra("albums").get(0);

        assertEquals("Camera", back.name);
        MediaItem got = back.items.get(0);
        assertEquals(item, got);
        assertEquals(4000, got.duration);
        assertEquals(3.5f, got.endTime, 0f);
        assertEquals(1, got.type);
        assertTrue(got.selected);
    }
}
