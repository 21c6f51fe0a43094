/*
 * Wraps an AudioClass so it can be written to and rebuilt from an Android Parcel. The static write
 * tags each object with an identity number and writes its five fields the first time it is seen.
 * The static read reverses this in the same field order. One IdentityCollection per write or read
 * lets a repeated object go out as its number alone and come back as the same instance.
 */
package com.zenvelin.effectsvideostatusmaker.modalclass;

import android.os.Parcelable;

import app.model.parcel.AudioClassParcelCreator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class AudioClass$$Parcelable implements Parcelable, ParcelWrapper<com.zenvelin.effectsvideostatusmaker.modalclass.AudioClass> {

  public com.zenvelin.effectsvideostatusmaker.modalclass.AudioClass audioClass$$0;

  public AudioClass$$Parcelable(com.zenvelin.effectsvideostatusmaker.modalclass.AudioClass audioClass$$2) {
    audioClass$$0 = audioClass$$2;
  }

  @Override
  public com.zenvelin.effectsvideostatusmaker.modalclass.AudioClass getParcel() {
    return audioClass$$0;
  }

  /**
   * Android looks up this static field to recreate the wrapper from a Parcel.
   */
  public static final Parcelable.Creator<AudioClass$$Parcelable> CREATOR = new AudioClassParcelCreator();

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$4, int flags) {
    // A fresh IdentityCollection numbers objects only within this one write.
    write(audioClass$$0, parcel$$4, flags, new IdentityCollection());
  }

  public static void write(com.zenvelin.effectsvideostatusmaker.modalclass.AudioClass audioClass$$9, android.os.Parcel parcel$$10, int flags$$3, IdentityCollection context$$0) {
    // getKey gives -1 for an object not yet written in this context.
    int identity$$0 = context$$0.getKey(audioClass$$9);
    if (identity$$0 != -1) {
      parcel$$10.writeInt(identity$$0);
    } else {
      // put records the object and returns its new number, which is written before the fields. The
      // field order below must match read exactly, or each later value lands in the wrong field.
      parcel$$10.writeInt(context$$0.put(audioClass$$9));
      parcel$$10.writeInt(audioClass$$9.duration);
      parcel$$10.writeParcelable(audioClass$$9.image, flags$$3);
      parcel$$10.writeString(audioClass$$9.albumName);
      parcel$$10.writeString(audioClass$$9.audioName);
      parcel$$10.writeString(audioClass$$9.audioPath);
    }
  }

  public static com.zenvelin.effectsvideostatusmaker.modalclass.AudioClass read(android.os.Parcel parcel$$5, IdentityCollection context$$1) {
    int identity$$1 = parcel$$5.readInt();
    if (context$$1.containsKey(identity$$1)) {
      // A number that is still only reserved is treated as an instance loop, and reading stops
      // with an exception.
      if (context$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zenvelin.effectsvideostatusmaker.modalclass.AudioClass) context$$1.get(identity$$1);
    }
    // A slot is reserved and filled with the new object before any of its fields are read.
    int reservation$$0 = context$$1.reserve();
    com.zenvelin.effectsvideostatusmaker.modalclass.AudioClass audioClass$$3 = new com.zenvelin.effectsvideostatusmaker.modalclass.AudioClass();
    context$$1.put(reservation$$0, audioClass$$3);
    audioClass$$3.duration = parcel$$5.readInt();
    audioClass$$3.image = (android.net.Uri) parcel$$5.readParcelable(AudioClass$$Parcelable.class.getClassLoader());
    audioClass$$3.albumName = parcel$$5.readString();
    audioClass$$3.audioName = parcel$$5.readString();
    audioClass$$3.audioPath = parcel$$5.readString();
    // Mapping the written identity to this instance makes a later occurrence of the same number
    // return it.
    context$$1.put(identity$$1, audioClass$$3);
    return audioClass$$3;
  }
}
