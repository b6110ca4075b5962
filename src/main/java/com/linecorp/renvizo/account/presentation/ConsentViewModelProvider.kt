package com.linecorp.renvizo.account.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import account.compose.AccountViewModel

/**
 * Store and extras are produced when invoked, so this can be built before the fragment is
 * attached.
 */
class ConsentViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: he0.a_2?,
    private val storeProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras?>?,
    private val parameters: Function0<*>?,
) : Function0<ViewModel> {
    override fun invoke(): ViewModel =
        ud0.a_2.c(
            AccountViewModel::class,
            storeProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            pd0.a_2.a(fragment),
            parameters,
        )
}
