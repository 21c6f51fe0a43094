/*
 * Holds a bitmap with its pixel size cached, plus weight, offset and index fields. setBitmap
 * refreshes width and height; assigning bitmap directly leaves them unchanged.
 */
package app.timeline;

import android.graphics.Bitmap;

public class ThumbnailFrame
{
    public Bitmap bitmap;

    public int width;

    public int height;

    public float weight;

    public float offsetX = 0;

    public float offsetY = 0;

    public Bitmap getBitmap()
    {
        return this.bitmap;
    }

    /**
     * A null value throws when its width is read, after bitmap has already been replaced.
     */
    public final void setBitmap(Bitmap value)
    {
        this.bitmap = value;
        this.width = this.bitmap.getWidth();
        this.height = this.bitmap.getHeight();

    }

    public int index;
}
