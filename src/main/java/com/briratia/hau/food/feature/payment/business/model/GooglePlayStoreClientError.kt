/*
 * Names the reasons a Play Store client call can fail; GooglePlayStoreClientResult.Error carries
 * them.
 */
package com.briratia.hau.food.feature.payment.business.model

enum class GooglePlayStoreClientError {
    ServiceUnavailable,
    BillingUnavailable,
    ItemUnavailable,
    DeveloperError,
    GeneralError,
    ItemAlreadyOwned,
    ItemNotOwned,
    ServiceNotConnected,
    ServiceTimeout,
    FeatureNotSupported,
    CancelledByUser,
}
