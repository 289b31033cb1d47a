/*
 * Checks that the consent form is asked only when the consent status requires it and that
 * interstitials load after it, that starting a game shows one, stores its time and reports its
 * revenue, and that a failed load is retried only after a delay. The reset after each test puts
 * back the process-wide ad time, load failures, consent answers and the revenue list, so tests
 * don't affect each other.
 */
package freecell.game

import android.content.Context
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinPrivacySettings
import com.google.android.ump.ConsentInformation.ConsentStatus
import com.google.android.ump.UserMessagingPlatform
import io.appmetrica.analytics.AdType
import io.appmetrica.analytics.AppMetrica
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AdsTest : AppTest() {
    /**
     * Read when the test instance is made, before launch, so reset can put the process-wide value
     * back.
     */
    private val lastAdsTime = AdStats.lastAdsTime
    /**
     * A getter, so it follows the activity that each relaunch replaces.
     */
    private val consent get() = UserMessagingPlatform.getConsentInformation(activity)
    private val ads get() = menu.consentController!!

    /**
     * JUnit runs this before the base class's close, so the activity, and the consent read through
     * it, still exist here.
     */
    @After
    fun reset() {
        AdStats.lastAdsTime = lastAdsTime
        MaxInterstitialAd.failLoads = false
        consent.consentStatus = ConsentStatus.NOT_REQUIRED
        consent.formAnswer = null
        AppMetrica.reportedAdRevenues.clear()
    }

    @Test
    fun consentIsAskedOnlyWhenRequiredThenAdsStart() {
        assertNotNull(ads.consentForm)
        assertEquals(ConsentStatus.NOT_REQUIRED, consent.consentStatus)
        assertTrue(ads.isAdReady)
        consent.consentStatus = ConsentStatus.REQUIRED
        consent.formAnswer = ConsentStatus.OBTAINED
        close()
        launch()
        assertEquals(ConsentStatus.OBTAINED, consent.consentStatus)
        assertEquals(true, AppLovinPrivacySettings.hasUserConsent)
        assertTrue(ads.isAdReady)
    }

    @Test
    fun anInterstitialShowsWhenAGameStartsAndAFailedLoadIsRetriedAfterTheBackoff() {
        // Zero lets the start of the game show an interstitial; failLoads makes the load that
        // follows it fail.
        AdStats.lastAdsTime = 0
        MaxInterstitialAd.failLoads = true
        tap(menu.mainMenu.children.first { it is IconView })
        assertEquals(MenuType.GAME, menu.currentType)
        assertTrue(AdStats.lastAdsTime > 0)
        val saved = activity.getSharedPreferences(activity.packageName + "_preferences", Context.MODE_PRIVATE)
        assertEquals(AdStats.lastAdsTime, saved.getLong("lastAdsTime", 0))
        val revenue = AppMetrica.reportedAdRevenues.single()
        assertEquals(MaxInterstitialAd.REVENUE, revenue.adRevenue, 0.0)
        assertEquals(AdType.INTERSTITIAL, revenue.adType)
        assertFalse(ads.isAdReady)
        MaxInterstitialAd.failLoads = false
        // Frames come in 16 ms steps: 1504 ms are too soon for the retried load, while 608 more,
        // 2112 in all, let it finish.
        frames(1500)
        assertFalse(ads.isAdReady)
        frames(600)
        assertTrue(ads.isAdReady)
    }
}
