// Stand-in for the AppLovin MAX SDK (ads), which cannot be had here: only the members this app
// calls. One instance per process; initializeSdk reports back at once.
package com.applovin.sdk

import android.content.Context

class AppLovinSdk private constructor() {
    val settings = AppLovinSdkSettings()

    fun setMediationProvider(provider: String) {
        // The stand-in has no mediation: nothing to choose.
    }

    fun initializeSdk(listener: SdkInitializationListener) {
        listener.onSdkInitialized(AppLovinSdkConfiguration())
    }

    fun interface SdkInitializationListener {
        fun onSdkInitialized(configuration: AppLovinSdkConfiguration)
    }

    companion object {
        private val instance = AppLovinSdk()

        @JvmStatic
        fun getInstance(context: Context): AppLovinSdk = instance
    }
}

class AppLovinSdkSettings {
    var isMuted: Boolean = false
}

class AppLovinSdkConfiguration
