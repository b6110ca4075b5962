/*
 * Works out the terms-of-service URL and publishes it through termsUrl for the UI to observe. The
 * agencyMode flag picks the source: in agency mode the URL is built only from string resources,
 * and otherwise its base comes from GetLineMyShopTermsUrlUseCase. In both cases the URL ends with
 * the current locale's language code and a shared suffix resource.
 */
package com.linecorp.renvizo.settings.presentation.termsofservice

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.linecorp.renvizo.core.common.result.Result
import app.common2.Language
import app.domain.account.GetLineMyShopTermsUrlUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.resources2.StyleIds
import app.ui.getCurrentLocale

class TermsOfServiceViewModel(
    application: Application,
    private val getLineMyShopTermsUrlUseCase: GetLineMyShopTermsUrlUseCase
) : AndroidViewModel(application) {

    /**
     * This is read only when the launched coroutine runs, so set it before calling
     * retrieveAgencyTermsUrl.
     */
    var agencyMode = false

    private val mutableTermsUrl: MutableLiveData<Result<String>> = MutableLiveData()

    val termsUrl: LiveData<Result<String>>
        get() = mutableTermsUrl

    fun retrieveAgencyTermsUrl(): Job {
        return viewModelScope.launch {
            val context = getApplication<Application>().applicationContext
            // Language code of the current locale. It goes into the URL path.
            val currentLanguage = getCurrentLocale(Language).language
            // Both branches append this suffix after the language code.
            val thaiTail = context.getString(StyleIds.terms_url_suffix)
            if (agencyMode) {
                // No separator is added, so the base resource must end where the language code
                // begins: base "B", language "en" gives "Ben" plus the suffix.
                val agencyUrl = context.getString(StyleIds.agency_terms_base_url) + currentLanguage + thaiTail
                mutableTermsUrl.value = Result.Success(agencyUrl)
            } else {
                val result = getLineMyShopTermsUrlUseCase.getTermsUrl()
                // A Loading result throws here, so termsUrl is not updated on that call.
                if (result == Result.Loading) throw IllegalStateException()
                if (result is Result.Error) {
                    mutableTermsUrl.value = Result.Error(result.throwable)
                } else if (result is Result.Success) {
                    // Unlike the agency branch, a "/" is inserted: data "D" with language "th"
                    // gives "D/th" plus the suffix.
                    val lineUrl = result.data + "/" + currentLanguage + thaiTail
                    mutableTermsUrl.value = Result.Success(lineUrl)
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
        }

    }
}
