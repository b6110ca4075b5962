package myshop.coupon.limitation.repository

/** The coupon limitation options' source (payment channels, customer segments) under the name its implementation takes. */
typealias CouponLimitationRepository = status.MaintenanceDataSource
