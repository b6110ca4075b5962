/*
 * Receives Firebase Cloud Messaging data messages and new registration tokens. Each non-empty data
 * payload passes a per-channel consent check and is then routed by its "type" value. Thread
 * messages are parsed, written to local thread and message storage, and then posted as a chat
 * notification. Global updates are handed to a dispatcher. Work that suspends runs in coroutines
 * on the service's own scope, and dependencies are injected by Koin on first access.
 */
package com.linecorp.renvizo.pushnotification.service

import app.di9.EncryptedPreferenceStore
import app.chat.usecase.UpdateMessageLocalUseCase
import app.domain.account.ApplyDeviceTokenActionUseCase
import app.lifecycle.ActivityStateTracker
import logging.Logger
import app.storage.SharedPrefName
import thread.ThreadRepository
import com.linecorp.renvizo.admin.data.model.AcceptConsentHistoryDataModel
import com.linecorp.renvizo.chat.domain.model.UpdateMessageDomainModel
import com.linecorp.renvizo.core.model.settings.DeviceTokenAction
import com.linecorp.renvizo.pushnotification.domain.model.FirebaseChatNotification
import com.linecorp.renvizo.pushnotification.domain.model.FirebaseGlobalNotification
import com.linecorp.renvizo.thread.domain.model.UpsertLocalThreadDomainModel
import com.google.firebase.messaging.RemoteMessage
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import pushnotification.presentation.ChatNotificationManager
import pushnotification.presentation.GlobalNotificationDispatcher
import java.security.GeneralSecurityException

/** Handles received messages and new tokens */
class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService(), CoroutineScope {

  private val threadRepository: ThreadRepository by inject()

  private val eventSender: ChatNotificationManager by inject()

  // lazy create handler
  private val globalNotificationHandler: GlobalNotificationDispatcher by inject()

  private val updateMessageUseCase: UpdateMessageLocalUseCase by inject()

  private val deviceTokenUseCase: ApplyDeviceTokenActionUseCase by inject()

  private val moshi: Moshi by inject()

  private val consentRepository: ActivityStateTracker by inject()

  /**
   * Every coroutine launched here starts on the main thread, so any blocking work has to happen
   * inside the suspending calls.
   */
  override val coroutineContext: CoroutineContext
    get() = Dispatchers.Main

    /**
     * The payload must contain "channelId" and "type", because a missing key throws
     * NullPointerException. A type matching neither branch is silently ignored. If parsing fails,
     * the error is logged and the method returns early, so nothing is stored or posted.
     */
    private fun handleNotification(data: Map<String, String>) {
      val channelId = data["channelId"]!!
      if (!isConsentAccepted(channelId)) {
        return
      }

      when (data["type"]!!) {
          "CreateThread", "UpdateThread" -> {
          val notification = try {
            FirebaseChatNotification.fromMap(data, moshi)
          } catch (e: Exception) {
            Logger.instance.error(
              e,
              "[pushNotification]: Unable to parse chat notification json from notification payload. data=$data"
            )
            return
          }
          launch {
            val upsertThreadModel = UpsertLocalThreadDomainModel.toUpsertThreadModel(notification)

            // getThread fails when the thread is not stored locally yet
            val threadExists = try {
              threadRepository.getThread(notification.threadId)
              true
            } catch (e: Exception) {
              false
            }

            // For a known thread, only the unread count is refreshed. If that update throws, the
            // flag stays false and the full upsert below runs instead.
            val threadUpsertedFromMessage = if (threadExists) {
              try {
                Logger.instance.log("Thread ${notification.threadId} as mentioned in an incoming Firebase Message is already exist!")
                threadRepository.updateUnreadCount(notification.threadId, upsertThreadModel.unreadCount)
                true
              } catch (e: Exception) {
                false
              }
            } else {
              false
            }

            if(!threadUpsertedFromMessage) {
              Logger.instance.log("Inferring and saving thread (${notification.threadId}) from the Firebase Message")
              threadRepository.upsertThread(upsertThreadModel)
            }

            // This runs after the thread step, so the thread has already been updated or upserted
            // before the message is written.
            updateMessageUseCase.execute(
              UpdateMessageDomainModel.toUpdateMessageDomainModel(
                notification
              )
            )


            // The notification is posted for every parsed thread message, with both flags set to
            // false.
            eventSender.postNotification(
              ChatNotificationManager.ChatMessageNotificationData.fromFirebaseNotification(
                notification,
                false,
                isSilent = false
              )
            )
          }
        }
        "GlobalNotificationUpdate" -> {
          val notification = try {
            FirebaseGlobalNotification.fromMap(data, moshi)
          } catch (e: Exception) {
            Logger.instance.error(
              e,
              "[pushNotification]: Unable to parse global notification json from notification payload. data=$data"
            )
            return
          }
          globalNotificationHandler.handleUpdate(notification.data)
        }
      }
    }

    /**
     * Reads a JSON list of consent history from encrypted preferences; a SecurityException or a
     * blank value yields an empty list. The message is allowed when the channel is blank, the
     * history is empty or the app is not in the foreground. Otherwise the first entry with a
     * matching channelId decides through isAcceptConsentOnce, and an unmatched channel is allowed.
     * For example, in the foreground with history [channel "a" whose isAcceptConsentOnce is
     * false], channel "a" returns false and is dropped, while channel "b" returns true.
     */
    private fun isConsentAccepted(channelId: String): Boolean {
      val sharedPref =
        EncryptedPreferenceStore(applicationContext, SharedPrefName.CONSENT_SHARED_PREF.prefName)
      val consentData =  try {
        val json = sharedPref.preferences.getString("key_accept_consent_history", "")
        if (!json.isNullOrBlank()) {
          val type = Types.newParameterizedType(List::class.java, AcceptConsentHistoryDataModel::class.java)
          sharedPref.moshi.adapter<List<AcceptConsentHistoryDataModel>>(type).fromJson(json) ?: listOf()
        } else {
          listOf()
        }
      } catch (ex: SecurityException) {
        listOf()
      }.toList()

      return if(channelId.isBlank() || consentData.isEmpty() || !consentRepository.isForeground()) {
        true
      } else {
        val data = consentData.firstOrNull { it.channelId.equals(channelId) }
        return data?.isAcceptConsentOnce() ?: true
      }
    }

    /**
     * Only the data map is processed. A message carrying just a notification part is logged and
     * then ignored.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
      Logger.instance.log("From: ${remoteMessage.from}")

      // check if the message contains data payload.
      val messageData = remoteMessage.data
      if (messageData.isNotEmpty()) {
        Logger.instance.log("Message data payload: ${remoteMessage.data}")
        handleNotification(messageData)
      }
    }

    /**
     * The token string is only logged as received; the Register action is applied in a coroutine
     * without being passed the token.
     */
    override fun onNewToken(token: String) {
      Logger.instance.log("Received a new token")
      launch {
        deviceTokenUseCase.apply(DeviceTokenAction.Register)
      }
    }

    companion object
  }
