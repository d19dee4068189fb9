/* Stand-in for the mpavatar face-aging engine, which can't be had: it keeps the settings it is given
   (resource path, age, mask value, whether an avatar exists) and renders nothing. */
#include <jni.h>
#include <string.h>

#define AGING(name) Java_com_dalranex_baby_horoscope_quiz_view_aging_AgingFragment_##name
#define RENDERER(name) Java_com_dalranex_baby_horoscope_quiz_view_aging_AvatarRenderer_##name

static char resource_path[4096];
static int age = 50;
static float mask = 0.5f;
static int has_avatar;

JNIEXPORT jint JNICALL AGING(nativeSetResourcePath)(JNIEnv *env, jclass cls, jstring path)
{
    const char *s = (*env)->GetStringUTFChars(env, path, NULL);
    strncpy(resource_path, s, sizeof resource_path - 1);
    (*env)->ReleaseStringUTFChars(env, path, s);
    return 0;
}

/* Returns non-zero (no face found) only without a bitmap. */
JNIEXPORT jint JNICALL AGING(nativeCreateAvatar)(JNIEnv *env, jclass cls, jobject bitmap)
{
    has_avatar = bitmap != NULL;
    return !has_avatar;
}

JNIEXPORT void JNICALL AGING(nativeSetAge)(JNIEnv *env, jclass cls, jint value)
{
    age = value;
}

JNIEXPORT void JNICALL AGING(nativeSetMaskColor)(JNIEnv *env, jclass cls, jfloat alpha)
{
    mask = alpha;
}

JNIEXPORT jint JNICALL RENDERER(nativeInit)(JNIEnv *env, jclass cls)
{
    return 0;
}

JNIEXPORT void JNICALL RENDERER(nativeResize)(JNIEnv *env, jclass cls, jint width, jint height)
{
}

JNIEXPORT void JNICALL RENDERER(nativeRender)(JNIEnv *env, jclass cls)
{
}

JNIEXPORT void JNICALL RENDERER(nativeTouch)(JNIEnv *env, jclass cls, jfloat x, jfloat y, jint type)
{
}
