package app.notification.db

import androidx.paging.PagingSource
import notification.model.Notification
import notification.model.ReadStatus

/** Room access to the notifications table; NotificationDaoImpl implements it. */
interface NotificationDao {
    suspend fun insertAll(notifications: List<Notification>)

    suspend fun insert(notification: Notification)

    suspend fun updateStatusById(id: String, status: ReadStatus)

    suspend fun updateStatusByRenviZoId(renviZoId: String, status: ReadStatus)

    suspend fun deleteAll()

    /** RenviZoDatabase.removeAll clears every table under this name. */
    suspend fun clearAll() = deleteAll()

    fun pagingByRenviZoId(renviZoId: String): PagingSource<Int, Notification>

    suspend fun deleteByRenviZoId(renviZoId: String)
}
