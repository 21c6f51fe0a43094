/*
 * Holds the string names under which screens pass data and store settings, plus fixed store links
 * and share text. Sender and reader must use the same constant, since a changed value quietly
 * splits them.
 */
package app.effects;

/**
 * Intent extra keys, preference keys, links and ad test devices shared by the screens.
 */
public class Constants {

    // Intent extras
    public static final String effectKey = "effect";
    /**
     * EffectActivity.createVideo stores values wrapped with Parcels under this key and
     * MEDIA_TYPE_KEY, so readers must unwrap them the same way.
     */
    public static final String IMAGE_ARRAY_KEY = "image_array";
    public static final String MEDIA_TYPE_KEY = "media_type";
    public static final String savedFilePathKey = "saved_file_path";
    public static final String EXTRA_SINGLE_SELECTION = "single_selection";
    public static final String EXTRA_TRIMMED_VIDEO_PATH = "trimmed_video_path";

    // Preference keys
    public static final String oneSignalIdKey = "one_signal_id";
    public static final String latestReleaseCheckTimeKey = "latest_release_check_time";

    // Links and share text
    public static final String appStoreLink = "https://play.google.com/store/apps/details?id=com.zenvelin.effectsvideostatusmaker";
    /**
     * Opened by the house, promo and static ad click listeners.
     */
    public static final String otherAppStoreLink = "https://play.google.com/store/search?q=com.zenvelin&c=apps";
    public static final String facebookUrl = "https://www.facebook.com/";
    public static final String instagramUrl = "https://www.instagram.com/";
    /**
     * EffectActivity.shareFile appends appStoreLink after a single space.
     */
    public static final String shareText = "Make your effect video status with Effects Video Status Maker";

    // Ad test devices (placeholders)
    public static final String testDeviceId1 = "TEST_DEVICE_ID_1";
    public static final String testDeviceId2 = "TEST_DEVICE_ID_2";
    public static final String testDeviceId3 = "TEST_DEVICE_ID_3";
    public static final String testDeviceId4 = "TEST_DEVICE_ID_4";
    public static final String testDeviceId5 = "TEST_DEVICE_ID_5";
    public static final String testDeviceId6 = "TEST_DEVICE_ID_6";
}
