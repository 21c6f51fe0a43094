/*
 * Describes one effect item: its image, asset and video urls, names, size, duration, flags and
 * type numbers. Each field carries an OrmLite @DatabaseField annotation, so OrmLite maps it to a
 * table column. The class is Serializable, and EffectClass$$Parcelable copies the same fields in a
 * fixed order.
 */
package com.zenvelin.effectsvideostatusmaker.modalclass;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * With no explicit constructor, the default one leaves strings null, ints 0 and booleans false;
 * the parcel read path creates instances through it.
 */
public class EffectClass implements Serializable{

    @DatabaseField
    public String image_url;
    @DatabaseField
    public String asset_url;
    @DatabaseField
    public int height;
    @DatabaseField
    public int duration;
    @DatabaseField
    public String video_url;
    @DatabaseField
    public int framework;
    @DatabaseField
    public String asset_name;
    @DatabaseField
    public String name;
    @DatabaseField
    public int width;
    /**
     * is_live is a boolean, while the similar is_image flag below is an int.
     */
    @DatabaseField
    public boolean is_live;
    @DatabaseField
    public int viewType;
    /**
     * setType and is_live have no accessors in this class and are used only as public fields.
     */
    @DatabaseField
    public int setType;
    /**
     * Exposed through getIsFavorited and setFavorited, not the usual bean names.
     */
    @DatabaseField
    public boolean isFavorited;
    @DatabaseField
    public String id;
    @DatabaseField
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
