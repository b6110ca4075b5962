/*
 * Obtains a WebSocketViewModel for a fragment through Koin's resolveViewModel, resolved in the
 * fragment's Koin scope with the stored qualifier and parameters. The file opts in to Koin APIs
 * marked internal.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.linecorp.renvizo.account.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.websocket.chat.WebSocketViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SecondaryViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras?>?,
    private val parameters: Function0<*>?,
) : Function0<ViewModel> {
    /**
     * Each invoke asks storeProducer for the ViewModelStore afresh. Creation extras fall back to
     * the fragment's defaultViewModelCreationExtras when extrasProducer is absent or yields null,
     * and the key argument is left null.
     */
    override fun invoke(): ViewModel =
        resolveViewModel(
            WebSocketViewModel::class,
            storeProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters as ParametersDefinition?,
        )
}
