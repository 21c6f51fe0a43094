// Stand-in for FFmpeg-Android's LoadBinaryResponseHandler: onFailure(), onSuccess().
package com.github.hiteshsondhi88.libffmpeg;

public class LoadBinaryResponseHandler {
    public void onFailure() {
    }

    public void onSuccess() {
    }
}
