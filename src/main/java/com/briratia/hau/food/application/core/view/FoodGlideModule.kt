/*
 * Configures Glide for the app: when Glide starts, it fetches its HTTP client from Koin and
 * installs it as the loader for every GlideUrl. Koin must therefore be started before Glide is
 * first used.
 */
package com.briratia.hau.food.application.core.view

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The app's Glide module (GlideApp, GlideRequests, GlideRequest and GlideOptions belong to it):
 * every remote image goes through the client of [GlideHttpClientFactory].
 */
@GlideModule
class FoodGlideModule : AppGlideModule(), KoinComponent {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // replace removes Glide's default GlideUrl loaders, so no image load falls back to the
        // stock HTTP stack.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpGlideUrlLoader.Factory(get<GlideHttpClientFactory>().newClient())
        )
    }

    /**
     * Returning false stops Glide from scanning the manifest for modules, so only annotated
     * modules take effect.
     */
    override fun isManifestParsingEnabled(): Boolean = false
}
