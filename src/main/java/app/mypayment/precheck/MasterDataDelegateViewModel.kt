/*
 * Serves as the shared view-model base for a payment verification form: it loads the account role
 * and the maintenance info right away, holds back the master data until both have settled, and
 * runs verification document uploads. Each use case result passes through the logging extension
 * into a RefreshableStateFlowDataBus or a StateFlow that callers collect. An upload starts in
 * enqueueDocumentUpload, which resolves the file's name and size off the main thread and checks
 * the size limit. It then hands the job to the scheduler, whose onUpload calls the upload use case
 * and writes every progression back into the job's slot.
 */
package app.mypayment.precheck

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.common2.FileUploadScheduler
import app.common2.UploadProgression
import app.common2.resolveFileMetadataAsync
import app.data.bus.RefreshableStateFlowDataBus
import app.domain.account.GetAccountUseCase
import app.mypayment.R
import app.mypayment.form.DocumentUploadSlot
import app.mypayment.usecase.GetMyPaymentFormMaintenanceInfoUseCase
import app.mypayment.usecase.GetPayoutBankListUseCase
import app.mypayment.usecase.GetRecommendedShopCategoryUseCase
import app.mypayment.usecase.GetShopCategoryListUseCase
import app.mypayment.usecase.UploadVerificationDocumentUseCase
import app.shop.GetShopInfoUseCase
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.mapData
import com.linecorp.renvizo.core.common.result.toResultFlow
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentDocumentFileSizeExceededException
import com.linecorp.renvizo.core.model.mypayment.form.shared.Document
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Subclasses inherit the shared buses and the upload pipeline; channelId is wrapped in a fresh
 * ChannelId for each use case call.
 */
