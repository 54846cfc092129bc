/*
 * Holds the splash destination's two navigation arguments and rebuilds them from a Bundle. A key
 * missing from the bundle falls back to the same default the constructor uses. equals, hashCode
 * and toString treat the class as a value over both fields.
 */
package com.briratia.hau.food.feature.splash.view

public class SplashFragmentArgs(
    public val shareToken: kotlin.String? = null,
    public val ongoingUserAccountUpgrade: kotlin.Boolean = false,
) : androidx.navigation.NavArgs {
    
    @kotlin.Suppress("CAST_NEVER_SUCCEEDS")
    
    public companion object {
        
        @kotlin.jvm.JvmStatic
        public fun fromBundle(bundle: android.os.Bundle): com.briratia.hau.food.feature.splash.view.SplashFragmentArgs {
            // The loader is set before any value is read, so unparcelling uses this class's class
            // loader.
            bundle.classLoader = com.briratia.hau.food.feature.splash.view.SplashFragmentArgs::class.java.classLoader
            val __shareToken : kotlin.String?
            if (bundle.containsKey("shareToken")) {
                __shareToken = bundle.getString("shareToken")
            } else {
                __shareToken = null
            }
            val __ongoingUserAccountUpgrade : kotlin.Boolean
            // An absent key gives false, matching the constructor default.
            if (bundle.containsKey("ongoingUserAccountUpgrade")) {
                __ongoingUserAccountUpgrade = bundle.getBoolean("ongoingUserAccountUpgrade")
            } else {
                __ongoingUserAccountUpgrade = false
            }
            return com.briratia.hau.food.feature.splash.view.SplashFragmentArgs(__shareToken, __ongoingUserAccountUpgrade)
        }
    }
    
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is com.briratia.hau.food.feature.splash.view.SplashFragmentArgs) return false
        // Uses equals on the nullable string, so two null tokens compare equal.
        if (this.shareToken != other.shareToken) return false
        if (this.ongoingUserAccountUpgrade != other.ongoingUserAccountUpgrade) return false
        return true
    }
    
    override fun hashCode(): kotlin.Int {
        // A null token hashes to 0; with the flag true the result is 31 * 0 + 1 = 1.
        var result = shareToken?.hashCode() ?: 0
        result = 31 * result + (if (ongoingUserAccountUpgrade) 1 else 0)
        return result
    }
    
    override fun toString(): kotlin.String {
        return "SplashFragmentArgs(shareToken=$shareToken, ongoingUserAccountUpgrade=$ongoingUserAccountUpgrade)"
    }
}
