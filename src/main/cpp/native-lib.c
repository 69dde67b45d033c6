/* native-lib: SplashScreen.setTimeZone(String) sets the process time zone (TZ) to the given value. */
#include <jni.h>
#include <stdlib.h>
#include <time.h>

JNIEXPORT void JNICALL
Java_com_britetro_b4kpro_activities_SplashScreen_setTimeZone(JNIEnv *env, jclass clazz, jstring timezone) {
    const char *value = (*env)->GetStringUTFChars(env, timezone, NULL);
    if (value == NULL)
        return;
    setenv("TZ", value, 1);
    tzset();
    (*env)->ReleaseStringUTFChars(env, timezone, value);
}
