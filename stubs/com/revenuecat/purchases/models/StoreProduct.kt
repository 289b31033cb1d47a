// Stand-in for the RevenueCat SDK (billing), which cannot be had here: only the members this app
// calls.
package com.revenuecat.purchases.models

class StoreProduct(val price: Price)

class Price(val formatted: String)

class StoreTransaction
