/*
 * Builds a custom notification for each incoming OneSignal push. onNotificationProcessing reads
 * optional image, title and message keys from the payload's additional data, downloading the image
 * through loadBitmap. With a picture it shows a big-picture notification; without one it returns
 * false. Any exception in that path falls back to a plain notification built from the payload
 * body. Results are kept in fields, which the extender lambdas read when the notification is
 * built.
 */
package com.zenvelin.effectsvideostatusmaker.onesignal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.zenvelin.effectsvideostatusmaker.R;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationDisplayedResult;
import com.onesignal.OSNotificationReceivedResult;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class OneSignalNotificationExtenderService extends NotificationExtenderService {

    public Bitmap imageBitmap ;
    public String imageUrl;
    public String title,message;

    /**
     * Fetches the url over HTTP and decodes it. Any failure, such as a bad url or unreadable image
     * data, is logged and gives null.
     */
    public Bitmap loadBitmap(String url) {
        Bitmap bm = null;

        try {
            URL aURL = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) aURL.openConnection();
            conn.setDoInput(true);
            conn.connect();
            // try-with-resources closes the stream, and finally disconnects, even when decoding
            // throws.
            try (InputStream is = conn.getInputStream()) {
                bm = BitmapFactory.decodeStream(is);
            } finally {
                conn.disconnect();
            }

        } catch (Exception e) {

            Log.e("OneSignal service", "Exception MessagingService" + e);
        }

        return bm;
    }


    @Override
    public boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {
        // If additionalData is null, data.has throws and control goes to the catch fallback.
        JSONObject data = receivedResult.payload.additionalData;
        try {
            // Without an "image" key the notification has no picture.
            imageBitmap = null;
            if (data.has("image"))
            {
                imageUrl = data.getString("image");
                imageBitmap=loadBitmap(imageUrl);
            }

            // Keys in the data take priority; otherwise the payload's own title and body are used.
            if (data.has("title"))
            {
                title = data.getString("title");
            }else {
                title = receivedResult.payload.title;
            }

            if (data.has("message"))
            {
                message = data.getString("message");
            }else {
                message = receivedResult.payload.body;
            }

            // Returning false lets the OneSignal SDK show its usual notification in place of this
            // custom one.
            if (imageBitmap ==null)
            {
                return false;
            }
            else {
                // The title and message taken from the data reach only the big-picture style. The
                // collapsed text uses receivedResult.payload.body.
                OverrideSettings overrideSettings = new OverrideSettings();
                // The extender is applied by displayNotification and reads title, message and
                // imageBitmap from the fields.
                overrideSettings.extender = builder -> {
                    builder.setContentTitle(getString(R.string.app_name));
                    builder.setContentText(receivedResult.payload.body);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        builder.setSmallIcon(R.drawable.ic_stat_onesignal_default); //Your App's Small Icon
                    } else {
                        builder.setSmallIcon(R.drawable.ic_stat_onesignal_default); //Your App's Small Icon
                    }
                    builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)); //Your App's Large Icon
                    NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                    bigPictureStyle.setBigContentTitle(title);
                    bigPictureStyle.setSummaryText(message);
                    bigPictureStyle.bigPicture(imageBitmap);
                    builder.setStyle(bigPictureStyle);
                    return builder;
                };

                // Logs the Android id of the shown notification at error level.
                Log.e("OneSignalExample", "Notification displayed with id: " + displayNotification(overrideSettings).androidNotificationId);
            }


        } catch (Exception e) {
            // Fallback for any exception in the try block, such as a JSON error. It shows no
            // picture, and title and text are swapped, so the body is the title and the app name
            // the text.
            OverrideSettings overrideSettings = new OverrideSettings();
            overrideSettings.extender = builder -> {
                builder.setContentTitle(receivedResult.payload.body);
                builder.setContentText(getString(R.string.app_name));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder.setSmallIcon(R.drawable.ic_stat_onesignal_default); //Your App's Small Icon
                } else {
                    builder.setSmallIcon(R.drawable.ic_stat_onesignal_default); //Your App's Small Icon
                }
                builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)); //Your App's Large Icon
                return builder;
            };
            OSNotificationDisplayedResult displayedResult = displayNotification(overrideSettings);

            Log.e("OneSignalExample", "Notification displayed with id: " + displayedResult.androidNotificationId);
        }

        // Returning true tells the SDK this service handled display, so it shows no notification
        // of its own.
        return true;
    }

}
