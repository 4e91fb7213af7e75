/*
 * Reads the show-photos setting, and treats a missing value as true.
 */
@file:JvmName("ImageLoaderUtil")

package se.velrivik.livescore.image_loader

import android.content.SharedPreferences

fun SharedPreferences.isShowingPhotos(): Boolean = getBoolean("settings.showPhotosInTheApp", true)
