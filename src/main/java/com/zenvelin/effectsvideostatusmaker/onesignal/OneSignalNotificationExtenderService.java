package com.zenvelin.effectsvideostatusmaker.onesignal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.zenvelin.effectsvideostatusmaker.R;

import f.i.Da;
import f.i.Ga;
import f.i.T;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class OneSignalNotificationExtenderService extends T {

    public Bitmap imageBitmap ;
    public String imageUrl;
    public String title,message;

    /**
     * Returns null on any failure, such as a bad URL, a connection error or a stream BitmapFactory
     * cannot decode. The error is only logged.
     */
    public Bitmap loadBitmap(String url) {
        Bitmap bm = null;

        try {
            URL aURL = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) aURL.openConnection();
            conn.setDoInput(true);
            conn.connect();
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
    public boolean a(Ga receivedResult) {
        // If this data is null, has() below throws and the catch block shows the notification
        // without the image.
        JSONObject data = receivedResult.a.f;
        try {
            // Without an "image" key the notification has no picture.
            imageBitmap = null;
            if (data.has("image"))
            {
                imageUrl = data.getString("image");
                imageBitmap=loadBitmap(imageUrl);
            }

            if (data.has("title"))
            {
                title = data.getString("title");
            }else {
                title = receivedResult.a.d;
            }

            if (data.has("message"))
            {
                message = data.getString("message");
            }else {
                message = receivedResult.a.e;
            }

            // With no bitmap, false is returned and no custom notification is built here.
            if (imageBitmap ==null)
            {
                return false;
            }
            else {
                // The title and message taken from the data reach only the big-picture style. The
                // collapsed text uses receivedResult.a.e.
                T.a_2 overrideSettings = new T.a_2();
                overrideSettings.a = builder -> {
                    builder.setContentTitle(getString(R.string.app_name));
                    builder.setContentText(receivedResult.a.e);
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

                Log.e("OneSignalExample", "Notification displayed with id: " + a(overrideSettings).a);
            }


        } catch (Exception e) {
            // Any exception above, such as a JSONException from getString, lands here and shows a
            // notification without the image.
            T.a_2 overrideSettings = new T.a_2();
            overrideSettings.a = builder -> {
                builder.setContentTitle(receivedResult.a.e);
                builder.setContentText(getString(R.string.app_name));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder.setSmallIcon(R.drawable.ic_stat_onesignal_default); //Your App's Small Icon
                } else {
                    builder.setSmallIcon(R.drawable.ic_stat_onesignal_default); //Your App's Small Icon
                }
                builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)); //Your App's Large Icon
                return builder;
            };
            Da displayedResult = a(overrideSettings);

            Log.e("OneSignalExample", "Notification displayed with id: " + displayedResult.a);
        }

        return true;
    }

}
