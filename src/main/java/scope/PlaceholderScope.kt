package scope

/** The receiver of a placeholder's icon slot, which its callers fill; they read no member of it. */
interface PlaceholderScope
