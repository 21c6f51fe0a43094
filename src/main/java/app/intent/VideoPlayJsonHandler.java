/*
 * Turns an opened OneSignal notification into a VideoPlayActivity launch. The payload's
 * additionalData is copied key by key into a new EffectClass, which is wrapped with Parceler and
 * passed as the Constants.effectKey extra. Each key is optional and read in its own try block, so
 * a missing or mistyped value leaves that field at its default while the others still copy. The
 * static VideoPlayActivity.returnToMainOnExit flag is set just before startActivity. Nothing is
 * parsed or launched when the payload carries no additional data.
 */
package app.intent;

import android.content.Context;
import android.content.Intent;

import com.zenvelin.effectsvideostatusmaker.dashboard.VideoPlayActivity;
import com.zenvelin.effectsvideostatusmaker.modalclass.EffectClass;

import app.effects.Constants;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.parceler.Parcels;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoPlayJsonHandler implements OneSignal.NotificationOpenedHandler {

    /**
     * Any Context can start the launch because the Intent carries FLAG_ACTIVITY_NEW_TASK, which
     * Android requires when an activity is started from outside an activity.
     */
    public Context context;

    public VideoPlayJsonHandler(Context context) {
        this.context = context;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        JSONObject data = result.notification.payload.additionalData;
        EffectClass effectClass = new EffectClass();
        // With no additionalData the method returns without starting anything, even though the
        // notification was opened.
        if (data != null) {
            try {
                // String fields use getString, which in org.json turns non-string values such as
                // numbers into their text rather than failing.
                if (data.has("videoURL")) {
                    try {
                        effectClass.setVideo_url(data.getString("videoURL"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (data.has("videoId")) {
                    try {
                        effectClass.setId(data.getString("videoId"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (data.has("videoName")) {
                    try {
                        effectClass.setName(data.getString("videoName"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (data.has("assetURL")) {
                    try {
                        effectClass.setAsset_url(data.getString("assetURL"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (data.has("assetName")) {
                    try {
                        effectClass.setAsset_name(data.getString("assetName"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Numeric fields use getInt, which accepts numeric strings such as "720" and
                // truncates decimals such as 12.7 to 12, but throws JSONException on non-numeric
                // text, leaving that field unset.
                if (data.has("width")) {
                    try {
                        effectClass.setWidth(data.getInt("width"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (data.has("height")) {
                    try {
                        effectClass.setHeight(data.getInt("height"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (data.has("duration")) {
                    try {
                        effectClass.setDuration(data.getInt("duration"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (data.has("isImage")) {
                    try {
                        effectClass.setIs_image(data.getInt("isImage"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (data.has("framework")) {
                    try {
                        effectClass.setFramework(data.getInt("framework"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Intent intent = new Intent(context, VideoPlayActivity.class);
                // REORDER_TO_FRONT brings an already running VideoPlayActivity forward in its task
                // instead of stacking a second instance.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra(Constants.effectKey, Parcels.wrap(effectClass));
                // Static flag on VideoPlayActivity, set before the launch; besides the Intent it
                // is the only state this handler changes.
                VideoPlayActivity.returnToMainOnExit = true;
                context.startActivity(intent);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }
}
