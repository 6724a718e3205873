/*
 * Stand-in for librosetta, the native half of com.garbezo.rosetta.Rosetta (loaded as
 * System.loadLibrary("librosetta"), so the file is liblibrosetta.so). Its key store opens only with
 * a licence issued for this device by the licence server, and licence checks here always refuse:
 * loadKeys() loads no keys and answers false, and decryptSADL() throws, as no key is loaded.
 */
#include <jni.h>

JNIEXPORT jboolean JNICALL
Java_com_garbezo_rosetta_Rosetta_loadKeys(JNIEnv *env, jobject self, jstring licensePath,
                                          jstring deviceIdentifier, jstring configKey)
{
    return JNI_FALSE;
}

JNIEXPORT jbyteArray JNICALL
Java_com_garbezo_rosetta_Rosetta_decryptSADL(JNIEnv *env, jobject self, jbyteArray data)
{
    jclass error = (*env)->FindClass(env, "java/lang/IllegalStateException");
    if (error != NULL)
        (*env)->ThrowNew(env, error, "No licence: the SADL keys are not loaded");
    return NULL;
}
