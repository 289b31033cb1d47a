// Stand-in for Google's User Messaging Platform (consent), which cannot be had here: only the
// members this app calls. Nobody is asked: requestConsentInfoUpdate succeeds at once and leaves
// the status as it is. Defaults: status NOT_REQUIRED and a form available, so the app loads the
// form (for its GDPR button) without showing it and goes on to start ads. Tests may set both
// fields, and formAnswer, first.
package com.google.android.ump

import android.app.Activity

class ConsentInformation internal constructor() {
    /**
     * Settable by tests: one of [ConsentStatus]; ConsentForm.show sets [formAnswer] if there
     * is one.
     */
    var consentStatus: Int = ConsentStatus.NOT_REQUIRED

    /** Settable by tests: the status a user picks on a shown form; null: nobody answers. */
    var formAnswer: Int? = null

    /** Settable by tests: false makes the app skip the form and start ads at once. */
    var isConsentFormAvailable: Boolean = true

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener
    ) {
        onSuccess.onConsentInfoUpdateSuccess()
    }

    object ConsentStatus {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
        const val OBTAINED = 3
    }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError?)
    }
}
