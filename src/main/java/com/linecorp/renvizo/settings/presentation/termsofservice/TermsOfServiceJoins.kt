package com.linecorp.renvizo.settings.presentation.termsofservice

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.route.RenviZoJSInterface
import com.linecorp.renvizo.common.base.presentation.CommonErrorHandler
import com.linecorp.renvizo.core.common.result.Result

/** The terms page's bridge: its fragment takes the activity results, its four callbacks as given. */
fun RenviZoJSInterface(
    context: Context,
    fragment: Fragment,
    onOpenChat: (threadId: String) -> Unit,
    onFinish: () -> Unit,
    onRefreshToken: () -> Unit,
    onOpenAccountListing: () -> Unit,
) = RenviZoJSInterface(context, fragment, onOpenChat, onFinish, onRefreshToken, onOpenAccountListing, navigateToDestination = { false })

/** The agency's terms (the current version) when [appUseCurrentTerms], else the shop's terms from the account. */
fun TermsOfServiceViewModel.setAgencyMode(appUseCurrentTerms: Boolean) {
    agencyMode = appUseCurrentTerms
}

/** [CommonErrorHandler.observe] with its success callback named as the terms page names it. */
fun <T> CommonErrorHandler.observe(liveData: LiveData<Result<T>>, onResult: (T) -> Unit, onError: ((Throwable) -> Unit)? = null) =
    observe(liveData, onSuccess = onResult, onError = onError)
