/*
 * Builds the AuthViewModel for a fragment through Koin, calling resolveViewModel on each invoke
 * with the store from storeProducer, the fragment's Koin scope, and the given qualifier and
 * parameters. The file opts in to Koin APIs marked internal.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.linecorp.renvizo.account.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import auth.AuthViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AccountViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras?>?,
    private val parameters: Function0<*>?,
) : Function0<ViewModel> {
    /**
     * storeProducer is called on every invoke. Extras come from extrasProducer when it exists and
     * returns non-null; otherwise the fragment's defaultViewModelCreationExtras are used, and no
     * key is passed.
     */
    override fun invoke(): ViewModel =
        resolveViewModel(
            AuthViewModel::class,
            storeProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters as ParametersDefinition?,
        )
}
