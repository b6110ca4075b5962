package thread.repository

import com.linecorp.renvizo.common.database.RenviZoDatabase

/** The thread DAO under the property name that the repository reads. */
internal val RenviZoDatabase.logDao get() = getLogDao()
