/*
 * Maps a camera error reported by the API to a fixed set of cases, each with a readable
 * description and a short error code. fromApiError picks the case and stores the API text on it.
 * description and errorCode are then read from that case. Because enum entries are singletons, the
 * stored text is shared by every use of that entry and stays until the next fromApiError call that
 * picks the same entry.
 */
package com.briratia.hau.food.feature.onboarding.business.model

enum class CameraError(private val rawValue: String) {
    NoError("NoError"),
    SsidNotFound("SSID not found"),
    PassphraseWrong("Passphrase wrong"),
    NoIpReceived("No IP received"),
    StorageError("Storage error"),
    Unavailable("Cloud unavailable"),
    Unauthorized("Cloud Unauthorized"),
    TokenExpired("Cloud TokenExpired"),
    InvalidCredentials("Cloud InvalidCredentials"),
    UserNotAllowedToInitOnboarding("Cloud UserNotAllowedToInitOnboarding"),
    CameraAlreadyOnboarded("Cloud CameraAlreadyOnboarded"),
    CloudException("Cloud Exception "),
    Unknown(""),
    ;

    companion object {
        /**
         * Entries are tried in declaration order and the first whose raw text occurs inside
         * apiError.error wins, with Unknown when none does; for example "Cloud Exception timeout"
         * gives CloudException, because its raw text includes the trailing space.
         */
        fun fromApiError(apiError: ApiCameraError): CameraError =
            entries.find { apiError.error.contains(it.rawValue) }
                ?.apply {
                    exception = apiError.text
                }
                ?: Unknown.apply {
                    exception = apiError.text
                }
    }

    /**
     * Set only by fromApiError; it stays null on an entry that has never been matched.
     */
    private var exception: String? = null

    val description: String
        get() {
            return when (this) {
                NoError -> {
                    "No Error"
                }

                SsidNotFound -> {
                    "SSID not found"
                }

                PassphraseWrong -> {
                    "Passphrase wrong"
                }

                NoIpReceived -> {
                    "No IP received"
                }

                StorageError -> {
                    "Storage error"
                }

                Unavailable -> {
                    "Cloud unavailable"
                }

                Unauthorized -> {
                    "Cloud Unauthorized"
                }

                TokenExpired -> {
                    "Cloud TokenExpired"
                }

                InvalidCredentials -> {
                    "Cloud InvalidCredentials"
                }

                UserNotAllowedToInitOnboarding -> {
                    "Cloud UserNotAllowedToInitOnboarding"
                }

                CameraAlreadyOnboarded -> {
                    "Cloud CameraAlreadyOnboarded"
                }

                // Shows only the stored API text, so a null value prints as "null".
                CloudException -> {
                    "$exception"
                }

                Unknown -> {
                    "Unknown $exception"
                }
            }
        }

    /**
     * Codes run ne00 to ne12 in declaration order, one per entry.
     */
    val errorCode: String
        get() = when (this) {
            NoError -> "ne00"
            SsidNotFound -> "ne01"
            PassphraseWrong -> "ne02"
            NoIpReceived -> "ne03"
            StorageError -> "ne04"
            Unavailable -> "ne05"
            Unauthorized -> "ne06"
            TokenExpired -> "ne07"
            InvalidCredentials -> "ne08"
            UserNotAllowedToInitOnboarding -> "ne09"
            CameraAlreadyOnboarded -> "ne10"
            CloudException -> "ne11"
            Unknown -> "ne12"
        }
}
