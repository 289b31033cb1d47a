// Stand-in for the RevenueCat SDK (billing), which cannot be had here: only the members this app
// calls.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct

class Offerings(val current: Offering?)

class Offering(val lifetime: Package?)

class Package(val product: StoreProduct)
