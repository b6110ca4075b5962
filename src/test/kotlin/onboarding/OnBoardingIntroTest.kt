/*
 * Checks the intro's version rule on the real OnBoardingRepositoryImpl over an
 * EncryptedPreferenceStore named intro-test. The content use case answers three pages and a
 * version. The repository reports the intro outdated until SetOnBoardingVersionUseCase stores that
 * version.
 */
package onboarding

import account.data.AccountRepository
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di8.Result
import app.di9.EncryptedPreferenceStore
import host.AndroidKeyStoreStandIn
import java.lang.reflect.Proxy
import onboarding5.OnBoardingRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.api.ShopGettingStartedService
import usecase.GetOnBoardingContentUseCase
import usecase.SetOnBoardingVersionUseCase

@RunWith(RobolectricTestRunner::class)
class OnBoardingIntroTest {
    /** The intro's own rule needs neither the accounts nor the backend. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("not used") } as T

    @Test
    fun theIntroShowsItsPagesUntilTheirVersionIsCompleted() {
        // Installed before the EncryptedPreferenceStore is built below.
        AndroidKeyStoreStandIn.install()
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The account and service arguments throw "not used" on any call, so the test fails if
        // this rule reaches them.
        val repository = OnBoardingRepositoryImpl(context, EncryptedPreferenceStore(context, "intro-test"), unused<AccountRepository>(), unused<ShopGettingStartedService>())

        val content = GetOnBoardingContentUseCase(repository)() as Result.Success
        assertEquals(3, content.data.data.size)
        assertTrue(repository.isOnboardingOutdated())

        // Stores the very version the content reported, which is what makes isOnboardingOutdated
        // turn false.
        SetOnBoardingVersionUseCase(repository)(content.data.version)
        assertFalse(repository.isOnboardingOutdated())
    }
}
