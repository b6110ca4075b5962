package scope

/** The receiver of the promotion listing scaffold's slots: its top bar's scope. */
typealias ScaffoldSlotScope = promotion.listing.ScaffoldTopBarScope
