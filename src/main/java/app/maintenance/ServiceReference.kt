package app.maintenance

/** The service slot a maintenance state is kept for, as the maintenance use cases name it. */
typealias ServiceReference = ChatSlot
