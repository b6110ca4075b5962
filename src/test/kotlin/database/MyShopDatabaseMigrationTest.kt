/*
 * Creates a version 1 "myshop-database" file by hand, with one account row and one coupon listing
 * row, and closes it before MyShopDatabase is fetched from Koin. Fetching the database opens that
 * file, so the migrations run over it. The test then checks the kept account fields, the values
 * the added columns give an old row, and that the coupon table comes out empty.
 */
package database

import android.app.Application
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import com.linecorp.renvizo.core.database.MyShopDatabase
import com.linecorp.renvizo.core.model.settings.PushNotificationSetting
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyShopDatabaseMigrationTest {
    @Test
    fun aVersion1DatabaseOpensMigratedToTheCurrentVersion() = runBlocking {
        // A version 1 file: accounts without the onboarding and push columns, a coupon listing in an
        // older form, and no other table.
        val config = SupportSQLiteOpenHelper.Configuration.builder(ApplicationProvider.getApplicationContext<Application>())
            .name("myshop-database")
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                // The account row is inserted without any onboarding or push column, so the values
                // asserted below can only come from the migrations.
                override fun onCreate(db: SupportSQLiteDatabase) = listOf(
                    "CREATE TABLE `accounts` (`channel_id` TEXT NOT NULL, `default_search_id` TEXT NOT NULL, `search_id` TEXT NOT NULL, `image_url` TEXT NOT NULL, `display_name` TEXT NOT NULL, `role` TEXT NOT NULL, `active_status` TEXT NOT NULL, PRIMARY KEY(`channel_id`))",
                    "INSERT INTO accounts VALUES ('c1', 's1', 's1', 'https://i', 'My Shop', 'Owner', 'Active')",
                    "CREATE TABLE `coupon_listing_items` (`generatedId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` TEXT NOT NULL, `id` TEXT NOT NULL)",
                    "INSERT INTO coupon_listing_items (channel_id, id) VALUES ('c1', 'old')",
                ).forEach(db::execSQL)
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            }).build()
        // Opening writableDatabase forces the file to be created at version 1. close releases it
        // for the app's helper.
        FrameworkSQLiteOpenHelperFactory().create(config).apply { writableDatabase; close() }

        val database = get<MyShopDatabase>(MyShopDatabase::class.java)
        // The !! fails the test if the account c1 did not survive the migration.
        val account = database.accountDao().getAccount("c1")!!

        assertEquals("My Shop", account.displayName)
        assertFalse(account.onboardingCompleted)
        // Both fields come from columns added after version 1, so these values are what the
        // migrations give a row that existed before.
        assertEquals(PushNotificationSetting.Enable, account.pushNotificationSetting)
        // The coupon listing's row lacked text that version 10 needs, so the listing starts empty.
        database.openHelper.readableDatabase.query("SELECT COUNT(*) FROM coupon_listing_items").use {
            // COUNT(*) returns exactly one row. The cursor starts before it, so moveToFirst is
            // needed before getInt(0).
            it.moveToFirst()
            assertEquals(0, it.getInt(0))
        }
    }
}
