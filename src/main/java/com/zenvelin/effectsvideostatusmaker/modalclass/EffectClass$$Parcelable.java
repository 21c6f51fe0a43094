/*
 * Wraps an EffectClass so it can be written to and rebuilt from an Android Parcel. The static
 * write gives each object an identity number and, on first sight, writes its fifteen fields. The
 * static read rebuilds them in the same order. A per-call IdentityCollection lets an object that
 * appears twice be sent as its number only and rebuilt as one shared instance. It also lets a loop
 * be caught while an object is still being built.
 */
package com.zenvelin.effectsvideostatusmaker.modalclass;

import android.os.Parcelable;

import app.model.parcel.EffectClassParcelCreator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class EffectClass$$Parcelable implements Parcelable, ParcelWrapper<com.zenvelin.effectsvideostatusmaker.modalclass.EffectClass> {

  public com.zenvelin.effectsvideostatusmaker.modalclass.EffectClass effectClass$$0;

  public EffectClass$$Parcelable(com.zenvelin.effectsvideostatusmaker.modalclass.EffectClass effectClass$$2) {
    effectClass$$0 = effectClass$$2;
  }

  @Override
  public com.zenvelin.effectsvideostatusmaker.modalclass.EffectClass getParcel() {
    return effectClass$$0;
  }

  /**
   * Android looks up this static field to recreate the wrapper from a Parcel.
   */
  public static final Parcelable.Creator<EffectClass$$Parcelable> CREATOR = new EffectClassParcelCreator();

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$4, int flags) {
    // Each top-level write starts a new IdentityCollection, so numbers are local to it.
    write(effectClass$$0, parcel$$4, flags, new IdentityCollection());
  }

  public static void write(com.zenvelin.effectsvideostatusmaker.modalclass.EffectClass effectClass$$9, android.os.Parcel parcel$$10, int flags$$3, IdentityCollection context$$0) {
    // getKey returns -1 when this object has not been written yet.
    int identity$$0 = context$$0.getKey(effectClass$$9);
    if (identity$$0 != -1) {
      parcel$$10.writeInt(identity$$0);
    } else {
      // The new identity number goes first, then the fields. Their order must match read field for
      // field, or every later value shifts into the wrong field.
      parcel$$10.writeInt(context$$0.put(effectClass$$9));
      parcel$$10.writeString(effectClass$$9.image_url);
      parcel$$10.writeString(effectClass$$9.asset_url);
      // Booleans go out as the ints 1 or 0.
      parcel$$10.writeInt(effectClass$$9.isFavorited ? 1 : 0);
      parcel$$10.writeInt(effectClass$$9.setType);
      parcel$$10.writeInt(effectClass$$9.duration);
      parcel$$10.writeString(effectClass$$9.video_url);
      parcel$$10.writeInt(effectClass$$9.framework);
      parcel$$10.writeString(effectClass$$9.asset_name);
      parcel$$10.writeString(effectClass$$9.name);
      parcel$$10.writeInt(effectClass$$9.width);
      parcel$$10.writeInt(effectClass$$9.is_live ? 1 : 0);
      parcel$$10.writeInt(effectClass$$9.viewType);
      parcel$$10.writeInt(effectClass$$9.is_image);
      parcel$$10.writeString(effectClass$$9.id);
      parcel$$10.writeInt(effectClass$$9.height);
    }
  }

  public static com.zenvelin.effectsvideostatusmaker.modalclass.EffectClass read(android.os.Parcel parcel$$5, IdentityCollection context$$1) {
    int identity$$1 = parcel$$5.readInt();
    if (context$$1.containsKey(identity$$1)) {
      // An identity that is reserved but not yet filled means its object is still being built, so
      // reading stops with an exception.
      if (context$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zenvelin.effectsvideostatusmaker.modalclass.EffectClass) context$$1.get(identity$$1);
    }
    // A slot is reserved and filled with the new object before its fields are read.
    int reservation$$0 = context$$1.reserve();
    com.zenvelin.effectsvideostatusmaker.modalclass.EffectClass effectClass$$3 = new com.zenvelin.effectsvideostatusmaker.modalclass.EffectClass();
    context$$1.put(reservation$$0, effectClass$$3);
    effectClass$$3.image_url = parcel$$5.readString();
    effectClass$$3.asset_url = parcel$$5.readString();
    // Only exactly 1 reads back as true, matching the 1 or 0 that write sends.
    effectClass$$3.isFavorited = parcel$$5.readInt() ==1;
    effectClass$$3.setType = parcel$$5.readInt();
    effectClass$$3.duration = parcel$$5.readInt();
    effectClass$$3.video_url = parcel$$5.readString();
    effectClass$$3.framework = parcel$$5.readInt();
    effectClass$$3.asset_name = parcel$$5.readString();
    effectClass$$3.name = parcel$$5.readString();
    effectClass$$3.width = parcel$$5.readInt();
    effectClass$$3.is_live = parcel$$5.readInt() ==1;
    effectClass$$3.viewType = parcel$$5.readInt();
    effectClass$$3.is_image = parcel$$5.readInt();
    effectClass$$3.id = parcel$$5.readString();
    effectClass$$3.height = parcel$$5.readInt();
    // Mapping the written identity to this instance lets a later repeat of that number return it.
    context$$1.put(identity$$1, effectClass$$3);
    return effectClass$$3;
  }
}
