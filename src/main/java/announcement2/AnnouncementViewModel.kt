/*
 * Holds the single announcement shown in a modal, a user-toggled "do not show again" flag and an
 * optional bitmap, each exposed as a read-only StateFlow. refreshAnnouncements loads the list and
 * keeps only its first entry, mapped to a UI model. onDismiss reads that entry's id; when the id
 * is non-blank and the flag is set, it clears the flag, tracks an analytics event and persists the
 * opt-out. Every dismiss also records a timestamp. All use-case calls run in viewModelScope, so
 * they are cancelled when the view model is cleared.
 */
package announcement2

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.announcement.usecase.DoNotShowAgainUseCase
import app.announcement.usecase.GetAnnouncementsUseCase
import app.announcement.usecase.UpdateDismissTimestampUseCase
import app.di8.Result
import app.result.dataOrNull
import com.linecorp.renvizo.announcement.domain.model.toUiModel
import com.linecorp.renvizo.announcement.presentation.model.AnnouncementUiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AnnouncementViewModel(
    private val doNotShowAgainUseCase: DoNotShowAgainUseCase,
    private val eventTracker: AnalyticsTracker,
    private val updateDismissTimestampUseCase: UpdateDismissTimestampUseCase,
    private val getAnnouncementsUseCase: GetAnnouncementsUseCase,
) : ViewModel() {

    /**
     * Takes the opt-out use case's result; it is assigned through value inside viewModelScope,
     * whose coroutines run on the main dispatcher.
     */
    private val doNotShowResult = MutableLiveData<Result<Unit>>()

    private val mutableAnnouncement = MutableStateFlow<AnnouncementUiModel?>(null)
    val announcement: StateFlow<AnnouncementUiModel?> = mutableAnnouncement

    private val mutableDoNotShowFlag = MutableStateFlow(false)
    val doNotShowFlag: StateFlow<Boolean> = mutableDoNotShowFlag

    private val mutableBitmap = MutableStateFlow<Bitmap?>(null)
    val bitmap = mutableBitmap.asStateFlow()

    private fun markAsDoNotShowAgain(announcementId: String) =
        viewModelScope.launch {
            // The event is tracked only when an announcement is loaded and has a non-null name,
            // while the opt-out call below runs either way.
            announcement.value?.let { announcement ->
                announcement.name?.let { announcementName ->
                    eventTracker.track(
                        AnalyticsEvent.create(
                            eventCategory = "CRM_Modal",
                            eventName = "crm_modal_no_show",

                            "announcement_id" to announcementId,
                            "announcement_name" to announcementName
                        )
                    )
                }
            }
            val result = doNotShowAgainUseCase.execute(announcementId)
            doNotShowResult.value = result
        }

    fun onDismiss() {
        // With no announcement loaded, the id becomes empty, and the isBlank check below then
        // skips the opt-out.
        val announcementId = mutableAnnouncement.value?.id ?: ""

        //MARK: Update User Preference
        if (!announcementId.isBlank() && mutableDoNotShowFlag.value) {
            // Resetting the flag before launching the opt-out means a repeated onDismiss does not
            // send it a second time.
            mutableDoNotShowFlag.value = false
            markAsDoNotShowAgain(announcementId)
        }

        //MARK: Update Timestamp
        viewModelScope.launch {
            updateDismissTimestampUseCase.execute(Unit)
        }
    }

    fun setBitmap(bitmap: Bitmap) {
        mutableBitmap.value = bitmap
    }

    fun refreshAnnouncements() {
        viewModelScope.launch {
            // A failed result and an empty list both yield null, which clears the displayed
            // announcement.
            val updatedAnnouncements = getAnnouncementsUseCase.execute(Unit).dataOrNull?.firstOrNull()
            mutableAnnouncement.value = updatedAnnouncements?.toUiModel()
        }
    }

    fun toggleDoNotShowFlag() {
        mutableDoNotShowFlag.value = mutableDoNotShowFlag.value.not()
    }
}
