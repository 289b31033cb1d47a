// Stand-in for the AppLovin MAX SDK (ads), which cannot be had here: only the members this app
// calls.
package com.applovin.mediation

class MaxAd(
    val adUnitId: String,
    val networkName: String,
    val networkPlacement: String,
    val revenue: Double,
    val revenuePrecision: String
)

/**
 * The SDK's MaxError has a code and a message; this one has neither.
 */
class MaxError

interface MaxAdListener {
    fun onAdLoaded(maxAd: MaxAd)
    fun onAdDisplayed(maxAd: MaxAd)
    fun onAdHidden(maxAd: MaxAd)
    fun onAdClicked(maxAd: MaxAd)
    fun onAdLoadFailed(adUnitId: String, error: MaxError)
    fun onAdDisplayFailed(ad: MaxAd, error: MaxError)
}

fun interface MaxAdRevenueListener {
    fun onAdRevenuePaid(ad: MaxAd)
}
