/*
 * Room data access for the Camera table. It provides inserts that skip conflicting rows, one-shot
 * lookups by household, list or id, observable flows ordered by createdAt, and updates and
 * deletes. The two transactional wrappers run a caller's suspend block as one Room transaction.
 * The wrapper that returns a result turns an SQLException into a CameraResult.Error carrying
 * WriteError.
 */
package com.briratia.hau.food.feature.camera.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.briratia.hau.food.feature.camera.business.model.DbCamera
import com.briratia.hau.food.feature.camera.repository.CameraError
import com.briratia.hau.food.feature.camera.repository.CameraResult
import android.database.SQLException
import java.util.UUID
import kotlinx.coroutines.flow.Flow

@Dao
abstract class CameraDao {

    @Transaction
    open suspend fun executeInTransaction(function: suspend () -> Unit) {
        function()
    }

    @Transaction
    open suspend fun <T> executeInTransactionWithResult(function: suspend () -> T): CameraResult<CameraError, T> {
        // Only SQLException is mapped to WriteError; any other exception still propagates to the
        // caller.
        return try {
            CameraResult.Success(function())
        }catch (exception: SQLException){
            CameraResult.Error(CameraError.WriteError(exception))
        }
    }

    /**
     * With IGNORE, a camera whose key already exists is skipped and the stored row stays
     * unchanged, while the rest of the list is still inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertCameras(cameras: List<DbCamera>)

    /**
     * Returns an empty list when the table is empty and at most one id otherwise, so callers can
     * test for emptiness.
     */
    @Query("SELECT id FROM Camera LIMIT 1")
    abstract suspend fun getAnyCamera(): List<UUID>

    @Query("SELECT * FROM Camera WHERE householdUuid = :householdId")
    abstract suspend fun getCameras(householdId: UUID): List<DbCamera>

    @Query("SELECT * FROM Camera ORDER BY createdAt ASC")
    abstract fun observeCameras(): Flow<List<DbCamera>>

    /**
     * An empty listId list yields IN () and matches no rows.
     */
    @Query("SELECT * FROM Camera WHERE listId IN (:listId)")
    abstract suspend fun getCamerasForLists(listId: List<UUID>): List<DbCamera>

    @Query("SELECT * FROM Camera WHERE id = :id")
    abstract suspend fun getCamera(id: UUID): DbCamera?

    @Query("SELECT * FROM Camera WHERE householdUuid = :householdId ORDER BY createdAt ASC")
    abstract fun observeCameras(householdId: UUID): Flow<List<DbCamera>>

    @Query("SELECT * FROM Camera WHERE id = :id")
    abstract fun observeCamera(id: UUID): Flow<DbCamera>

    /**
     * Room matches the row by primary key; if no row has that key, nothing changes.
     */
    @Update
    abstract suspend fun updateCamera(camera: DbCamera)

    @Delete
    abstract suspend fun deleteCamera(camera: DbCamera)

    /**
     * Removes the cameras of several lists in one statement, unlike deleteCamerasForList, which
     * takes a single list.
     */
    @Query("DELETE FROM Camera WHERE listId IN (:listIds)")
    abstract suspend fun deleteCamerasForLists(listIds: List<UUID>)

    @Query("DELETE FROM Camera WHERE listId = :listId")
    abstract suspend fun deleteCamerasForList(listId: UUID)

}
