package freecell.game

import android.content.Context
import android.os.Handler
import com.andreyrebrik.freecell.MainActivity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import engine.DensityHolder
import io.appmetrica.analytics.AdRevenue
import io.appmetrica.analytics.AdType
import io.appmetrica.analytics.AppMetrica
import java.util.Currency
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class InterstitialAdManager(
    // The activity that shows the consent form and the ads.
    val context: Context
) {

    private var consentInfo: ConsentInformation? = null
    var consentForm: ConsentForm? = null
    private var retryCount = 0.0
    private var interstitial: MaxInterstitialAd? = null

    // A getter function to return the consent information
    val consentInformation: ConsentInformation?
        get() = consentInfo

    // An initializer block that runs when an instance of the class is created
    init {
        (context as MainActivity).runOnUiThread { requestConsentInfo() }
    }

    // A helper function to load an ad.
    private fun loadAd() {
        interstitial?.loadAd()
    }

    // A function to reload an ad.
    private fun reloadAd() {
        loadAd()
    }

    // A function to initialize the MAX SDK.
    private fun initSdk() {
        val activity = context as MainActivity
        AppLovinSdk.getInstance(context).setMediationProvider("max")
        AppLovinSdk.getInstance(context).settings.isMuted = true

        // The interstitial exists only after SDK initialization. Until then loadAd, ensureAdLoaded
        // and showInterstitial do nothing or return false.
        AppLovinSdk.getInstance(context).initializeSdk { configuration ->
            interstitial = MaxInterstitialAd("YOUR_AD_UNIT_ID", activity)
            interstitial!!.setListener(object : MaxAdListener {
                override fun onAdLoaded(maxAd: MaxAd) {
                    retryCount = 0.0
                }

                override fun onAdDisplayed(maxAd: MaxAd) {}
                override fun onAdHidden(maxAd: MaxAd) {
                    // The ad time is written and saved while holding the DensityHolder lock, so
                    // the update and the save happen under the same lock as any other code using
                    // it.
                    synchronized(DensityHolder.getLock()) {
                        AdStats.lastAdsTime = System.currentTimeMillis()
                        AdStats.saveToPreferences(context)
                    }
                    // This loads the next ad as soon as one closes, so one is ready for the next
                    // request.
                    reloadAd()
                }

                override fun onAdClicked(maxAd: MaxAd) {}
                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    // The count goes up before the delay is computed, so the first failure waits
                    // 2^1 = 2 s, then 4, 8, 16 and 32 s. From the sixth failure on, the wait stays
                    // at 2^6 = 64 s until onAdLoaded resets the count to 0.
                    retryCount++
                    // Retry with exponential backoff, up to 64 seconds.
                    val retryDelay =
                        TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryCount)).toLong())

                    val handler = Handler()
                    handler.postDelayed({ reloadAd() }, retryDelay)
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    reloadAd()
                }
            })

            interstitial?.setRevenueListener { ad: MaxAd ->
                val revenue = ad.revenue
                // Only revenue values above -1 are sent to AppMetrica.
                if (revenue > -1f) {
                    val adRevenue = AdRevenue.newBuilder(
                        revenue,
                        Currency.getInstance("USD")
                    ).withAdNetwork(ad.networkName).withAdPlacementId(ad.networkPlacement)
                        .withAdType(AdType.INTERSTITIAL).withAdUnitId(ad.adUnitId)
                        .withPrecision(ad.revenuePrecision).build()
                    AppMetrica.reportAdRevenue(adRevenue)
                }
            }
            // The first load starts only after the load and revenue listeners are attached.
            reloadAd()
        }
    }

    // A function to request consent information.
    private fun requestConsentInfo() {
        val activity = context as MainActivity
        val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
        val information = UserMessagingPlatform.getConsentInformation(context)
        consentInfo = information
        information.requestConsentInfoUpdate(
            activity,
            params,
            {
                // The consent information has been successfully updated.
                if (information.isConsentFormAvailable) {
                    // A consent form is available. Load the consent form.
                    loadConsentForm()
                } else {
                    // A consent form is not available. Initialize the SDK.
                    initSdk()
                }
            },
            { formError: FormError? ->
                // There was an error updating the consent information. Initialize the SDK.
                initSdk()
            })
    }

    // A function to load a consent form.
    private fun loadConsentForm() {
        val activity = context as MainActivity
        UserMessagingPlatform.loadConsentForm(context, { form: ConsentForm ->
            consentForm = form
            // The form is shown only while consent is REQUIRED. Every other status goes straight
            // to initSdk.
            if (consentInfo != null && consentInfo!!.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                // Consent is passed to AppLovin as true only when the status is OBTAINED after the
                // form closes. A dismissed form or an error passes false.
                form.show(activity) { formError: FormError? ->
                    AppLovinPrivacySettings.setHasUserConsent(
                        consentInfo != null && consentInfo!!.consentStatus == ConsentInformation.ConsentStatus.OBTAINED,
                        context
                    )

                    // Initialize the SDK on dismissal of the consent form.
                    // This will also be called if there was an error showing the consent form.
                    initSdk()

                    // Continue to preload consent form
                    loadConsentForm()
                }
            } else {
                // The consent form has been successfully loaded or a form isn't required. Initialize the SDK.
                initSdk()
            }
        }) {
            // Failed to load consent form. Initialize the SDK.
            initSdk()
        }
    }

    // A function to ensure that the ad is loaded.
    fun ensureAdLoaded() {
        if (!isAdReady) {
            reloadAd()
        }
    }

    // A function to show the interstitial ad.
    fun showInterstitial(): Boolean {
        // Returns false when the interstitial isn't created or loaded yet, so the caller can go on
        // without an ad.
        val result = interstitial?.isReady == true
        if (result) {
            interstitial?.showAd(context as MainActivity)
        }
        return result
    }

    // A getter function to check if the ad is ready.
    val isAdReady: Boolean
        get() = interstitial != null && interstitial!!.isReady
}
