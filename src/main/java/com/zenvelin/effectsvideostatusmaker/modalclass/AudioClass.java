/*
 * Holds one audio item: its name, path, duration, an image Uri and an album name, with getters and
 * setters over the public fields.
 */
package com.zenvelin.effectsvideostatusmaker.modalclass;

import android.net.Uri;

public class AudioClass {
    public String audioName;
    public String audioPath;
    public int duration;
    public Uri image;
    public String albumName;

    /**
     * Leaves every field null or 0; AudioClass$$Parcelable.read builds through this constructor
     * before filling the fields.
     */
    public AudioClass(){

    }

    /**
     * Each argument goes to the field of the same name.
     */
    public AudioClass(String audioName, String audioPath, int duration, Uri image, String albumName) {
        this.audioName = audioName;
        this.audioPath = audioPath;
        this.duration = duration;
        this.image = image;
        this.albumName = albumName;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getAudioName() {
        return audioName;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public Uri getImage() {
        return image;
    }

    public void setImage(Uri image) {
        this.image = image;
    }
}
