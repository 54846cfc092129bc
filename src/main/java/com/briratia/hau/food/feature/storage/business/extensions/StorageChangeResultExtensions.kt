/*
 * Maps storage change errors to a single notice by priority; an empty list, or one with none of
 * the three checked errors, gives null.
 */
package com.briratia.hau.food.feature.storage.business.extensions

import com.briratia.hau.food.feature.storage.usecase.delta.ChangeStorageUseCase
import com.briratia.hau.food.feature.storage.view.StorageChangeNotice

fun List<ChangeStorageUseCase.StorageChangeResult.Error>.toNotice(): StorageChangeNotice? = when {
    // Checked first, so a list holding both StorageAlreadyUpdated and UserAccessDenied yields
    // OutdatedData.
    this.any { error -> error == ChangeStorageUseCase.StorageChangeResult.Error.StorageAlreadyUpdated } -> StorageChangeNotice.OutdatedData
    this.any { error -> error == ChangeStorageUseCase.StorageChangeResult.Error.UserAccessDenied } -> StorageChangeNotice.UserAccessDenied
    this.any { error -> error == ChangeStorageUseCase.StorageChangeResult.Error.ApiError } -> StorageChangeNotice.SendError
    else -> null
}
