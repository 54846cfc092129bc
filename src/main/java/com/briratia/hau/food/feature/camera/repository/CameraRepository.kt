package com.briratia.hau.food.feature.camera.repository

import android.database.sqlite.SQLiteException
import com.briratia.hau.food.feature.camera.database.CameraDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.UUID

class CameraRepository(private val cameraDao: CameraDao) {

    fun observeCameras(): Flow<List<Camera>> = cameraDao.observeCameras().map { it.map { it.toDomain() } }

    fun observeCamera(cameraId: CameraId): Flow<Camera?> = cameraDao.observeCamera(cameraId.uuidValue).map{ it?.toDomain()}

    /**
     * A missing row comes back as Error(NotFound) rather than null, because the DAO's null return
     * is checked before mapping.
     */
    suspend fun getCamera(id: CameraId): CameraResult<CameraError, Camera> {
        cameraDao.getCamera(id.uuidValue)?.let {
            return CameraResult.Success(it.toDomain())
        }
        return CameraResult.Error(CameraError.NotFound)
    }

    suspend fun hasCameras(): Boolean {
        return cameraDao.getAnyCamera().isNotEmpty()
    }

    suspend fun insertShoppingListCameras(cameras: List<Camera>) : CameraResult<CameraError, Unit> {
        return write { cameraDao.insertCameras(cameras.map { it.toDb() }) }
    }

    suspend fun getCamerasForShoppingLists(list: List<UUID>) : List<Camera> {
        return cameraDao.getCamerasForLists(list).map { it.toDomain() }
    }

    suspend fun getShoppingListCameras(listId: UUID) : List<Camera> {
        return cameraDao.getCameras(listId).map { it.toDomain() }
    }

    suspend fun updateCamera(camera: Camera) : CameraResult<CameraError, Unit>  {
        return write { cameraDao.updateCamera(camera.toDb()) }
    }

    suspend fun deleteCameraForList(shoppingListId: UUID) : CameraResult<CameraError, Unit> {
        return write { cameraDao.deleteCamerasForList(shoppingListId) }
    }

    suspend fun deleteCameraForLists(shoppingListIds: List<UUID>) : CameraResult<CameraError, Unit> {
        return write { cameraDao.deleteCamerasForLists(shoppingListIds) }
    }


    suspend fun deleteCamera(camera: Camera) : CameraResult<CameraError, Unit>  {
        return write { cameraDao.deleteCamera(camera.toDb()) }
    }


    /**
     * Unlike write, this method catches nothing itself, so the returned CameraResult is built
     * entirely by the DAO's transaction helper.
     */
    suspend fun <T> executeInTransaction(function: suspend () -> T): CameraResult<CameraError, T> {
        return cameraDao.executeInTransactionWithResult(function)
    }

    /**
     * The DAO transaction is switched onto Dispatchers.IO, and no result is returned, so any
     * exception from it propagates out of withContext to the caller.
     */
    suspend fun transact(operations: suspend () -> Unit) {
        withContext(Dispatchers.IO) {
            cameraDao.executeInTransaction(operations)
        }
    }

    /**
     * Only SQLiteException becomes an Error result; any other exception, including coroutine
     * cancellation, still propagates.
     */
    private suspend fun <T> write(function: suspend () -> T): CameraResult<CameraError, T> {
        return try {
            CameraResult.Success(function.invoke())
        } catch (e: SQLiteException) {
            CameraResult.Error(CameraError.WriteError(e))
        }
    }

    /**
     * Overload scoped to one shopping list id, re-mapping each list the DAO flow emits.
     */
    fun observeCameras(shoppingListId: UUID): Flow<List<Camera>> =
        cameraDao.observeCameras(shoppingListId).map { cameras -> cameras.map { it.toDomain() } }

}
