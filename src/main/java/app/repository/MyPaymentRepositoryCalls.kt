/*
 * Renames OnboardingApi calls and Json's decode and encode as extension functions that pass their
 * arguments straight through, so the MyPayment repository can use its own names. They add no
 * logic, so results and failures are those of the wrapped calls.
 */
package app.repository

import app.onboarding.api.OnboardingApi
import com.linecorp.renvizo.core.model.onboarding.form.draft.FormDraftKey
import com.linecorp.renvizo.core.network.model.mypayment.form.MyPaymentCynoRexPayload
import com.linecorp.renvizo.core.network.model.mypayment.form.MyPaymentIndividualFormPayload
import com.linecorp.renvizo.core.network.model.onboarding.form.draft.FormDraftRequest
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

/** The onboarding API's calls under the names that the MyPayment repository calls them by. */
internal suspend fun OnboardingApi.getShopCategoryList(channelId: String) = getMccDocs(channelId)

/**
 * Reads the stored draft for the channel under the draft key.
 */
internal suspend fun OnboardingApi.getFormDraft(channelId: String, draftKey: FormDraftKey) = getDraft(channelId, draftKey)

/**
 * Stores the request under the same channel and key that getFormDraft reads.
 */
internal suspend fun OnboardingApi.saveFormDraft(channelId: String, draftKey: FormDraftKey, request: FormDraftRequest) =
    updateDraft(channelId, draftKey, request)

/**
 * Submits the individual form payload for the channel.
 */
internal suspend fun OnboardingApi.createIndividualForm(channelId: String, request: MyPaymentIndividualFormPayload) =
    submitNpmIndividualForm(channelId, request)

/**
 * Submits the CynoRex payload for the channel.
 */
internal suspend fun OnboardingApi.createCynoRex(channelId: String, request: MyPaymentCynoRexPayload) = submitNpmCynoRex(channelId, request)

/** kotlinx.serialization's Json decode and encode under the short names that the repository's cache lambdas call. */
internal fun <T> Json.b(deserializer: DeserializationStrategy<T>, string: String): T = decodeFromString(deserializer, string)

/**
 * The encode counterpart of b: a value written by c is read back by b with the matching
 * serializer.
 */
internal fun <T> Json.c(serializer: SerializationStrategy<T>, value: T): String = encodeToString(serializer, value)
