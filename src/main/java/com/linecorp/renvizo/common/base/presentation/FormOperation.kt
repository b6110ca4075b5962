package com.linecorp.renvizo.common.base.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A view model whose state changes only by dispatching an action that [reduce] turns into the next state. */
abstract class FormOperation<S : ScreenMarker, A : ViewMarker>(initialState: S) : ViewModel() {
    var state: S = initialState
        private set

    private val viewState = MutableLiveData(initialState)

    fun getViewState(): LiveData<S> = viewState

    protected fun dispatch(viewAction: A) {
        state = reduce(viewAction)
        viewState.postValue(state)
    }

    protected abstract fun reduce(viewAction: A): S
}
