/*
 * Checks that GlideApp loads through the app's Glide module. The loader registered first for
 * GlideUrl must be the OkHttp one, and a real load must reach the test server that AppTest
 * provides.
 */
package com.briratia.hau.food.application.core.view

import com.bumptech.glide.load.model.GlideUrl
import com.briratia.hau.food.testing.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.UUID

/** GlideApp runs through the app's Glide module: remote images are fetched with the app's HTTP client. */
class GlideAppTest : AppTest() {

    @Test
    fun remoteImagesGoThroughTheAppsClient() {
        val loaders = GlideApp.get(context).registry.getModelLoaders(GlideUrl("http://127.0.0.1/x"))
        // The first loader is the one Glide tries first, so the OkHttp loader takes precedence
        // over any default loader.
        assertTrue(loaders.toString(), loaders.first() is OkHttpGlideUrlLoader)

        val path = "/productimages/v2/download/${UUID.randomUUID()}/${UUID.randomUUID()}"
        // submit starts the load without a view target. isDone turns true on success or failure,
        // and only the request arriving at the server is asserted.
        val load = GlideApp.with(context).load(GlideUrl(server.baseUrl().removeSuffix("/") + path)).submit(10, 10)
        await { load.isDone }
        assertTrue(server.requestLog().any { it.startsWith("GET $path") })
    }
}
