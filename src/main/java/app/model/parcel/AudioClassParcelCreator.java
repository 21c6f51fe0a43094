package app.model.parcel;

import android.os.Parcel;

import com.zenvelin.effectsvideostatusmaker.modalclass.AudioClass$$Parcelable;

public final class AudioClassParcelCreator implements android.os.Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        // Builds a fresh IdentityCollection for each read, then wraps the result in a new
        // AudioClass$$Parcelable.
        return new AudioClass$$Parcelable(AudioClass$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public Object[] newArray(int size) {
        return new AudioClass$$Parcelable[size];
    }
}
