package sticker.panel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.bus.RefreshableFlowDataBus
import app.sticker.usecase.GetStickerPackagesUseCase
import app.sticker.usecase.SelectedStickerPackageIdUseCase
import app.sticker.usecase.UpdateRecentStickerPackageStickersUseCase
import app.sticker.usecase.UpdateStickerPackageIsSelectedUseCase
import com.linecorp.renvizo.chat.sticker.domain.model.Sticker
import com.linecorp.renvizo.chat.sticker.domain.model.StickerPackage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class StickerViewModel(
    savedStateHandle: SavedStateHandle,
    private val getStickerPackagesUseCase: GetStickerPackagesUseCase,
    private val updateStickerPackageIsSelectedUseCase: UpdateStickerPackageIsSelectedUseCase,
    private val updateRecentStickerPackageStickersUseCase: UpdateRecentStickerPackageStickersUseCase,
    getSelectedStickerPackageIdUseCase: SelectedStickerPackageIdUseCase,
) : ViewModel() {

    /**
     * Read once at construction; a missing key gives an empty id, which is still passed to both
     * use cases.
     */
    val channelId: String = savedStateHandle["channel_id"] ?: ""
    private val _stickerPackages =
        RefreshableFlowDataBus<List<StickerPackage>> {
            getStickerPackagesUseCase.getStickerPackages(channelId)
        }
    val stickerPackages: RefreshableFlowDataBus<List<StickerPackage>>
        get() = _stickerPackages
    /**
     * Evaluated during construction, so it must stay below channelId's initializer or it would
     * read an uninitialised value.
     */
    val selectedStickerPackageIdFlow =
        getSelectedStickerPackageIdUseCase.getSelectedStickerPackageId(channelId)

    /** The sticker picked in the panel (shown for a second tap that sends it); null when none is. */
    private val _selectedSticker = MutableStateFlow<Sticker?>(null)
    val selectedSticker = _selectedSticker.asStateFlow()

    fun pushStickerToRecentPackage(sticker: Sticker) {
        // Fire-and-forget: the update is cancelled if the ViewModel is cleared, and the caller
        // gets no result or error.
        viewModelScope.launch {
            updateRecentStickerPackageStickersUseCase(sticker.packageId, sticker.stickerId)
        }
    }

    fun selectSticker(sticker: Sticker?) {
        _selectedSticker.value = sticker
    }

    /** The same pick, under the name that the input's keyboard command clears it by. */
    fun setSelectedSticker(sticker: Sticker?) = selectSticker(sticker)

    /** The package that the panel's tab row shows, under the name that the chat's menu sets it by. */
    fun selectStickerPackage(packageId: String) = setSelectedStickerPackageId(packageId)

    fun setSelectedStickerPackageId(packageId: String) {
        viewModelScope.launch {
            updateStickerPackageIsSelectedUseCase(packageId)
        }
    }
}
