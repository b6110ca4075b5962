/*
 * Wraps a Koin lookup of WebSocketViewModel in a zero-argument function, so the fragment can
 * create or fetch the view model lazily. The file-level opt-in allows calls into Koin APIs marked
 * as internal.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.linecorp.renvizo.chat.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.websocket.chat.WebSocketViewModel

/**
 * Resolves [WebSocketViewModel] through Koin, using the store of the owner produced by `$ownerProducer`
 * and the fragment's default creation extras when no extras producer is given.
 */
class ChatViewModelInitializer(
    @JvmField
    val `$$this$this_chatViewModel`: Fragment,
    @JvmField
    val `$qualifier`: Qualifier?,
    @JvmField
    val `$ownerProducer`: Function0<ViewModelStoreOwner>,
    @JvmField
    val `$extrasProducer`: Function0<CreationExtras>?,
    @JvmField
    val `$parameters`: Function0<ParametersHolder>?,
) : Function0<ViewModel>, Lambda<ViewModel>(0) {
    /**
     * The owner producer runs on every invoke, so the view model store comes from whatever owner
     * it returns at that moment.
     */
    override fun invoke(): ViewModel {
        // When no extras producer is given, the fragment's default creation extras are used. A
        // null key leaves the store key to resolveViewModel, and the Koin scope is always the
        // fragment's own scope.
        return resolveViewModel(
            vmClass = WebSocketViewModel::class,
            key = null,
            viewModelStore = `$ownerProducer`().viewModelStore,
            extras = `$extrasProducer`?.invoke() ?: `$$this$this_chatViewModel`.defaultViewModelCreationExtras,
            qualifier = `$qualifier`,
            scope = `$$this$this_chatViewModel`.getKoinScope(),
            parameters = `$parameters`
        )
    }
}
