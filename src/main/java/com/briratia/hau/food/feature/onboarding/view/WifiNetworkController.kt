/*
 * An Epoxy controller that turns a list of WifiNetwork into one row per network. Each row gets the
 * SSID, the encryption flag, a signal icon derived from its strength and the controller-wide
 * showNetworkDetails flag. Tapping a row hands that network to onNetworkSelected.
 */
package com.briratia.hau.food.feature.onboarding.view

import com.airbnb.epoxy.TypedEpoxyController
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.onboarding.network.WifiNetwork
import com.briratia.hau.hngry.ListWifiNetworkBindingModel_
import com.briratia.hau.hngry.R

class WifiNetworkController(
    private val showNetworkDetails: Boolean = false,
    private val onNetworkSelected: (WifiNetwork) -> Unit
) :
    TypedEpoxyController<List<WifiNetwork>>() {

    override fun buildModels(networks: List<WifiNetwork>) = buildNetworkModels(networks)

    /**
     * For example, 74 maps to signal2 and 75 to signal3, while anything below 25 or above 100
     * falls to signal0.
     */
    private fun getSignalStrengthIcon(network: WifiNetwork) = when (network.signalStrength) {
        in 75..100 -> R.drawable.ic_wifisignal_signal3
        in 50..74 -> R.drawable.ic_wifisignal_signal2
        in 25..49 -> R.drawable.ic_wifisignal_signal1
        else -> R.drawable.ic_wifisignal_signal0
    }

    private fun buildNetworkModels(networks: List<WifiNetwork>) {
        networks.forEach { network ->
            Log.d("buildNetworkModels networks: $networks")
            ListWifiNetworkBindingModel_()
                .id(network.hashCode())
                .ssid(network.ssid)
                .showNetworkDetails(showNetworkDetails)
                .isEncrypted(network.isEncrypted())
                .signalIcon(getSignalStrengthIcon(network))
                .clickListener { _, _, _, _ -> onNetworkSelected(network) }
                .addTo(this)
        }
    }

    /**
     * Exceptions that Epoxy catches while building models are logged here instead of being thrown.
     */
    override fun onExceptionSwallowed(exception: RuntimeException) {
        Log.e(exception)
    }
}
