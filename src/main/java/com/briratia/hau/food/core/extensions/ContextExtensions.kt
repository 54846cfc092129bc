/*
 * Extension helpers on Context that draw a drawable resource into a bitmap, fetch system services
 * by casting getSystemService, and read the current locale, drawable ids and string resources.
 * Nothing is cached: each call reads from the given Context again. The plain functions with a
 * JvmName let Java callers pass the Context as an argument.
 */
package com.briratia.hau.food.core.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ArrayRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import java.util.Locale

/** Draws a (vector) drawable into a bitmap of its intrinsic size, e.g. for a notification's large icon. */
fun Context.getBitmapFromVectorDrawable(@DrawableRes drawableId: Int): Bitmap {
    // requireNotNull throws IllegalArgumentException when the id does not resolve to a drawable.
    val drawable = requireNotNull(ContextCompat.getDrawable(this, drawableId))
    // A drawable with no intrinsic size reports -1, so each side is raised to at least 1 pixel,
    // because Bitmap.createBitmap rejects zero or negative sizes.
    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Without bounds the drawable would draw nothing. Bounds equal to the canvas size make it fill
    // the whole bitmap.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

@JvmName("bitmapFromVectorDrawable")
fun getBitmapFromVectorDrawable(context: Context, @DrawableRes drawableId: Int): Bitmap = context.getBitmapFromVectorDrawable(drawableId)

fun Context.getConnectivityManager(): ConnectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

fun Context.getInputMethodManager(): InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

/**
 * A null context gives null instead of throwing.
 */
@JvmName("inputMethodManagerOf")
fun getInputMethodManager(context: Context?): InputMethodManager? = context?.getInputMethodManager()

val Context.sensorManager: SensorManager
    get() = getSystemService(Context.SENSOR_SERVICE) as SensorManager

/** Id of the drawable resource of this app with the given name, 0 if there is none. */
fun Context.getIdentifier(name: String): Int = resources.getIdentifier(name, "drawable", packageName)

/** The first locale of the configuration, i.e. the language the app is shown in. */
val Context.locale: Locale
    @JvmName("currentLocale") get() = resources.configuration.locales[0]

fun Context.getLocale(): Locale = locale

/** The string in the language the app is shown in. */
fun Context.getLocalizedString(@StringRes stringId: Int): String = getString(stringId)

fun Context.getStringArray(@ArrayRes arrayId: Int): Array<String> = resources.getStringArray(arrayId)
