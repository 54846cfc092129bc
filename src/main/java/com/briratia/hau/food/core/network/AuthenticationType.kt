package com.briratia.hau.food.core.network

/**
 * Type of authentication in the backend.
 */
enum class AuthenticationType {
    /**
     * Reordering or renaming these constants changes their ordinal and name values.
     */
    NONE, TICKET, PASSPORT
}
