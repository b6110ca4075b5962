/*
 * Fetches and accepts RalnoRio consents through RalnoRioApi. The three fetch methods follow one
 * pattern: an HTTP 204 or a NullPointerException becomes Success(null), any other failure becomes
 * Error, and present data is mapped with toRalnoRio. acceptConsent instead maps outcomes onto
 * ConsentStatus values and logs failures with Timber.
 */
package app.repository

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.ralnorio.RalnoRio
import com.linecorp.renvizo.core.network.model.ralnorio.RalnoRioResponse
import ralnorio.RalnoRioApi
import timber.log.Timber

/**
 * Wraps RalnoRioApi so that thrown errors come back as Result values instead of propagating
 * to callers.
 */
class RalnoRioRepositoryImpl(
    private val service: RalnoRioApi,
) : RalnoRioRepository {

    override suspend fun getConsent(
        channelId: String,
        type: RalnoRio.Type,
    ): Result<RalnoRio?> {
        // The early returns in the catch blocks skip the mapping below, so only the null paths
        // fall through to Success(null).
        val response: RalnoRioResponse? = try {
            service.fetchConsent(channelId, type)
        } catch (e: retrofit2.HttpException) {
            if (e.code() == 204) {
                // No Content
                null
            } else {
                return Result.Error(e)
            }
        } catch (e: NullPointerException) {
            null
        } catch (e: Exception) {
            return Result.Error(e)
        }

        // Example: a 204 leaves response null, so the result is Success(null), not Error.
        return Result.Success(response?.data?.let { toRalnoRio(it) })
    }

    override suspend fun acceptConsent(
        channelId: String,
        type: RalnoRio.Type,
    ): Result<RalnoRio.ConsentStatus> = try {
        // Any normal return from updateConsent counts as Success; its response is not inspected.
        service.updateConsent(channelId, type)
        Result.Success(RalnoRio.ConsentStatus.Success)
    } catch (e: NullPointerException) {
        // Treated as already accepted
        Result.Success(RalnoRio.ConsentStatus.AlreadyAccepted)
    } catch (e: retrofit2.HttpException) {
        // Codes 200 and 204 arriving as HttpException still count as success. For example, a 204
        // yields AlreadyAccepted, while a 409 is logged and returned as Error.
        when (e.code()) {
            200 -> Result.Success(RalnoRio.ConsentStatus.Success)
            204 -> Result.Success(RalnoRio.ConsentStatus.AlreadyAccepted)
            else -> {
                Timber.e(e, "🛑 Failed to accept consent due to a HttpException")
                Result.Error(e)
            }
        }
    } catch (e: Exception) {
        // This catch sits last, so HttpException and NullPointerException reach their own handlers
        // first.
        Timber.e(e, "🛑 Failed to accept consent due to an Exception")
        Result.Error(e)
    }

    /**
     * Same steps as getConsent, calling the same fetchConsent endpoint.
     */
    override suspend fun getConsentByChannel(
        channelId: String,
        type: RalnoRio.Type,
    ): Result<RalnoRio?> {
        val response: RalnoRioResponse? = try {
            service.fetchConsent(channelId, type)
        } catch (e: retrofit2.HttpException) {
            if (e.code() == 204) {
                // No Content
                null
            } else {
                return Result.Error(e)
            }
        } catch (e: NullPointerException) {
            null
        } catch (e: Exception) {
            return Result.Error(e)
        }

        return Result.Success(response?.data?.let { toRalnoRio(it) })
    }

    /**
     * Same handling as getConsent, but it calls fetchAcceptedChannelDetail.
     */
    override suspend fun getAcceptedConsentByChannelId(
        channelId: String,
        type: RalnoRio.Type,
    ): Result<RalnoRio?> {
        val response: RalnoRioResponse? = try {
            service.fetchAcceptedChannelDetail(channelId, type)
        } catch (e: retrofit2.HttpException) {
            if (e.code() == 204) {
                // No Content
                null
            } else {
                return Result.Error(e)
            }
        } catch (e: NullPointerException) {
            null
        } catch (e: Exception) {
            return Result.Error(e)
        }

        return Result.Success(response?.data?.let { toRalnoRio(it) })
    }
}
