/*
 * Plain data holder for an entry's name, image path, rating, url and download count.
 */
package com.zenvelin.effectsvideostatusmaker.modalclass;

public class AppCenter {

    public String name;
    public String image_path;
    public String rating;

    public String getImage_path() {
        return image_path;
    }

    public String url;
    public int downloads = 0;

}
