/*
 * Builds ProductImageWebApi clients for the product-image host type on top of the shared
 * WebApiFactory configuration. The host is a getter, so hostFactory is asked again every time it
 * is read.
 */
package com.briratia.hau.food.feature.productimages.business.api

import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.application.network.HostType
import com.briratia.hau.food.core.network.HttpClientFactoryConfiguration
import com.briratia.hau.food.core.network.WebApiFactory

class ProductImageWebApiFactory(
    private val hostFactory: HostFactory,
    configuration: HttpClientFactoryConfiguration,
) : WebApiFactory<ProductImageWebApi>(configuration) {

    override val encodeDefaultValuesOnJson = false

    override val host get() = hostFactory.getHost(HostType.PRODUCT_IMAGE)

    /**
     * ProductImageWebService passes this count to its WebService base.
     */
    fun getHostCount() = hostFactory.getHostCount(HostType.PRODUCT_IMAGE)

    fun getWebApi() = buildApi(ProductImageWebApi::class.java)
}
