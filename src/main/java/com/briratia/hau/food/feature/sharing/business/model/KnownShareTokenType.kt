/*
 * Gives each kind of known share token a fixed integer code.
 */
package com.briratia.hau.food.feature.sharing.business.model

enum class KnownShareTokenType(val code :Int) {
    UserOnList(0),
    TokenSeen(1);

    companion object
}
