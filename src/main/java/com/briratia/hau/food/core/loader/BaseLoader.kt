/*
 * Base classes for reading bundled JSON assets. AssetLoader offers suspend helpers that decode a
 * file, hash it and test whether it exists, each switching to the IO dispatcher. BaseLoader adds a
 * single load entry point for subclasses. All decoding shares one Json instance that skips unknown
 * keys.
 */
package com.briratia.hau.food.core.loader

import android.content.Context
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/**
 * Loader of data shipped as a JSON file in the app's assets.
 */
abstract class BaseLoader(context: Context) : AssetLoader(context) {

    abstract suspend fun load(): Any
}

/**
 * Reads JSON asset files and tells by a checksum whether one has changed.
 */
abstract class AssetLoader(private val context: Context) {

    protected suspend fun <T> loadAsset(assetFile: String, serializer: DeserializationStrategy<T>): T =
        withContext(Dispatchers.IO) {
            // The whole file is read into a string and the stream is closed before decoding. A
            // missing file throws from open, and malformed JSON throws from decodeFromString.
            json.decodeFromString(serializer, context.assets.open(assetFile).bufferedReader().use { it.readText() })
        }

    /** SHA-256 of the asset file, in hex. */
    protected suspend fun checksum(assetFile: String): String =
        withContext(Dispatchers.IO) {
            val bytes = context.assets.open(assetFile).use { it.readBytes() }
            // Each digest byte becomes two lowercase hex digits, so the result is always 64
            // characters.
            MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
        }

    /** Whether the asset file exists. */
    protected suspend fun assetExists(assetFile: String): Boolean =
        withContext(Dispatchers.IO) {
            // For "names/de.json" the folder is "names" and the name is "de.json". A path without
            // a slash lists the asset root.
            val folder = assetFile.substringBeforeLast('/', "")
            context.assets.list(folder)?.contains(assetFile.substringAfterLast('/')) == true
        }

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
