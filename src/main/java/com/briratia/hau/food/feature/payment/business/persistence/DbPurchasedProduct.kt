/*
 * Describes one purchased product as it is stored, keeping product type, platform, subscription
 * state and period as integer codes. Nested enums define the meaning of each code set. The three
 * dates and the state code are nullable, so a record can lack them, while period is always
 * required. Each fromCode returns null when no constant has the given code.
 */
package com.briratia.hau.food.feature.payment.business.persistence

import org.threeten.bp.OffsetDateTime

data class DbPurchasedProduct(
    val sku: String,
    val productType: Int,
    val platformType: Int,
    val subscriptionStartDate: OffsetDateTime?,
    val subscriptionEndDate: OffsetDateTime?,
    val subscriptionResumeDate: OffsetDateTime?,
    val subscriptionState: Int?,
    val period: Int
){
    /**
     * Unlike the other nested enums, this one has no fromCode lookup.
     */
    enum class DbProductType(val code: Int) {
        Subscription(0); 
    }
    enum class DbSubscriptionPeriod(val code: Int) {
        Monthly(0),
        Yearly(1);
        
        companion object {
            /**
             * For example, fromCode(1) gives Yearly and fromCode(2) gives null.
             */
            fun fromCode(value:Int) = values().associateBy { it.code }[value]
        }
    }
    
    enum class DbSubscriptionState(val code: Int) {
        FreeTrialActive(0),
        FreeTrialCancelled(1),
        Active(2),
        Cancelled(3),
        Paused(4);
        
        companion object {
            fun fromCode(value:Int) = values().associateBy { it.code }[value]
        }
    }
    
    enum class DbPlatformType(val code: Int) {
        Android(0),
        Ios(1);
        
        companion object {
            fun fromCode(value:Int) = values().associateBy { it.code }[value]
        }
    }
}
