/*
 * Sets up process-wide services once when the application starts. It keeps the application context
 * in a static field, installs MultiDex, gets the NetworkMonitor instance, turns on Firebase
 * Analytics collection, initialises Mobile Ads with the app id from resources, and starts
 * OneSignal push with a handler for opened notifications. A OneSignal ids callback then stores the
 * user id in AppPrefs.
 */
package com.zenvelin.effectsvideostatusmaker;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;
import app.network.NetworkMonitor;

import app.intent.VideoPlayJsonHandler;
import app.prefs.AppPrefs;

public class EffectVideoApplication extends Application {

    public static Context appContext;
    public FirebaseAnalytics analytics;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because the OneSignal ids callback below reads it to build AppPrefs.
        appContext = getApplicationContext();

        MultiDex.install(this);

        NetworkMonitor.getInstance(this);

        analytics = FirebaseAnalytics.getInstance(this);
        analytics.setAnalyticsCollectionEnabled(true);

        MobileAds.initialize(this, getString(R.string.admob_app_id));

        /*Onesignal*/

        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.setNotificationOpenedHandler(new VideoPlayJsonHandler(this));
        builder.init();


        OneSignal.idsAvailable((user, registrationId) -> {

            Log.d("debug", "User:" + user);
            AppPrefs mAppPreference = AppPrefs.create(appContext);
            mAppPreference.saveOneSignalId(user);
            if (registrationId != null)
                Log.d("debug", "registrationId:" + registrationId);

        });
    }
}
