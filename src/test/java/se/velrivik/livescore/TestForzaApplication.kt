package se.velrivik.livescore

import android.provider.Settings

/**
 * The app as the test host starts it (robolectric.properties): a device always has an ANDROID_ID,
 * which the start-up tasks' user id falls back to; Robolectric's has none until one is given.
 */
class TestForzaApplication : ForzaApplication() {

    override fun onCreate() {
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        super.onCreate()
    }
}
