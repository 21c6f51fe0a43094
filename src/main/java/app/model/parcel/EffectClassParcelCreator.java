package app.model.parcel;

import android.os.Parcel;

import com.zenvelin.effectsvideostatusmaker.modalclass.EffectClass$$Parcelable;

public final class EffectClassParcelCreator implements android.os.Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        // Builds a fresh IdentityCollection for each read, then wraps the result in a new
        // EffectClass$$Parcelable.
        return new EffectClass$$Parcelable(EffectClass$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public Object[] newArray(int size) {
        return new EffectClass$$Parcelable[size];
    }
}
