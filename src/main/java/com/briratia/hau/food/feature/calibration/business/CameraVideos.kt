/*
 * Writes fixed lists of HLS playlist addresses into a shared ExoPlayer cache before they are
 * played, with one list for onboarding and one for calibration. Both preload functions switch to
 * the IO dispatcher and pass each entry, in list order, through getUri and then addToCache.
 * addToCache turns any failure into a logged Result, so one bad entry does not stop the rest.
 */
package com.briratia.hau.food.feature.calibration.business

import android.net.Uri

import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.briratia.hau.food.core.log.Log

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CameraVideos(private val cacheDataSource: CacheDataSource) {

    /**
     * Each entry is the tail that getUri appends to the base address. The last two entries here
     * also appear as the first two calibration entries.
     */
    private val onboardingVideos = listOf("737864611.m3u8?s=f387ebb9b3b21dfeed090a2e5c5ab54cdd4bcc2b",
        "735831372.m3u8?s=f2bcc4a8c4953928e6805a684b5ac8463a1aa227",
        "735831455.m3u8?s=f484cc3192fd515741b7466331386562aaf0d488"
    )

    private val calibrationVideos = listOf("735831372.m3u8?s=f2bcc4a8c4953928e6805a684b5ac8463a1aa227",
        "735831455.m3u8?s=f484cc3192fd515741b7466331386562aaf0d488",
        "736106857.m3u8?s=1a75a3dd7d54741c109ce87d41d61fd603369256",
        "736106807.m3u8?s=a7c457b65c2da80e207b9e048052b533b89b118c",
        "796321809.m3u8?s=d2aba9566a6307761c69b719a27dc6790c6649a9",
        "796321657.m3u8?s=22c0486447f1e3a42bf568d6bdf283434ba0bba4",
        "736106611.m3u8?s=7148eb714c761da5c82629d3bd132727d463a710",
        "737864542.m3u8?s=5a49124e60ffb398d2400078e0b68b2a0a151cfb",
        "737909140.m3u8?s=ba1d43e19b2e019f22b1b22c4b802666709d107c"
    )

    /**
     * CacheWriter.cache blocks the calling thread, so it is only called from inside the IO
     * dispatcher. The two nulls mean there is no temporary buffer and no progress listener.
     */
    private fun addToCache(uri: Uri): Result<Unit> {
        val result = runCatching {
            val dataSpec = DataSpec(uri)
            val cacheWriter = CacheWriter(cacheDataSource, dataSpec, null, null)
            cacheWriter.cache()
        }
        // A failure is logged with only the URI path, which leaves the query out. The exception is
        // printed and kept in the Result, not rethrown.
        result.exceptionOrNull()?.let {
            Log.i("CameraVideos throw an exception while trying to cache the " + uri.path)
            it.printStackTrace()
        }
        // Both preload loops ignore this Result, so a failure shows up only in the log.
        return result
    }

    suspend fun preloadOnboardingVideos() = withContext(Dispatchers.IO) {
        onboardingVideos.forEach {
            addToCache(getUri(it))
        }
    }

    suspend fun preloadCalibrationVideos() = withContext(Dispatchers.IO) {
        calibrationVideos.forEach {
            addToCache(getUri(it))
        }
    }

    companion object {

        /**
         * The id is inserted unescaped, so its "?s=" part becomes the URI query and only the part
         * before it is the path.
         */
        internal fun getUri(videoId: String) = Uri.parse("https://player.vimeo.com/external/$videoId")
    }
}
