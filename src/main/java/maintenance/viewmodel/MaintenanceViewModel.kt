package maintenance.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.maintenance.ChatSlot
import app.maintenance.DetermineMaintenanceScheduleStateParams
import app.maintenance.Maintenance
import app.maintenance.MaintenanceState
import app.maintenance.MaintenanceStatus
import com.linecorp.renvizo.core.common.result.isSuccess
import com.linecorp.renvizo.core.common.result.valueOrNull
import domain.maintenance.DetermineMaintenanceScheduleStateFlowUseCase
import domain.maintenance.DetermineMaintenanceScheduleStateUseCase
import domain.maintenance.RefreshMaintenanceUseCase
import domain.maintenance.UpdateMaintenanceStateUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.threeten.bp.Instant

internal class MaintenanceViewModel(
	private val fetchMaintenanceDataUseCase: UpdateMaintenanceStateUseCase,
	private val updateMaintenancesShowFlagUseCase: RefreshMaintenanceUseCase,
	private val determineMaintenanceScheduleStateUseCase: DetermineMaintenanceScheduleStateUseCase,
	private val determineMaintenanceScheduleStateFlowUseCase: DetermineMaintenanceScheduleStateFlowUseCase,
): ViewModel() {

	companion object {
		val initialRefs: List<ChatSlot> = listOf(
			ChatSlot.Thread
		)

		val pendingRefs: List<ChatSlot> = listOf(
			ChatSlot.Thread
		)

		val defaultRefs: List<ChatSlot> = listOf(
			ChatSlot.Thread
		)

		/** The refs above, in the call form the home screen uses. */
		fun initialRefs() = initialRefs
		fun defaultRefs() = defaultRefs
	}

	/**
	 * Kept apart from state: this flow starts at Idle, while state holds no value until something
	 * is set.
	 */
	private val mutableStateFlow = MutableStateFlow<MaintenanceState>(MaintenanceState.Idle)
	val stateFlow: StateFlow<MaintenanceState> = mutableStateFlow

	private val mutableState = MutableLiveData<MaintenanceState>()
	val state: LiveData<MaintenanceState>
		get() = mutableState

	fun determineScheduleState(params: DetermineMaintenanceScheduleStateParams) {
		viewModelScope.launch {
			val result = determineMaintenanceScheduleStateUseCase(params)
			// A failed result leaves the current state unchanged.
			if (result.isSuccess()) {
				mutableState.value = result.valueOrNull()
			}
		}
	}

	fun determineScheduleStateFlow(params: DetermineMaintenanceScheduleStateParams) {
		viewModelScope.launch {
			// Collection runs until viewModelScope is cancelled, and each call adds another
			// collector.
			determineMaintenanceScheduleStateFlowUseCase(params).collect { result ->
				if (result.isSuccess()) {
					// A success carrying no value falls back to Idle, while failures keep the last
					// state.
					mutableStateFlow.value = result.valueOrNull() ?: MaintenanceState.Idle
				}
			}
		}
	}

	/**
	 * Fetch maintenance data for the given [refs].
	 */
	fun fetchMaintenanceData(
		statuses: List<MaintenanceStatus>? = null,
		refs: List<ChatSlot>,
		timeFetched: Instant? = null
	) {
		viewModelScope.launch {
			fetchMaintenanceDataUseCase.update(statuses, refs, timeFetched)
		}
	}

	/** Fetches the maintenance data of the given refs, as a screen does when it opens. */
	fun initialize(schedulesRef: List<ChatSlot>) = fetchMaintenanceData(refs = schedulesRef)

	/**
	 * Reset the current maintenance schedule state.
	 */
	fun reset() {
		mutableState.value = MaintenanceState.Idle
	}

	/**
	 * Set state to maintenance to show schedule of the given feature.
	 */
	fun showSchedule(ref: ChatSlot) {
		// A schedule already shown is kept, not replaced by the placeholder below.
		if (mutableState.value is MaintenanceState.Finished) return

		// Placeholder entry for this slot only, built from ref.key with empty text.
		mutableState.value = MaintenanceState.Finished(
			listOf(
				Maintenance(
					id = "-1",
					featureType = ref.key,
					scheduledAt = Instant.now(),
					completedAt = Instant.now(),
					summaryMessage = "",
					false,
					false,
					false,
					timeFetched = Instant.now()
				)
			)
		)
	}

	/** The slot under maintenance, as the chat names it when a call fails for maintenance. */
	fun setSlot(ref: ChatSlot) = showSchedule(ref)
	fun showSlot(ref: ChatSlot) = showSchedule(ref)

	/** The chat modal's shown callback, the home's [updateScheduleStateShownFlag] under the chat's name. */
	fun retry() = updateScheduleStateShownFlag()

	fun updateScheduleStateShownFlag() {
		// Nothing is refreshed before any state is set or while the state is Idle.
		if (mutableState.value != null && mutableState.value !is MaintenanceState.Idle) {
			viewModelScope.launch {
				updateMaintenancesShowFlagUseCase.refresh(mutableState.value!!)
			}
		}
	}
}
