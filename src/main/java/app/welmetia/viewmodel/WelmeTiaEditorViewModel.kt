/*
 * Backs a promotion editor: it loads an existing promotion by id or starts from a default one,
 * wraps it in a form state, and drives the schedule, product and submit steps from that form. The
 * form flow feeds two consumers. One is a time-slot conflict lookup that re-queries whenever the
 * form's schedule date changes. The other is a paged product listing whose filter parameters are
 * rebuilt from the form, the debounced search text, the sort option and the selected filter tags.
 * Validation and submission both read the current form through requireForm. Submission pushes
 * Loading and then either an outcome or an error through a shared flow.
 */
package app.welmetia.viewmodel

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.analytics.AnalyticsTracker
import app.analytics.analyticsEvent
import app.data.bus.RefreshableStateFlowDataBus
import app.domain.product.ProductListUseCase
import app.form.FormState
import app.form.requireForm
import app.form.toPromotionRequest
import app.intl.toJavaLocale
import app.product.filter.FilterTag
import app.product.filter.SortingOption
import app.locale.AppLocale
import app.promotion.CreateWelmeTiaPromotionUseCase
import app.promotion.GetPromotionUseCase
import app.promotion.GetWelmeTiaSchedulingConflictsUseCase
import app.promotion.UpdateWelmeTiaPromotionUseCase
import app.text.isThai
import app.ui.state.FilterTagSelectionState
import app.ui.state.filterSelectedItems
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.mapResult
import com.linecorp.renvizo.core.common.result.readNullableResult
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.core.model.data.product.PreorderOption
import com.linecorp.renvizo.core.model.data.product.listing.ProductSortingAttribute
import com.linecorp.renvizo.core.network.model.promotion.form.PromotionException
import com.linecorp.renvizo.core.network.model.promotion.form.PromotionFieldValidationException
import com.linecorp.renvizo.core.network.model.promotion.form.PromotionTimeSlotConflictException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import product.listing2.TimedListingFilterParameters
import product.variant.PromotionProductListingItem
import promotion.Promotion
import promotion.PromotionField
import promotion.TimeSlot
import promotion.TimeSlotError

/**
 * A null promotionId means a new promotion built from the default. A non-null id is loaded and is
 * also excluded from conflict lookups. duplicationMode is passed unchanged into every FormState
 * built here.
 */
