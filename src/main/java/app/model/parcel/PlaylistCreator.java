/*
 * Parcelable.Creator behind Playlist.CREATOR; createFromParcel delegates to Playlist's Parcel
 * constructor, and newArray returns a null-filled Playlist array of the given size.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlaylistCreator implements Parcelable.Creator<app.model.parcel.Playlist> {
    @Override
    public app.model.parcel.Playlist createFromParcel(Parcel parcel) {
        return new app.model.parcel.Playlist(parcel);
    }

    @Override
    public app.model.parcel.Playlist[] newArray(int size) {
        return new app.model.parcel.Playlist[size];
    }
}
