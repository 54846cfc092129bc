/*
 * Glide hands each image load to a Fetcher, which sends an OkHttp call asynchronously and reports
 * either a length-checked body stream or an error through Glide's callback. Glide calls cleanup
 * when the load ends and may call cancel from another thread at any time. The Fetcher holds the
 * call, body, stream and callback between those calls so cleanup can close them.
 */
package com.briratia.hau.food.application.core.view

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.util.ContentLengthInputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Loads GlideUrls (and, through Glide's Uri and String loaders, http(s) addresses) with an OkHttp
 * client, sending the GlideUrl's headers with the request.
 */
class OkHttpGlideUrlLoader(private val client: Call.Factory) : ModelLoader<GlideUrl, InputStream> {

    /**
     * The GlideUrl itself is the cache key, so width, height and options change neither the key
     * nor the request.
     */
    override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options) =
        ModelLoader.LoadData(model, Fetcher(client, model))

    /**
     * Accepts every GlideUrl, so no other loader is consulted for this model type.
     */
    override fun handles(model: GlideUrl) = true

    class Factory(private val client: Call.Factory) : ModelLoaderFactory<GlideUrl, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> =
            OkHttpGlideUrlLoader(client)

        /**
         * Nothing to release: the client is passed in and this factory does not own it.
         */
        override fun teardown() = Unit
    }

    private class Fetcher(private val client: Call.Factory, private val url: GlideUrl) :
        DataFetcher<InputStream>, Callback {
        /**
         * Volatile because cancel can run on a different thread from the one that started the
         * call.
         */
        @Volatile
        private var call: Call? = null
        private var body: ResponseBody? = null
        private var stream: InputStream? = null
        private var callback: DataFetcher.DataCallback<in InputStream>? = null

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            val request = Request.Builder().url(url.toStringUrl())
            // The GlideUrl's headers, such as those set through LazyHeaders, are added to the
            // request.
            url.headers.forEach { (name, value) -> request.addHeader(name, value) }
            this.callback = callback
            // enqueue returns at once; onResponse or onFailure then runs on OkHttp's dispatcher
            // thread.
            call = client.newCall(request.build()).also { it.enqueue(this) }
        }

        /**
         * After cleanup the callback is null, so a late failure is dropped.
         */
        override fun onFailure(call: Call, e: IOException) {
            callback?.onLoadFailed(e)
        }

        override fun onResponse(call: Call, response: Response) {
            val responseBody = response.body
            body = responseBody
            // A non-2xx response or missing body fails the load with the status, e.g. code 404 and
            // its message.
            if (response.isSuccessful && responseBody != null) {
                val contentLength = responseBody.contentLength()
                // contentLength is -1 when the server sends no length; the wrapper checks the
                // length only when it is known.
                stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength)
                callback?.onDataReady(stream)
            } else {
                callback?.onLoadFailed(HttpException(response.message, response.code))
            }
        }

        /**
         * Closing the stream first and swallowing its IOException ensures the body still gets
         * closed.
         */
        override fun cleanup() {
            try {
                stream?.close()
            } catch (ignored: IOException) {
            }
            body?.close()
            // Dropping the callback means no later response can report to a finished load.
            callback = null
        }

        override fun cancel() {
            call?.cancel()
        }

        override fun getDataClass(): Class<InputStream> = InputStream::class.java

        /**
         * REMOTE tells Glide the data came over the network, which its disk cache strategy takes
         * into account.
         */
        override fun getDataSource(): DataSource = DataSource.REMOTE
    }
}
