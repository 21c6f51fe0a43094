/*
 * Parcelable named list of MediaItems with a shuffled flag; the Parcel constructor reads name,
 * items and flag in the order writeToParcel writes them.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Playlist implements Parcelable {

    public static final Creator<app.model.parcel.Playlist> CREATOR = new PlaylistCreator();
    public String name;
    public ArrayList<app.model.parcel.MediaItem> items;
    public boolean shuffled;

    public Playlist() {
        items = new ArrayList<>();
    }

    public Playlist(Parcel in) {
        name = in.readString();
        // Elements are decoded through MediaItem.CREATOR, so each item uses MediaItem's own field
        // layout.
        items = in.createTypedArrayList(app.model.parcel.MediaItem.CREATOR);
        shuffled = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeTypedList(items);
        dest.writeByte((byte) (shuffled ? 1 : 0));
    }
}
