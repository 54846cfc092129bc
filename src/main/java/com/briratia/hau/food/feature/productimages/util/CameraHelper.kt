/*
 * Gathers what a camera capture needs: the runtime permissions still to be requested, and one temp
 * image file in the external cache that is shared with the camera app through a FileProvider
 * content URI.
 */
package com.briratia.hau.food.feature.productimages.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File

object CameraHelper {
    fun getMissingPermissions(context: Context): List<String> {
        val permissionList = mutableListOf<String>()
        // Write storage permission is only requested on API 28 and below, while camera permission
        // is checked on every version.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionList += Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionList += Manifest.permission.CAMERA
        }
        return permissionList
    }

    /**
     * The file name is fixed, so each capture overwrites the previous one.
     */
    fun getTempImageFile(context: Context): File = File(context.externalCacheDir, "temp_product_image.jpg")

    fun getTempImageUri(context: Context): Uri {
        val tempImage = getTempImageFile(context)
        // The authority is the package name plus .provider, and getUriForFile throws if no
        // FileProvider with that authority covers the file.
        return FileProvider.getUriForFile(
            context,
            "${context.applicationContext.packageName}.provider",
            tempImage
        )
    }
}
