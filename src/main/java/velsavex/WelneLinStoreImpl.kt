package velsavex

/** The feature-discovery store: its DataStore implementation. */
internal typealias WelneLinStoreImpl = WelneLinPreference
