// Stand-in for Google's User Messaging Platform (consent), which cannot be had here: only the members this app calls.
// Showing the form draws nothing: it records consent as OBTAINED and reports dismissal with no error.
package com.google.android.ump

import android.app.Activity

class ConsentForm internal constructor(private val information: ConsentInformation) {
    fun show(activity: Activity, onDismissed: OnConsentFormDismissedListener) {
        information.consentStatus = ConsentInformation.ConsentStatus.OBTAINED
        onDismissed.onConsentFormDismissed(null)
    }

    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(error: FormError?)
    }
}

class FormError
