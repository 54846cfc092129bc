/*
 * Reports which image-read permission the app still lacks before it opens an image picker. The
 * result has zero or one entries, and an empty list means nothing needs requesting.
 */
package com.briratia.hau.food.feature.productimages.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

object ImagePickerHelper {

    fun getMissingPermissions(context: Context): List<String> {
        val permissionList = mutableListOf<String>()
        // API 33 and above use the media-images permission, and older versions use external
        // storage read.
        val imagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        if (ContextCompat.checkSelfPermission(context, imagePermission) != PackageManager.PERMISSION_GRANTED) {
            permissionList += imagePermission
        }
        return permissionList
    }
}
