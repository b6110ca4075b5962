package mypayment

import app.mypayment.usecase.SaveMyPaymentFormDraftUseCase
import backend.StartRoutes
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.mypayment.form.SectionUpdate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.koin.java.KoinJavaComponent.getKoin
import settings.OnScreen

/** Keeps [form] as the test shop's MyPayment draft at the backend, through the app's own draft use case. */
internal fun saveTestShopDraft(form: SectionUpdate) {
    val saved = runBlocking { getKoin().get<SaveMyPaymentFormDraftUseCase>()(ChannelId(StartRoutes.TEST_CHANNEL), form) }
    assertTrue(saved.toString(), saved is Result.Success)
}

/** The texts of every window of the app (the form's, its dialogs'). */
internal fun start.StartRun.windowTexts(): List<String> = OnScreen.windows().flatMap { visibleTexts(it) }
