/*
 * Writes the app's database file at version 1 with the raw SQLite helper, then has Koin build the
 * app's database over it, so that opening runs the migrations on existing rows and tables. The
 * order matters: the file is written and closed first, the held instance is cleared by reflection
 * so no database object opened earlier is reused, and only then is the database fetched. The
 * assertions read back the inserted thread through the DAOs and save into a table that version 1
 * lacked.
 */
package database

import android.app.Application
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import app.quickreply.QuickReplyEntity
import com.linecorp.renvizo.common.database.RenviZoDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.Instant
import spam.detection.SpamMode

@RunWith(RobolectricTestRunner::class)
class DatabaseMigrationTest {
    /**
     * Robolectric's application context; the helper below writes the file in that context's
     * database directory.
     */
    private val application = ApplicationProvider.getApplicationContext<Application>()

    /** The app's database file as version 1 left it: the tables that the migrations go on from. */
    private fun writeVersion1(vararg statements: String) {
        // The name has to be the file that RenviZoDatabase opens, or the migrations would never
        // see these tables.
        val config = SupportSQLiteOpenHelper.Configuration.builder(application).name("renvizo_db")
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) = statements.forEach(db::execSQL)
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            }).build()
        // Reading writableDatabase creates the file and runs onCreate. close releases it before
        // the app's own helper opens the same file.
        FrameworkSQLiteOpenHelperFactory().create(config).apply { writableDatabase; close() }
    }

    @Test
    fun aVersion1DatabaseOpensMigratedToTheCurrentVersion() = runBlocking {
        // The single thread row holds tags as the JSON text ["vip"], channel c1 and unreadCount 2,
        // which are the values the assertions trace.
        writeVersion1(
            "CREATE TABLE `threads` (`threadId` TEXT NOT NULL, `pictureUrl` TEXT NOT NULL, `displayName` TEXT NOT NULL, `lastMessage` TEXT NOT NULL, `lastMessageType` TEXT NOT NULL, `lastMessageSender` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `userId` TEXT NOT NULL, `userStatus` TEXT NOT NULL, `userReadAt` INTEGER NOT NULL, `tags` TEXT NOT NULL, `channelId` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `unreadCount` INTEGER NOT NULL, PRIMARY KEY(`threadId`))",
            "CREATE TABLE `messages` (`messageId` TEXT NOT NULL, `threadId` TEXT NOT NULL, `type` TEXT, `text` TEXT, `originalContentUrl` TEXT, `previewImageUrl` TEXT, `flexContent` TEXT, `packageId` TEXT, `stickerId` TEXT, `sender` TEXT NOT NULL, `senderType` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `sendingStatus` TEXT NOT NULL, `uploadProgress` REAL, `isUserRead` INTEGER NOT NULL, PRIMARY KEY(`messageId`))",
            "CREATE INDEX `index_messages_threadId_timestamp` ON `messages` (`threadId`, `timestamp`)",
            "CREATE TABLE `notifications` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `category` TEXT NOT NULL, `url` TEXT NOT NULL, `mobileUrl` TEXT NOT NULL, `status` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `icon` TEXT NOT NULL, `renviZoId` TEXT NOT NULL, `source` TEXT NOT NULL, `timeDiff` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE INDEX `index_notifications_source_createdAt` ON `notifications` (`source`, `createdAt`)",
            "CREATE TABLE `thread_meta` (`threadId` TEXT NOT NULL PRIMARY KEY)",
            "CREATE TABLE `accounts` (`channelId` TEXT NOT NULL PRIMARY KEY)",
            "INSERT INTO threads VALUES ('t1', 'https://p', 'Somchai', 'hello', 'text', 'user', 1700000000000, 'u1', 'active', 0, '[\"vip\"]', 'c1', 0, 2)",
        )
        // The app's one instance of the process is made anew, from the file above.
        RenviZoDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)

        // Koin resolves the database here; this is the first open after the reset, so the
        // migrations run on the file written above.
        val database = get<RenviZoDatabase>(RenviZoDatabase::class.java)
        // The !! fails the test if the migration lost row t1.
        val thread = database.getLogDao().findThreadById("t1")!!

        // Tags written as JSON text come back parsed into a one-element list.
        assertEquals(listOf("vip"), thread.tags)
        // The version 1 threads table has no category column, so this value comes from what the
        // migrations give existing rows.
        assertEquals(SpamMode.Default, thread.category)
        // first() takes the flow's first emission: the count of 2 stored on the one unread thread
        // of channel c1.
        assertEquals(2, database.getLogDao().observeUnreadCount("c1", SpamMode.Default).first())
        // A table that a migration added takes rows.
        database.getMessageDao().saveMessages(listOf(QuickReplyEntity(7, "Thanks!", Instant.EPOCH, "c1")))
        assertEquals(listOf("Thanks!"), database.getMessageDao().getMessages("c1").first().map { it.getText() })
    }
}
