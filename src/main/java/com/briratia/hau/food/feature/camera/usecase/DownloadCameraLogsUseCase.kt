/*
 * Downloads a camera's numbered log parts through the web service and merges them into one file
 * under the app's files directory. invoke runs on the IO dispatcher, stores the serial in hostName
 * and probes reachability; only then does downloadAndWriteLogs prepare the folder and call
 * downloadLogs, which reads hostName. The result holds the merged file's path when at least one
 * part arrived.
 */
package com.briratia.hau.food.feature.camera.usecase

import android.content.Context
import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.business.api.CameraLogWebService
import java.io.File
import java.io.FileWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadCameraLogsUseCase(
    private val webService: CameraLogWebService, private val context: Context
) {

    /**
     * Set by invoke before downloadLogs reads it; reading it before any invoke call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var hostName: String

    suspend operator fun invoke(cameraSerial: String): Result<List<String>> =
        withContext(Dispatchers.IO) {
            Log.i("Attempting to download logs for $cameraSerial")
            hostName = cameraSerial
            val reachableResult = webService.checkCameraReachability(cameraSerial)
            when (reachableResult) {
                is Result.Error -> {
                    Log.e("Unable to reach camera to download logs:", reachableResult.exception)
                    reachableResult
                }
                is Result.Success -> {
                    // The reachability response is only a probe, so it is closed before the log
                    // downloads begin.
                    reachableResult.data.close()
                    downloadAndWriteLogs()
                }
            }
        }

    private suspend fun downloadAndWriteLogs(): Result<List<String>> {
        val baseDir = File(context.filesDir, "camera_logs")
        // Old output is deleted so that a new download starts fresh; a missing folder is created
        // instead.
        if (baseDir.exists()) {
            (0..1).forEach { number ->
                val file = File("${baseDir.path}${String.format("/nsite.log", number)}")
                if (file.exists()) {
                    Log.d("Delete existing camera log file $number")
                    file.delete()
                }
            }
        } else {
            baseDir.mkdir()
        }
        val fileName = baseDir.path + "/nsite.log"
        val counts = downloadLogs(fileName)
        Log.i("Downloaded logs with ${counts.first} failed and ${counts.second} successful.")
        // Any successful part is enough: 15 failed and 1 successful still gives Success, while 16
        // failures give Error.
        return if (counts.second > 0) {
            Result.Success(listOf(fileName))
        } else {
            Result.Error(Exception())
        }
    }

    /** Collects all log parts of the camera into one file and returns the failed and successful counts. */
    private suspend fun downloadLogs(
        fileName: String,
    ): Pair<Int, Int> {
        var failed = 0
        var successful = 0
        // FileWriter opens the file without append mode, so any earlier content is replaced.
        val outFile = FileWriter(fileName)
        // Sixteen parts, _0.txt to _15.txt, are requested; a failed part is counted and skipped,
        // with no retry.
        for (i in 0..15) {
            val logFile = String.format("_%d.txt", i)
            when (val result = webService.downloadCameraLog(hostName, logFile)) {
                is Result.Error -> failed++
                is Result.Success -> {
                    successful++
                    outFile.append(
                        "\n\n========================${
                            String.format(
                                "%s",
                                logFile
                            )
                        }========================\n\n"
                    )
                    val log = result.data.string()
                    outFile.append(log)
                }
            }
        }
        // Closing flushes the buffered appends to disk.
        outFile.close()
        return Pair(failed, successful)
    }

    companion object
}
