/*
 * Compares events only by sortKey, with smaller keys first; equal keys compare as 0 and leave
 * their relative order unset.
 */
package com.linecorp.renvizo.common.appnotice

import java.util.Comparator

/**
 * Orders events by ascending [AppNoticeSchedulerViewModel.Event.sortKey].
 */
class EventComparator<T> : Comparator<AppNoticeSchedulerViewModel.Event> {
    override fun compare(o1: AppNoticeSchedulerViewModel.Event, o2: AppNoticeSchedulerViewModel.Event) =
        compareValues(o1.sortKey, o2.sortKey)
}
