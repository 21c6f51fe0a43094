/*
 * Parcelable record for one media file, holding its path, metadata, trim bounds and flags. Items
 * sort by duration, longest first, and two items with the same non-null path count as equal. The
 * Parcel constructor and writeToParcel must keep identical field order and types, since
 * MediaItemCreator rebuilds items from that sequence.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaItem implements Parcelable, Comparable {

    public static final Creator<app.model.parcel.MediaItem> CREATOR = new MediaItemCreator();

    public String path;
    public String title;
    public String artist;
    public long duration;
    public float startTime;
    public float endTime;
    public long fileSize;
    public long dateAdded;
    public String tag;
    public int type;
    public boolean selected;
    public boolean enabled;

    /**
     * Returns the other item's duration minus this one's, so longer items sort first: this at 5000
     * against 3000 gives -2000.
     */
    @Override
    public int compareTo(Object other) {
        // descending
        long result = ((app.model.parcel.MediaItem) other).getDuration() - getDuration();
        // A plain cast of an out-of-range long wraps and flips the sign, e.g. 3,000,000,000
        // becomes -1,294,967,296; clamping keeps the order right.
        if (result > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        } else if (result < -Integer.MAX_VALUE) {
            return -Integer.MAX_VALUE;
        } else {
            return (int) result;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public MediaItem() {
    }

    /**
     * Booleans travel as one byte each, nonzero meaning true.
     */
    public MediaItem(Parcel in) {
        path = in.readString();
        title = in.readString();
        artist = in.readString();
        duration = in.readLong();
        startTime = in.readFloat();
        endTime = in.readFloat();
        fileSize = in.readLong();
        dateAdded = in.readLong();
        tag = in.readString();
        type = in.readInt();
        selected = in.readByte() != 0;
        enabled = in.readByte() != 0;
    }
    public long getDuration() {
        return duration;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(title);
        dest.writeString(artist);
        dest.writeLong(duration);
        dest.writeFloat(startTime);
        dest.writeFloat(endTime);
        dest.writeLong(fileSize);
        dest.writeLong(dateAdded);
        dest.writeString(tag);
        dest.writeInt(type);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (enabled ? 1 : 0));
    }



    @Override
    public boolean equals(Object obj) {
        // Paths decide equality only when both are non-null; otherwise Object identity decides,
        // matching hashCode's fallback.
        if (obj != null && obj instanceof app.model.parcel.MediaItem) {
            app.model.parcel.MediaItem mediaItem = (app.model.parcel.MediaItem) obj;
            String otherPath = mediaItem.path;
            if (path != null && otherPath != null) {
                return path.equals(otherPath);
            }
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        if (path != null) {
            return path.hashCode();
        }
        return super.hashCode();
    }
}
