// Stand-in for the AppLovin MAX SDK (ads), which cannot be had here: only the members this app
// calls. No network: loadAd() is ready at once (unless a test sets failLoads); showAd()
// displays, pays a fixed revenue and hides at once, and the ad is not ready again until the next
// loadAd().
package com.applovin.mediation.ads

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError

class MaxInterstitialAd(private val adUnitId: String, activity: Activity) {
    private var listener: MaxAdListener? = null
    private var revenueListener: MaxAdRevenueListener? = null
    private val ad get() = MaxAd(adUnitId, "stand-in", "stand-in", REVENUE, "exact")

    var isReady: Boolean = false
        private set

    fun setListener(listener: MaxAdListener?) {
        this.listener = listener
    }

    fun setRevenueListener(listener: MaxAdRevenueListener?) {
        revenueListener = listener
    }

    fun loadAd() {
        if (failLoads) {
            isReady = false
            listener?.onAdLoadFailed(adUnitId, MaxError())
        } else {
            isReady = true
            listener?.onAdLoaded(ad)
        }
    }

    fun showAd(activity: Activity) {
        if (!isReady) {
            listener?.onAdDisplayFailed(ad, MaxError())
            return
        }
        isReady = false
        listener?.onAdDisplayed(ad)
        revenueListener?.onAdRevenuePaid(ad)
        listener?.onAdHidden(ad)
    }

    companion object {
        /** Test hook: while true, every loadAd() reports onAdLoadFailed instead of onAdLoaded. */
        @JvmStatic
        var failLoads: Boolean = false

        /** The revenue (USD) each shown ad reports. */
        const val REVENUE = 0.001
    }
}
