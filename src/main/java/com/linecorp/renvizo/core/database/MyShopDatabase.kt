/*
 * Declares the app's Room database as an abstract RoomDatabase subclass that exposes eight
 * repository accessors. A concrete subclass supplies each accessor, and callers obtain every
 * repository through this class.
 */
package com.linecorp.renvizo.core.database

import account.data.AccountRepository
import account.data.CouponRepository
import account.data.InventoryRepository
import account.data.MaintenanceRepository
import account.data.MonthlyProductPerformanceRepository
import account.data.ProductRepository
import account.data.PromotionRepository
import account.data.ShipmentRepository
import androidx.room.RoomDatabase

/**
 * The Room database for this app
 */
abstract class MyShopDatabase : RoomDatabase() {
    /**
     * Accessor names and return types pair exactly as declared here, for example chatDao() returns
     * ProductRepository and orderDao() returns InventoryRepository.
     */
    abstract fun accountDao(): AccountRepository
    abstract fun couponDao(): CouponRepository
    abstract fun productDao(): MonthlyProductPerformanceRepository
    abstract fun orderDao(): InventoryRepository
    abstract fun messageDao(): MaintenanceRepository
    abstract fun chatDao(): ProductRepository
    abstract fun settingsDao(): PromotionRepository
    abstract fun notificationDao(): ShipmentRepository
}
