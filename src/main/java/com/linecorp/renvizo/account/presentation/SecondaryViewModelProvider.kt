package com.linecorp.renvizo.account.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.websocket.chat.WebSocketViewModel

/**
 * Store and extras are produced per invocation; construction does not require the fragment's owner
 * to exist yet.
 */
class SecondaryViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: he0.a_2?,
    private val storeProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras?>?,
    private val parameters: Function0<*>?,
) : Function0<ViewModel> {
    override fun invoke(): ViewModel =
        ud0.a_2.c(
            WebSocketViewModel::class,
            storeProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            pd0.a_2.a(fragment),
            parameters,
        )
}
