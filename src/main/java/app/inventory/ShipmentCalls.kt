package app.inventory

import account.data.ShipmentRepository
import com.linecorp.renvizo.core.database.MyShopDatabase

/** The database's shipment DAO (declared there under the accessor name notificationDao()) as the shipment mediator reads it. */
internal val MyShopDatabase.shipmentDao: ShipmentRepository get() = notificationDao()
