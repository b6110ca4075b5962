/*
 * Carries a notification detail's id, title, channel, URL, referrer and flags between screens as a
 * hand-written Parcelable. writeToParcel and createFromParcel must keep the same field order, so
 * adding a field means changing both in step. Two invoke overloads on the companion build inputs
 * for push-opened and listed notifications.
 */
package com.linecorp.renvizo.globalnotification.presentation.notificationdetail

import android.os.Parcel
import android.os.Parcelable
import com.linecorp.renvizo.common.Referrer
import xg.c_2

data class NotificationDetailWebInput(
    @c_2("id") val id: String,
    @c_2("title") val title: String,
    @c_2("channelId") val channelId: String,
    @c_2("mobileUrl") val mobileUrl: String,
    @c_2("referrer") val referrer: Referrer,
    @c_2("isUnread") val isUnread: Boolean,
    @c_2("isPushNotification") val isPushNotification: Boolean = false,
    @c_2("isOnCreateAccount") val isOnCreateAccount: Boolean = false,
) : Parcelable {

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR :
        Parcelable.Creator<NotificationDetailWebInput> {

        /**
         * Each `!!` throws if a string is null, and Referrer.valueOf throws for a name that no
         * enum constant has.
         */
        override fun createFromParcel(parcel: Parcel) = NotificationDetailWebInput(
            id = parcel.readString()!!,
            title = parcel.readString()!!,
            channelId = parcel.readString()!!,
            mobileUrl = parcel.readString()!!,
            referrer = Referrer.valueOf(parcel.readString()!!),
            isUnread = parcel.readInt() != 0,
            isPushNotification = parcel.readInt() != 0,
            isOnCreateAccount = parcel.readInt() != 0,
        )

        /**
         * Allocates an array of nulls of the requested size.
         */
        override fun newArray(size: Int) = arrayOfNulls<NotificationDetailWebInput?>(size)

        /** A pushed notification's detail (GlobalNotificationDispatcher): unread, opening its private URL. */
        operator fun invoke(
            notificationId: String, notificationTitle: String, renviZoChannelId: String, url: String, referrer: Referrer,
            mustUsePrivateUrl: Boolean, allowWebViewSafeMode: Boolean, isCreateAccountActivityOnTop: Boolean,
        ) = NotificationDetailWebInput(notificationId, notificationTitle, renviZoChannelId, url, referrer, true, true, isCreateAccountActivityOnTop)

        /** A listed notification's detail (NotificationListFragment): an unread one is marked read as it opens. */
        operator fun invoke(notificationId: String, title: String, renviZoId: String, url: String, referrer: Referrer, autoAcceptConsent: Boolean) =
            NotificationDetailWebInput(notificationId, title, renviZoId, url, referrer, isUnread = autoAcceptConsent)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(channelId)
        out.writeString(mobileUrl)
        // The referrer is stored by enum name, so renaming a constant breaks reading values
        // parcelled under the old name.
        out.writeString(referrer.name)
        // Booleans are written as 1 or 0 and read back with `!= 0`, so any nonzero value counts as
        // true.
        out.writeInt(if (isUnread) 1 else 0)
        out.writeInt(if (isPushNotification) 1 else 0)
        out.writeInt(if (isOnCreateAccount) 1 else 0)
    }
}
