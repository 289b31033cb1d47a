// Stand-in for Google's User Messaging Platform (consent), which cannot be had here: only the
// members this app calls. Showing the form draws nothing: it records the answer a test set
// (ConsentInformation.formAnswer), if any, and reports dismissal with no error. With nobody to
// answer, the status stays as it was.
package com.google.android.ump

import android.app.Activity

class ConsentForm internal constructor(private val information: ConsentInformation) {
    fun show(activity: Activity, onDismissed: OnConsentFormDismissedListener) {
        information.formAnswer?.let { information.consentStatus = it }
        onDismissed.onConsentFormDismissed(null)
    }

    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(error: FormError?)
    }
}

class FormError
