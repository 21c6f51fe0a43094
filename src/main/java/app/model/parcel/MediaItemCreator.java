/*
 * Parcelable.Creator behind MediaItem.CREATOR; it rebuilds each item through MediaItem's Parcel
 * constructor and allocates typed arrays of the requested size.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class MediaItemCreator implements Parcelable.Creator<app.model.parcel.MediaItem> {
    @Override
    public app.model.parcel.MediaItem createFromParcel(Parcel parcel) {
        return new app.model.parcel.MediaItem(parcel);
    }

    @Override
    public app.model.parcel.MediaItem[] newArray(int size) {
        return new app.model.parcel.MediaItem[size];
    }
}
