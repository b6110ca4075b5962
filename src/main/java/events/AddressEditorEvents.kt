package events

/** The address editor's tracking names, under the name that the editor reads them by (provided by its route content). */
val LocalAddressEditorEventMap get() = address.tracking.addressEditorEventMap
