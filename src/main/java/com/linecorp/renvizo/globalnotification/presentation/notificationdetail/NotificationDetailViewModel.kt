/*
 * Marks a notification read through MarkReadUseCase in viewModelScope and publishes the use case's
 * Result through result for the detail fragment to observe.
 */
package com.linecorp.renvizo.globalnotification.presentation.notificationdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.launch
import globalnotification.usecase.MarkReadUseCase

class NotificationDetailViewModel(
    private val markReadUseCase: MarkReadUseCase
): ViewModel() {
    private val mutableResult = MutableLiveData<Result<Unit>>()
    val result: LiveData<Result<Unit>> = mutableResult

    /**
     * Each call launches a new coroutine and returns its Job; viewModelScope runs on the main
     * dispatcher, which setting LiveData.value requires.
     */
    fun markRead(notificationId : String) = viewModelScope.launch {
        val result = markReadUseCase.execute(notificationId)
        mutableResult.value = result
    }
}