class WelmeTiaEditorViewModel(
    private val getPromotionUseCase: GetPromotionUseCase,
    private val createWelmeTiaPromotionUseCase: CreateWelmeTiaPromotionUseCase,
    private val updateWelmeTiaPromotionUseCase: UpdateWelmeTiaPromotionUseCase,
    private val getWelmeTiaSchedulingConflictsUseCase: GetWelmeTiaSchedulingConflictsUseCase,
    private val getPromotionProductListingUseCase: ProductListUseCase,
    private val eventTracker: AnalyticsTracker,
    val promotionId: Long?,
    duplicationMode: Boolean,
) : ViewModel() {
    /**
     * Sent inside Result.Success on submitResults. Success means the save went through, while the
     * other three values classify a submission the backend rejected.
     */
    enum class SubmitOutcome {
        Success,
        FieldValidationError,
        PromotionTimeSlotConflictError,
        ProductAlreadyInPromotionConflictError,
    }

    /**
     * Promotion loaded by id; without an id a default promotion is used.
     */
    private val promotionResult: StateFlow<Result<Promotion>> = flow {
        // Because the flow is shared with SharingStarted.Eagerly, loading begins as soon as the
        // view model is created, even with no subscribers.
        emit(Result.Loading)
        if (promotionId == null) {
            emit(Result.Success(Promotion.defaultPromotion()))
        } else {
            // emitAll forwards every emission of the use case's flow, so each later result
            // replaces the promotion and rebuilds the form downstream.
            emitAll(getPromotionUseCase.invoke(promotionId = promotionId))
        }
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = Result.Loading,
        )

    /** Form state derived from [promotionResult]. */
    val promotionFormResult: StateFlow<Result<FormState>> = promotionResult
        .map { result -> result.mapResult { FormState(it, isDuplicationMode = duplicationMode) } }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = Result.Loading,
        )

    /**
     * Used as a set of ids. The Unit values carry nothing; only the keys matter, and being
     * snapshot state lets Compose observe additions and removals.
     */
    val selectedTimeSlots: SnapshotStateMap<Long, Unit> = mutableStateMapOf()

    /**
     * Per-slot [TimeSlotError]s for the schedule date currently set on the form.
     * A `null` schedule date leaves the bus at loading without calling the API.
     */
    val availableTimeSlots: RefreshableStateFlowDataBus<Map<TimeSlot, TimeSlotError>> =
        RefreshableStateFlowDataBus<Map<TimeSlot, TimeSlotError>>(
            scope = viewModelScope,
            sharingStarted = SharingStarted.WhileSubscribed(stopTimeoutMillis = 1_000),
        ) {
            // snapshotFlow re-runs its block when snapshot state read inside it changes and skips
            // equal values. flatMapLatest drops the previous form's tracking whenever a new form
            // result arrives.
            promotionFormResult
                .flatMapLatest { result ->
                    snapshotFlow { result.readNullableResult()?.scheduleState }
                }
                .flatMapLatest { scheduleState ->
                    flow {
                        // Loading is emitted before each lookup, so a map for an earlier date is
                        // not shown while the new one loads. A further date change cancels the
                        // in-flight lookup through flatMapLatest.
                        emit(Result.Loading)
                        if (scheduleState == null) return@flow
                        // When editing, the promotion's own id is excluded, so its slot does not
                        // conflict with itself; for example, id 42 gives a list containing 42.
                        // When creating, the list is empty and null is sent instead.
                        val excluded = listOfNotNull(promotionId)
                        emit(
                            getWelmeTiaSchedulingConflictsUseCase(
                                scheduleDate = scheduleState,
                                excludedPromotionIds = excluded.ifEmpty { null },
                            ),
                        )
                    }
                }
        }

    /**
     * Sort option read by the product listing; each new value rebuilds the listing parameters.
     */
    val sortingState: MutableStateFlow<SortingOption> = MutableStateFlow(SortingOption.default())
    val filterTagsState: FilterTagSelectionState<FilterTag> =
        FilterTagSelectionState(FilterTag.entries, viewModelScope)

    /** Search input of the product step. */
    val promotionInfo: MutableStateFlow<TextFieldValue> =
        MutableStateFlow(TextFieldValue())

    /** Backing state for [productCount]; updated by the paging-loader side-effect. */
    private val productCountState: MutableStateFlow<Int> = MutableStateFlow(0)

    /** Row-count signal consumed by the screen's product-step header. */
    val productCount: StateFlow<Int> = productCountState.asStateFlow()

    /** Collector of the current listing's total row count. */
    private var productCountJob: Job? = null

    /**
     * Paging stream for the product step, rebuilt from the form, the debounced
     * search input, the sorting option and the selected filter tags.
     */
    val promotionProducts: Flow<PagingData<PromotionProductListingItem>> =
        combine(
            promotionFormResult,
            promotionInfo.debounce(400),
            sortingState,
            filterSelectedItems(filterTagsState.itemsFlow),
        ) { formResult, info, sortOption, selectedFilterOption ->
            val form = formResult.readNullableResult() ?: return@combine null
            // The locale is used only to choose the language of the category-name sort below.
            val locale = AppLocale.platformLocale.toJavaLocale()
            val query = info.text.trim()
            // Both category-name attributes collapse to the one matching the locale. For example,
            // CategoryNameEn on a Thai locale is sent as CategoryNameTh. Every other attribute
            // passes through unchanged.
            val unifiedSortOption = when (sortOption.attribute) {
                ProductSortingAttribute.CategoryNameEn,
                ProductSortingAttribute.CategoryNameTh,
                -> if (locale.isThai) {
                    ProductSortingAttribute.CategoryNameTh
                } else {
                    ProductSortingAttribute.CategoryNameEn
                }

                else -> sortOption.attribute
            }
            // The listing window is the schedule date combined with the selected slot's start and
            // end times, placed in the device's default zone.
            val startDate = form.scheduleState!!.atTime(form.selection!!.startTime).atZone(ZoneId.systemDefault())
            val endDate = form.scheduleState!!.atTime(form.selection!!.endTime).atZone(ZoneId.systemDefault())
            // Selecting PreorderEnabled adds two options and PreorderDisabled adds one. Both tags
            // give three options, and neither gives an empty list.
            val preorderOptions = buildList {
                if (FilterTag.PreorderEnabled in selectedFilterOption) {
                    add(PreorderOption.EnabledByDate)
                    add(PreorderOption.EnabledByPeriod)
                }
                if (FilterTag.PreorderDisabled in selectedFilterOption) {
                    add(PreorderOption.NoPreorder)
                }
            }

            // Status filtering is left null and both gift filters are empty. Only search, sort,
            // time window and preorder options vary here.
            TimedListingFilterParameters(
                query = query,
                sortingAttribute = unifiedSortOption,
                sortingOrder = sortOption.order,
                statuses = null,
                giftGroups = emptyList(),
                giftOptions = emptyList(),
                timeStarted = startDate,
                timeEnded = endDate,
                preorderOptions = preorderOptions,
            )
        }
            .distinctUntilChanged()
            .flatMapLatest { parameters ->
                eventTracker.track(
                    analyticsEvent("myshop-wow_items_promotion-editor-productstep", "search"),
                )

                // Each distinct parameter set logs one search analytics event. It then gets a new
                // pair of flows from the use case: one for paging data and one for the total
                // count.
                val (pagingDataFlow, resultCountFlow) = getPromotionProductListingUseCase(
                    filterParams = parameters,
                )

                // The total row count arrives separately from the paging data.
                productCountJob?.cancel()
                // The previous count collector is cancelled first, so only the newest listing
                // updates productCount. Null totals are skipped, so the header keeps the last
                // known count until a real total arrives.
                productCountJob = viewModelScope.launch {
                    resultCountFlow.collect { total ->
                        if (total != null) productCountState.value = total
                    }
                }

                // flatMapLatest switches to this newest paging flow. cachedIn then keeps the
                // loaded pages in viewModelScope so they can be shared across collectors.
                pagingDataFlow
            }
            .cachedIn(viewModelScope)

    /**
     * There is no replay and no buffer. An emit with no subscriber is dropped, and with
     * subscribers it suspends until each has received the value.
     */
    private val submitEvents = MutableSharedFlow<Result<SubmitOutcome>>()
    /** One-shot signal driving the screen's navigate-on-Success effect. */
    val submitResults: SharedFlow<Result<SubmitOutcome>> = submitEvents.asSharedFlow()

    /** Adds the id to [selectedTimeSlots], or removes it if already present. */
    fun toggleTimeSlot(id: Long) {
        // Toggling the same id twice leaves the map as it was. For example, toggling 7 adds it and
        // toggling 7 again removes it.
        if (selectedTimeSlots.containsKey(id)) {
            selectedTimeSlots.remove(id)
        } else {
            selectedTimeSlots[id] = Unit
        }
    }

    /**
     * Validates the promotion name, start date and time slot, writes the errors
     * into the form and returns whether none were found. The start date must lie
     * between today and 30 days from today.
     */
    suspend fun validatePromotionInfo(): Boolean {
        // Errors are gathered per attribute and then written in one call, so the form receives the
        // full set at once.
        val formState = promotionFormResult.value.requireForm()
        // A linked map keeps insertion order: name, then start date, then time slot.
        val errors = linkedMapOf<PromotionField.PromotionAttribute, MutableList<ErrorCode>>()

        val nameErrors = mutableListOf<ErrorCode>()
        val name = formState.promotion.name
        // Bounds are inclusive. A single-character name fails the length check, two and one
        // hundred characters pass, and one hundred and one fails. A blank name reports only the
        // blank error.
        if (name.isBlank()) {
            nameErrors += ErrorCode.CODE_15010
            errors[PromotionField.PromotionAttribute.NameAttribute] = nameErrors
        } else if (name.length !in 2..100) {
            nameErrors += ErrorCode.CODE_15011
            errors[PromotionField.PromotionAttribute.NameAttribute] = nameErrors
        }

        val scheduleState = formState.scheduleState
        val startDateErrors = mutableListOf<ErrorCode>()
        // A missing schedule date adds Required and skips the range check.
        if (scheduleState == null) {
            startDateErrors += ErrorCode.Required
            errors[PromotionField.PromotionAttribute.StartDateAttribute] = startDateErrors
        } else {
            // Both ends are inclusive, so today and today plus 30 days are valid, while yesterday
            // or today plus 31 days add PromotionStartDateInvalid.
            val min = LocalDate.now()
            val max = LocalDate.now().plusDays(30)
            if (scheduleState.isBefore(min) || scheduleState.isAfter(max)) {
                startDateErrors += ErrorCode.PromotionStartDateInvalid
            }
            // The start date key is written even when its list is empty. The returned check below
            // treats an empty list as no error.
            errors[PromotionField.PromotionAttribute.StartDateAttribute] = startDateErrors
        }

        val timeSlotErrors = mutableListOf<ErrorCode>()
        val selection = formState.selection
        // When a slot is selected but no schedule date is set, no time slot key is added at all,
        // because the conflict lookup needs a date.
        if (selection == null) {
            timeSlotErrors += ErrorCode.PromotionTimeSlotRequired
            errors[PromotionField.PromotionAttribute.TimeSlotAttribute] = timeSlotErrors
        } else if (scheduleState != null) {
            val excluded = listOfNotNull(promotionId)
            // The same conflict lookup as availableTimeSlots is called directly here, so
            // validation checks against fresh data rather than the cached bus.
            val conflictMap = getWelmeTiaSchedulingConflictsUseCase(
                scheduleDate = scheduleState,
                excludedPromotionIds = excluded.ifEmpty { null },
            ).readNullableResult()
            // The selected slot is the key into the map. If no map could be read, or the slot has
            // no entry, no slot error is added.
            val conflictError = conflictMap?.get(selection)
            when (conflictError) {
                null -> Unit
                TimeSlotError.TimeSlotInThePast ->
                    timeSlotErrors += ErrorCode.PromotionTimeSlotInThePast
                TimeSlotError.TimeSlotAlreadyHaveActivePromotion ->
                    timeSlotErrors += ErrorCode.PromotionTimeSlotScheduleConflict
            }
            errors[PromotionField.PromotionAttribute.TimeSlotAttribute] = timeSlotErrors
        }

        formState.errorManager.replaceTopLevelErrors(errors)
        // Returns true only when every collected list is empty, and also when no key was added at
        // all.
        return errors.values.all { it.isEmpty() }
    }

    /**
     * Creates or updates the promotion depending on the form mode and emits the
     * outcome via [submitEvents]. Field validation errors are written into the form.
     */
    fun submit() {
        // Runs asynchronously in viewModelScope and returns at once. Progress and the outcome
        // arrive only through submitResults.
        viewModelScope.launch {
            val formState = promotionFormResult.value.requireForm()
            // Earlier errors are cleared before the request, so only errors from this attempt
            // remain on the form.
            formState.errorManager.clear()
            submitEvents.emit(Result.Loading)

            val request = formState.toPromotionRequest()
            // Duplicate and Create both create a new promotion; only Edit updates the existing
            // one.
            val result = when (formState.mode) {
                FormState.Mode.Duplicate,
                FormState.Mode.Create,
                -> createWelmeTiaPromotionUseCase.invoke(param = request)
                FormState.Mode.Edit -> updateWelmeTiaPromotionUseCase.invoke(param = request)
            }

            val outcome = when (result) {
                Result.Loading -> TODO()
                is Result.Success -> SubmitOutcome.Success
                is Result.Error -> {
                    // Throwables that are not PromotionException become null here and fall through
                    // to the final branch.
                    val ex = result.throwable as? PromotionException
                    if (ex is PromotionFieldValidationException) {
                        formState.errorManager.replaceTopLevelErrors(ex.topLevelFieldErrors)
                        formState.errorManager.replaceErrors(ex.discountFieldErrors)

                        for (line in ex.discountFieldErrors) {
                            selectedTimeSlots.remove(line.productSnapshotId)
                        }

                        // Lines rejected because the product is already in another promotion.
                        val conflictLines = ex.discountFieldErrors.filter {
                            it.errorMap[PromotionField.ProductAttribute.ProductSnapshotIdRule]
                                ?.contains(ErrorCode.CODE_15041) == true
                        }
                        // One line carrying the code is enough to report the product conflict. For
                        // example, three rejected lines with one conflict make one
                        // markScheduleConflict call and return
                        // ProductAlreadyInPromotionConflictError. With no conflicting line the
                        // outcome is FieldValidationError.
                        if (conflictLines.isNotEmpty()) {
                            for (conflict in conflictLines) {
                                formState.markScheduleConflict(
                                    conflict.productId,
                                    conflict.productSnapshotId,
                                )
                            }
                            SubmitOutcome.ProductAlreadyInPromotionConflictError
                        } else {
                            SubmitOutcome.FieldValidationError
                        }
                    } else if (ex is PromotionTimeSlotConflictException) {
                        // A slot conflict changes no form errors; only the outcome tells the
                        // screen.
                        SubmitOutcome.PromotionTimeSlotConflictError
                    } else {
                        // Any other failure is forwarded as Result.Error, and the early return
                        // skips the Success emission below.
                        submitEvents.emit(Result.Error(result.throwable))
                        return@launch
                    }
                }
            }
            // Rejected submissions classified above still arrive as Result.Success, with the
            // outcome telling them apart.
            submitEvents.emit(Result.Success(outcome))
        }
    }
}
