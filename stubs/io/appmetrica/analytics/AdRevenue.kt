// Stand-in for the AppMetrica SDK (analytics), which cannot be had here: only the members this
// app calls. The fields are public so a test can read what AppMetrica.reportedAdRevenues holds.
package io.appmetrica.analytics

import java.util.Currency

class AdRevenue private constructor(
    val adRevenue: Double,
    val currency: Currency,
    val adNetwork: String?,
    val adPlacementId: String?,
    val adType: AdType?,
    val adUnitId: String?,
    val precision: String?
) {
    class Builder internal constructor(private val adRevenue: Double, private val currency: Currency) {
        private var adNetwork: String? = null
        private var adPlacementId: String? = null
        private var adType: AdType? = null
        private var adUnitId: String? = null
        private var precision: String? = null

        fun withAdNetwork(value: String?) = apply { adNetwork = value }
        fun withAdPlacementId(value: String?) = apply { adPlacementId = value }
        fun withAdType(value: AdType?) = apply { adType = value }
        fun withAdUnitId(value: String?) = apply { adUnitId = value }
        fun withPrecision(value: String?) = apply { precision = value }

        fun build() = AdRevenue(adRevenue, currency, adNetwork, adPlacementId, adType, adUnitId, precision)
    }

    companion object {
        @JvmStatic
        fun newBuilder(adRevenue: Double, currency: Currency) = Builder(adRevenue, currency)
    }
}

enum class AdType { INTERSTITIAL }