sealed class BaseVerificationViewModel(
    application: Application,
    channelId: String,
    protected val getAccountUseCase: GetAccountUseCase,
    protected val getMyPaymentFormMaintenanceInfoUseCase: GetMyPaymentFormMaintenanceInfoUseCase,
    protected val getShopCategoryListUseCase: GetShopCategoryListUseCase,
    protected val getPayoutBankListUseCase: GetPayoutBankListUseCase,
    protected val uploadVerificationDocumentUseCase: UploadVerificationDocumentUseCase,
    protected val getRecommendedShopCategoryUseCase: GetRecommendedShopCategoryUseCase,
    protected val getShopInfoUseCase: GetShopInfoUseCase,
) : AndroidViewModel(application) {
    companion object {
        /**
         * Passes every Result through unchanged and only adds logging: one line when collection
         * starts, then one per emission by variant, with the throwable attached for Error.
         */
        private fun <T> Flow<Result<T>>.log(subject: String): Flow<Result<T>> =
            onStart { Logger.debug("0\ufe0f\u20e3 Getting $subject...") }
                .onEach { result ->
                    when (result) {
                        Result.Loading -> Logger.debug("\ud83c\udfc3\ud83c\udffb Fetching $subject...")
                        is Result.Success -> Logger.debug("\u2705 Successfully retrieved $subject!")
                        is Result.Error -> Logger.error(result.throwable, "\ud83d\uded1 Failed to retrieve $subject")
                    }
                }
    }

    /**
     * Read from a string resource and parsed once, on first access; later reads return the same
     * Uri.
     */
    val resourceUri: Uri by lazy {
        val resourceId = getApplication<Application>().getString(R.string.resource_uri)
        Uri.parse(resourceId)
    }

    /**
     * Emits a single Result from the account load, with mapData turning a successful account into
     * its role.
     */
    val accountRole =
        RefreshableStateFlowDataBus(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            block = {
                flow { emit(getAccountUseCase.loadAccount(ChannelId(channelId)).mapData { it.role }) }
                    .log(subject = "Account role")
            }
        )

    val maintenanceState =
        RefreshableStateFlowDataBus(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            block = {
                flow { emit(getMyPaymentFormMaintenanceInfoUseCase.getMaintenanceInfo(ChannelId(channelId))) }.log(
                    subject = "Maintenance state",
                )
            },
        )

    /**
     * Any non-Loading value ends the wait, so an Error releases the gated loads just as a Success
     * does.
     */
    protected suspend fun awaitMaintenanceCheck() {
        maintenanceState.first { it !is Result.Loading }
    }

    /**
     * Same rule as the maintenance wait: the first Success or Error resumes the caller.
     */
    protected suspend fun awaitRoleCheck() {
        accountRole.first { it !is Result.Loading }
    }

    // The master data below is only loaded once the maintenance state and the account role are known.
    protected val recommendedShopCategory =
        flow {
            // Both waits run as separate jobs in viewModelScope and joinAll returns only after
            // both finish, so neither check can be skipped whatever order they settle in.
            listOf(
                viewModelScope.launch { awaitMaintenanceCheck() },
                viewModelScope.launch { awaitRoleCheck() },
            ).joinAll()

            // Forwards every emission of the use case flow. With SharingStarted.Lazily the
            // upstream starts at the first subscriber, and until then the state reads Loading.
            emitAll(
                getRecommendedShopCategoryUseCase.getRecommendedShopCategory(ChannelId(channelId)).log("Recommended shop category")
            )
        }.stateIn(viewModelScope, SharingStarted.Lazily, Result.Loading)

    /**
     * The gate runs inside block, so the use case is not called until both checks have settled.
     */
    val shopInfo =
        RefreshableStateFlowDataBus(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            block = {
                listOf(
                    viewModelScope.launch { awaitMaintenanceCheck() },
                    viewModelScope.launch { awaitRoleCheck() },
                ).joinAll()

                getShopInfoUseCase(ChannelId(channelId), true).log(
                    subject = "shop info",
                )
            },
        )

    /**
     * Gated the same way as shopInfo.
     */
    val shopCategories =
        RefreshableStateFlowDataBus(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            block = {
                listOf(
                    viewModelScope.launch { awaitMaintenanceCheck() },
                    viewModelScope.launch { awaitRoleCheck() },
                ).joinAll()

                getShopCategoryListUseCase(ChannelId(channelId)).log(
                    subject = "shop category list",
                )
            },
        )

    /**
     * Gated the same way; the bank list is requested only after both checks settle.
     */
    val payoutBanks =
        RefreshableStateFlowDataBus(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            block = {
                listOf(
                    viewModelScope.launch { awaitMaintenanceCheck() },
                    viewModelScope.launch { awaitRoleCheck() },
                ).joinAll()

                getPayoutBankListUseCase.getPayoutBankList(ChannelId(channelId)).log(
                    subject = "payout bank list",
                )
            },
        )

    /**
     * Lazily started, so collection of the category bus through this state begins with its first
     * subscriber, and the state reads Loading until then.
     */
    val shopCategoriesState =
        shopCategories
            .toResultFlow()
            .stateIn(viewModelScope, SharingStarted.Lazily, Result.Loading)

    /**
     * onUpload turns one job into a flow of progressions, and onUploadResult stores each of them
     * on that job's slot.
     */
    private val documentUploadScheduler =
        FileUploadScheduler<DocumentUploadSlot>(
            coroutineScope = viewModelScope,
            onUpload = { job ->
                flow {
                    // Progress is set to 0.1 before the network call; an Error reports the same
                    // 0.1 as its last progress.
                    emit(UploadProgression.Loading(0.1f))

                    // The slot's type is passed as the endpoint, so the slot decides where the
                    // file is sent.
                    val data = uploadVerificationDocumentUseCase(
                        fileUri = job.fileUri,
                        endpoint = job.metadata.type,
                    )

                    when (data) {
                        is Result.Success -> {
                            // The returned id is stored on the slot before Success is emitted, so
                            // whoever sees Success can already read the id.
                            job.metadata.updateContentId(data.data.id)
                            emit(UploadProgression.Success(data.data.url))
                        }
                        is Result.Error -> emit(UploadProgression.Error(data.throwable, 0.1f))
                        // A Loading result leaves the flow at 0.1 and ends it without Success or
                        // Error.
                        Result.Loading -> emit(UploadProgression.Loading(0.1f))
                    }
                }
            },
            onUploadResult = { job, state ->
                job.metadata.setProgression(state)
            },
        )

    /**
     * The slot's scheduled upload is cancelled first and only then is the slot reset.
     */
    fun releaseSlot(slot: DocumentUploadSlot) {
        documentUploadScheduler.cancel(slot)
        slot.reset()
    }

    fun enqueueDocumentUpload(job: FileUploadScheduler.Job<DocumentUploadSlot>) {
        // Resolving metadata from the Uri runs on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            val context: Context = getApplication<Application>()
            // runCatching catches any exception thrown while resolving, and that exception is
            // reported as an upload error.
            runCatching { job.fileUri.resolveFileMetadataAsync(getApplication<Application>()) }
                .onFailure { e ->
                    Logger.error(e, "❌ Failed to resolve document file's metadata.")
                    // Progress 0 marks a failure before any upload started; the slot and the
                    // optional handler receive the same error.
                    val error = UploadProgression.Error(throwable = e, lastProgress = 0f)
                    job.metadata.setProgression(error)
                    job.handler?.handle(error)
                }
                .onSuccess {
                    // A null result means both the name and the size are unknown.
                    val (name, size) = it ?: Pair(null, null)
                    val safeName = name ?: context.getString(R.string.default_document_file_name)
                    // The slot records the file before the size check, so a rejected file still
                    // shows its name and size.
                    job.metadata.startUpload(
                        fileUri = job.fileUri,
                        name = safeName,
                        size = size,
                    )

                    // An unknown size passes. With maxFileSize M, a file of M bytes is accepted
                    // and one of M + 1 is rejected.
                    if (size != null && size > Document.maxFileSize) {
                        val error = UploadProgression.Error(
                            throwable = MyPaymentDocumentFileSizeExceededException,
                            lastProgress = 0f,
                        )
                        job.metadata.setProgression(error)
                        job.handler?.handle(error)
                        // Leaves the coroutine so an oversized file is never submitted.
                        return@launch
                    }

                    // Reached only when the metadata resolved and the size is unknown or within
                    // the limit.
                    documentUploadScheduler.submit(job)
                }
        }
    }
}
