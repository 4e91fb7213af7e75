/*
 * Context helpers for building a list popup sized to its items, loading drawables and colours,
 * copying assets into the cache directory, resolving theme attributes, and checking installed
 * packages and tablet size flags. The JvmName sets the class name Java callers see.
 */
@file:JvmName("ContextUtilKt")

package se.velrivik.livescore.utils.android

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.AdapterView
import android.widget.ListAdapter
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.ListPopupWindow
import se.velrivik.livescore.R
import java.io.File
import java.io.FileOutputStream

fun Context.createListPopupWindow(attributeSet: AttributeSet? = null,
                                  defStyleAttr: Int? = null,
                                  defStyleRes: Int? = null,
                                  listAdapter: ListAdapter,
                                  itemClick: AdapterView.OnItemClickListener? = null): ListPopupWindow {
    // Null style arguments fall back to the platform listPopupWindowStyle and to no default style
    // resource.
    return ListPopupWindow(this,
            attributeSet,
            defStyleAttr ?: android.R.attr.listPopupWindowStyle,
            defStyleRes ?: 0).apply {
        setAdapter(listAdapter)
        // The width is measured after the adapter is set, over every item with the popup
        // background's padding added, so the popup fits its widest row.
        setContentWidth(listAdapter.measureContentWidth(parent = listView,
                paddingWithParent = background))

        setOnItemClickListener(itemClick)
    }
}

fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable = AppCompatResources.getDrawable(this, id)
        ?: throw Resources.NotFoundException()

/** The colour as this context's theme resolves it. */
fun Context.getColorCompat(@ColorRes id: Int): Int = ContextUtil.getColorCompat(this, id)

fun Context.getFileFromAssets(fileName: String): File {
    val file = File(cacheDir, fileName)

    // The asset is copied only on the first call; later calls return the cached copy as it is.
    if (!file.exists())
        try {
            FileOutputStream(file).use { output ->
                assets.open(fileName).use { inputStream ->
                    inputStream.copyTo(output)
                }
            }
        } catch (e: Exception) {
            // A partly written file is removed before rethrowing, so a later call copies again
            // instead of finding a truncated file.
            file.delete()
            throw e
        }

    return file
}

fun Context.getResIdFromAttr(@AttrRes attr: Int): Int {
    val typedArray = obtainStyledAttributes(intArrayOf(attr))

    // This is the resource the theme attribute points to, or 0 when it is not a resource
    // reference.
    @ColorRes val attributeResourceId = typedArray.getResourceId(0, 0)

    typedArray.recycle()

    return attributeResourceId
}

fun Context.getSizeFromAttr(@AttrRes attr: Int): Int {
    val typedArray = obtainStyledAttributes(intArrayOf(attr))

    val attributeSize = typedArray.getDimensionPixelSize(0, 0)

    typedArray.recycle()

    return attributeSize
}

/**
 * The argument is a package name, and only NameNotFoundException is reported as not installed.
 */
fun Context.isAppInstalled(uri: String) =
        try {
            packageManager.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

fun Context.isTablet7inch(): Boolean = resources.getBoolean(R.bool.is_tablet_7_inch)

fun Context.isTablet10inch(): Boolean = resources.getBoolean(R.bool.is_tablet_10_inch)

fun Context.isTablet(): Boolean = isTablet7inch() || isTablet10inch()
