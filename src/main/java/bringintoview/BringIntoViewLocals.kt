package bringintoview

/** The manager's composition local under the name that the onboarding wizard's steps provide it by. */
val LocalBringIntoViewManager get() = BringIntoViewManagerLocal
