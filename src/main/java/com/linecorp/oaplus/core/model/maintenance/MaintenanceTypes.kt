package com.linecorp.oaplus.core.model.maintenance

// The maintenance schedules' states and refs under the names that the request model gives them.

typealias MaintenanceState = app.maintenance.MaintenanceStatus

typealias MaintenanceReference = app.maintenance.ChatSlot
