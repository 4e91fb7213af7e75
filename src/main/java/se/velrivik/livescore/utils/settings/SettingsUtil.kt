/*
 * Reads the show-photos flag from the given preferences; an unset key counts as true.
 */
@file:JvmName("SettingsUtil")

package se.velrivik.livescore.utils.settings

import android.content.SharedPreferences

fun isShowingPhotos(settings: SharedPreferences): Boolean = settings.getBoolean("settings.showPhotosInTheApp", true)
