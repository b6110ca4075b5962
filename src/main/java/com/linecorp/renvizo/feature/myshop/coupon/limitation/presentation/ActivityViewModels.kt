package com.linecorp.renvizo.feature.myshop.coupon.limitation.presentation

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.MutableCreationExtras
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

/** Koin's view model of the activity, in the form that takes its saved state: state() becomes the default arguments of its SavedStateHandle. */
inline fun <reified T : ViewModel> ComponentActivity.viewModel(noinline state: () -> Bundle): Lazy<T> =
    koinViewModel<T>(extrasProducer = { MutableCreationExtras(defaultViewModelCreationExtras).apply { set(DEFAULT_ARGS_KEY, state()) } })
