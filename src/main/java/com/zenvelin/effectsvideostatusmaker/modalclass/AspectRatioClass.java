/*
 * Mutable pair of ints x and y, both 0 until assigned.
 */
package com.zenvelin.effectsvideostatusmaker.modalclass;

public class AspectRatioClass {

    public int x ,y;

    // Empty constructor
    public AspectRatioClass() {

    }
}
