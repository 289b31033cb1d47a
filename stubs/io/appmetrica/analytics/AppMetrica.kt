// Stand-in for the AppMetrica SDK (analytics), which cannot be had here: only the members this
// app calls. Nothing is sent anywhere: reported ad revenues are kept in a list that tests can
// read.
package io.appmetrica.analytics

object AppMetrica {
    /** Every AdRevenue passed to [reportAdRevenue], oldest first (tests may read or clear it). */
    @JvmStatic
    val reportedAdRevenues: MutableList<AdRevenue> = mutableListOf()

    @JvmStatic
    fun reportAdRevenue(adRevenue: AdRevenue) {
        reportedAdRevenues += adRevenue
    }
}
