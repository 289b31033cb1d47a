// Stand-in for the AppLovin MAX SDK (ads), which cannot be had here: only the members this app
// calls.
package com.applovin.sdk

import android.content.Context

object AppLovinPrivacySettings {
    /**
     * The last value passed to [setHasUserConsent]; null until the app passes one (readable
     * by tests).
     */
    var hasUserConsent: Boolean? = null
        private set

    @JvmStatic
    fun setHasUserConsent(hasConsent: Boolean, context: Context) {
        hasUserConsent = hasConsent
    }
}
