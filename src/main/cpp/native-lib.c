/* The app's native library. Each value comes from a setting of this machine: the Java system
 * property named below, else the environment variable of the same name in capitals with '_' for
 * '.', else a default that points at a stand-in backend on this machine's loopback. */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *property, const char *variable, const char *fallback) {
  jclass system = (*env)->FindClass(env, "java/lang/System");
  jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
  jobject value = (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, property));
  if (value != NULL) return (jstring) value;
  const char *v = getenv(variable);
  return (*env)->NewStringUTF(env, v ? v : fallback);
}

JNIEXPORT jstring JNICALL Java_com_zenvelin_effectsvideostatusmaker_Service_VideoStatusClient_getAPIKey(JNIEnv *env, jclass cls) {
  return setting(env, "effects.api.url", "EFFECTS_API_URL", "http://localhost:8089/api/");
}

JNIEXPORT jstring JNICALL Java_com_zenvelin_effectsvideostatusmaker_Service_VideoStatusClient_getAPIAppCenterAPI(JNIEnv *env, jclass cls) {
  return setting(env, "effects.appcenter.url", "EFFECTS_APPCENTER_URL", "http://localhost:8089/appcenter/");
}

JNIEXPORT jstring JNICALL Java_com_zenvelin_effectsvideostatusmaker_dashboard_MainActivity_key(JNIEnv *env, jclass cls) {
  return setting(env, "effects.api.key", "EFFECTS_API_KEY", "local");
}
