package se.velrivik.livescore

import android.Manifest
import android.provider.Settings
import org.robolectric.Shadows

/**
 * The app as the test host starts it (robolectric.properties): a device always has an ANDROID_ID,
 * which the start-up tasks' user id falls back to, and grants the manifest's INTERNET permission at
 * install (RevenueCat's start checks it); Robolectric has neither until they are given.
 */
class TestForzaApplication : ForzaApplication() {

    override fun onCreate() {
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        Shadows.shadowOf(this).grantPermissions(Manifest.permission.INTERNET)
        super.onCreate()
    }
}
