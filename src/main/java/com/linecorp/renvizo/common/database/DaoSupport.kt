package com.linecorp.renvizo.common.database

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/**
 * What the DAO implementations written here for the two databases share: arguments are bound in order
 * (null, numbers, else text), and a row is read by column name, each value as its text or null.
 */
typealias Row = (column: String) -> String?

internal fun SQLiteStatement.bindAll(vararg args: Any?) = args.forEachIndexed { i, value ->
    when (value) {
        null -> bindNull(i + 1)
        is Double -> bindDouble(i + 1, value)
        is Float -> bindDouble(i + 1, value.toDouble())
        is Number -> bindLong(i + 1, value.toLong())
        is Boolean -> bindLong(i + 1, if (value) 1 else 0)
        else -> bindText(i + 1, value.toString())
    }
}

internal fun <T> SQLiteConnection.rows(sql: String, args: Array<out Any?>, read: (Row) -> T): List<T> =
    prepare(sql).use { statement ->
        statement.bindAll(*args)
        val names = statement.getColumnNames()
        buildList {
            while (statement.step()) {
                add(read { name -> names.indexOf(name).let { if (statement.isNull(it)) null else statement.getText(it) } })
            }
        }
    }

internal suspend fun <T> RoomDatabase.query(sql: String, vararg args: Any?, read: (Row) -> T): List<T> =
    performSuspending(this, true, false) { it.rows(sql, args, read) }

/** Reruns the query after each write to the table. */
internal fun <T> RoomDatabase.observe(table: String, sql: String, vararg args: Any?, read: (Row) -> T): Flow<List<T>> =
    createFlow(this, false, arrayOf(table)) { it.rows(sql, args, read) }

/** Runs each statement with its arguments in one transaction; gives the rows the last one changed. */
internal suspend fun RoomDatabase.write(sql: String, vararg args: Any?): Int = writeAll(sql, listOf(args))

internal suspend fun RoomDatabase.writeAll(sql: String, argsList: List<Array<out Any?>>): Int =
    performSuspending(this, false, true) { connection ->
        argsList.forEach { args -> connection.prepare(sql).use { it.bindAll(*args); it.step() } }
        connection.prepare("SELECT changes()").use { it.step(); it.getLong(0).toInt() }
    }
