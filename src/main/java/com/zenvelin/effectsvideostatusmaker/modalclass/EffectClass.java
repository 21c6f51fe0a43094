package com.zenvelin.effectsvideostatusmaker.modalclass;

import f.h.a.d.e_2;

import java.io.Serializable;

/**
 * EffectClass$$Parcelable creates instances through the implicit no-argument constructor and
 * assigns the public fields directly.
 */
public class EffectClass implements Serializable{

    @e_2
    public String image_url;
    @e_2
    public String asset_url;
    @e_2
    public int height;
    @e_2
    public int duration;
    @e_2
    public String video_url;
    @e_2
    public int framework;
    @e_2
    public String asset_name;
    @e_2
    public String name;
    @e_2
    public int width;
    /**
     * is_live and setType have no accessors and are only reached through the public fields.
     */
    @e_2
    public boolean is_live;
    @e_2
    public int viewType;
    @e_2
    public int setType;
    /**
     * The accessors are named getIsFavorited and setFavorited.
     */
    @e_2
    public boolean isFavorited;
    @e_2
    public String id;
    @e_2
    public int is_image;

    public String getImage_url() {
        return image_url;
    }

    public int getIs_image() {
        return is_image;
    }

    public void setIs_image(int is_image) {
        this.is_image = is_image;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getAsset_url() {
        return asset_url;
    }

    public void setAsset_url(String asset_url) {
        this.asset_url = asset_url;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getFramework() {
        return framework;
    }

    public void setFramework(int framework) {
        this.framework = framework;
    }

    public String getAsset_name() {
        return asset_name;
    }

    public void setAsset_name(String asset_name) {
        this.asset_name = asset_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public boolean getIsFavorited() {
        return isFavorited;
    }

    public void setFavorited(boolean favorited) {
        isFavorited = favorited;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
