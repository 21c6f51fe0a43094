/*
 * Runs one MediaStore query on the calling thread and walks its rows newest first, filing each
 * path into a per-folder Playlist. The albums are kept in a LinkedHashMap, so an album's place is
 * fixed by its first, newest row.
 */
package app.effects;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.model.parcel.MediaItem;
import app.model.parcel.Playlist;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Reads the device's images or videos from MediaStore, grouped into albums by folder.
 */
public class MediaLoader {

    public enum MediaType {
        IMAGE, VIDEO
    }

    /**
     * Albums in order of their newest item, each listing its items newest first. Empty when the
     * store gives no cursor.
     */
    public ArrayList<Playlist> loadAlbums(Context context, MediaType type) {
        Uri uri = type == MediaType.VIDEO ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Column 0 is the file path and column 1 the folder name; the loop reads them by index, so
        // this order must hold.
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME};
        LinkedHashMap<String, Playlist> albums = new LinkedHashMap<>();
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    MediaItem item = new MediaItem();
                    item.path = cursor.getString(0);
                    // Rows without a folder name are grouped together under an empty name.
                    String name = cursor.getString(1) == null ? "" : cursor.getString(1);
                    Playlist album = albums.get(name);
                    if (album == null) {
                        album = new Playlist();
                        album.name = name;
                        albums.put(name, album);
                    }
                    album.items.add(item);
                }
            } finally {
                // Closed in finally, so an exception while reading still frees the cursor.
                cursor.close();
            }
        }
        return new ArrayList<>(albums.values());
    }
}
