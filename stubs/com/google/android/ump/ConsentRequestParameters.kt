// Stand-in for Google's User Messaging Platform (consent), which cannot be had here: only the
// members this app calls. The stand-in asks no one, so the parameters change nothing.
package com.google.android.ump

class ConsentRequestParameters private constructor() {
    class Builder {
        fun setTagForUnderAgeOfConsent(underAge: Boolean): Builder = this

        fun build(): ConsentRequestParameters = ConsentRequestParameters()
    }
}
