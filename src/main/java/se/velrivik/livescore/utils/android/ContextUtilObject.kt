package se.velrivik.livescore.utils.android

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import se.velrivik.livescore.misc.Util
import java.io.File

/**
 * The context helpers of ContextUtil.kt under the name ContextUtil, for callers that reach them
 * as ContextUtil.x(context, ...) (Kotlin callers and Java alike), plus the themed colour lookups
 * they use.
 */
object ContextUtil {

    /** The colour as the context's theme resolves it. */
    @JvmStatic
    fun getColorCompat(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    /** The colour without a theme, for callers that hold only the resources. */
    @JvmStatic
    fun getColorCompat(resources: Resources, @ColorRes id: Int): Int = Util.getColor(resources, id)

    @JvmStatic
    fun getColorStateListCompat(context: Context, @ColorRes id: Int): ColorStateList? =
        ContextCompat.getColorStateList(context, id)

    @JvmStatic
    fun getDrawableCompat(context: Context, @DrawableRes id: Int): Drawable = context.getDrawableCompat(id)

    @JvmStatic
    fun getResIdFromAttr(context: Context, @AttrRes attr: Int): Int = context.getResIdFromAttr(attr)

    @JvmStatic
    fun getSizeFromAttr(context: Context, @AttrRes attr: Int): Int = context.getSizeFromAttr(attr)

    @JvmStatic
    fun getFileFromAssets(context: Context, fileName: String): File = context.getFileFromAssets(fileName)

    @JvmStatic
    fun isAppInstalled(context: Context, uri: String): Boolean = context.isAppInstalled(uri)

    @JvmStatic
    fun isTablet7inch(context: Context): Boolean = context.isTablet7inch()

    @JvmStatic
    fun isTablet10inch(context: Context): Boolean = context.isTablet10inch()

    @JvmStatic
    fun isTablet(context: Context): Boolean = context.isTablet()
}
