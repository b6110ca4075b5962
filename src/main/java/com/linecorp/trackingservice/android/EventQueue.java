/*
 * Keeps one kind of serialized event in an in-memory deque backed by a FileLogger table, so events
 * outlive the process until sent. The first add loads what is stored, and every add persists new
 * entries through flush. consume pops a chunk from the head and hands it to a BatchConsumer. The
 * chunk's stored rows are deleted only after the consumer returns. At maxQueueSize the oldest
 * entries are dropped from memory and store.
 */
package com.linecorp.trackingservice.android;

import android.content.Context;

import com.linecorp.trackingservice.android.model.Entry;

import app.tracking.TrackingLogger;
import storage.FileLogger;
import app.tracking2.Logger;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

class EventQueue {
    private static final String tag = "TrackingService." + EventQueue.class.getSimpleName();

    /**
     * Shared by every queue and copied into each store's size limit when the queue is constructed.
     */
    public static int maxQueueSize = 2048;
    public static int truncateCount = 100;

    /**
     * EventSender uses these codes as indexes into its queue array, so they must run from 0
     * without gaps.
     */
    public static enum QueueType {
        EVENT(0),
        TRACE(1),
        ANONYMOUS(2);

        private final int code;

        private QueueType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    private FileLogger store;
    private volatile boolean initialized = false;
    private Deque<Entry> entries;


    public EventQueue(Context context, QueueType queueType) {
        entries = new ArrayDeque<>();

        String tableName = getTableName(queueType);
        this.store = new FileLogger(context, tableName);

        store.setMaxSize(maxQueueSize);
        store.setTruncateCount(truncateCount);
    }

    private String getTableName(QueueType queueType) {
        switch (queueType) {
            case TRACE: {
                return "TsTrace";
            }
            case ANONYMOUS: {
                return "TsAnonymous";
            }
        }
        return "TsEvent";
    }

    private synchronized void load() {
        if (initialized) {
            return;
        }

        // Set before loading, so a failed loadAll is not attempted again.
        initialized = true;

        // A store holding more than four times the limit (over 8192 rows with the default 2048) is
        // wiped; otherwise it is trimmed before loading.
        if (store.count() > EventQueue.maxQueueSize * 4) {
            store.deleteAll();
            TrackingLogger.logError("Truncate", "all entries is deleted.", Logger.getSourceLocation(new Throwable()));
        }
        else {
            store.trim();
        }

        try {
            List<Entry> loaded = store.loadAll();
            entries.addAll(loaded);
            Logger.debug(tag, "load : " + entries.size());
        }
        catch (Exception ignored) {
        }
    }

    private synchronized void truncate() {
        int size = entries.size();
        // Frees truncateCount slots. With 2048 entries, limit 2048 and count 100, the 100 oldest
        // are popped, leaving 1948 before the new entry is added.
        int truncated = size - EventQueue.maxQueueSize + EventQueue.truncateCount;

        List<Long> ids = new ArrayList<>(truncated);
        for (int i = 0; i < truncated; ++i) {
            Entry entry = entries.pop();
            // Only entries that already have a store row need deleting there.
            if (entry.isInserted()) {
                ids.add(entry.entryId);
            }
        }

        if (ids.size() > 0) {
           store.delete(ids);
        }

        TrackingLogger.logError("Truncate", "truncate count " + truncated, Logger.getSourceLocation(new Throwable()));
    }


    /**
     * If the consumer throws, the popped entries that are not dirty go back to the head. The
     * failure is rethrown as InterruptedException, which EventSender answers with a backoff.
     */
    public synchronized void consume(BatchConsumer batchConsumer, int chunkSize) throws InterruptedException {
        int size = Math.min(entries.size(), chunkSize);
        List<Entry> chunk = new ArrayList<>(size);
        List<Entry> dirty = new ArrayList<>(size);

        for (int i = 0; i < size; ++i) {
            try {
                chunk.add(entries.pop());
            }
            catch (Exception e) {
                TrackingLogger.logEvent(e.getClass().getName(), e.getMessage(), Logger.getSourceLocation(new Throwable()));
                return;
            }
        }

        try {
            batchConsumer.accept(chunk);

            List<Long> entryIds = new ArrayList<>(chunk.size());
            for (Entry entry : chunk) {
                if (entry.isInserted()) {
                    entryIds.add(entry.entryId);
                }
            }

            if (!entryIds.isEmpty()) {
                store.delete(entryIds);
            }
        }
        catch (Exception e) {
            dirty.addAll(chunk);
            throw new InterruptedException(e.getMessage());
        }
        finally {
            // previous failed
            for (int i = dirty.size() - 1; i >= 0; --i) {
                // Walking backwards with offerFirst keeps the order: chunk [a, b, c] puts c, then
                // b, then a at the head.
                if (!dirty.get(i).isDirty()) {
                    entries.offerFirst(dirty.get(i));
                }
            }
        }
    }

    /**
     * Gives each entry without a store row the id returned by insert. If an insert throws, the
     * remaining entries stay unsaved and are retried on the next flush.
     */
    public synchronized void flush() {
        if (entries.isEmpty()) {
            return;
        }

        try {
            for (Entry entry : entries) {
                if (!entry.isInserted()) {
                    entry.entryId = store.insert(entry);
                }
            }
        }
        catch (Exception ignored) {
            Logger.error(tag, "failed to flush entries", ignored);
            TrackingLogger.logEvent(ignored.getClass().getName(), ignored.getMessage(), Logger.getSourceLocation(new Throwable()));
        }
    }

    public boolean isEmpty() {
        return entries.size() == 0;
    }

    public synchronized void add(byte[] data) {
        // Loading waits until the first add, so stored entries from an earlier run sit ahead of
        // new ones.
        if (!initialized) {
            load();
        }

        try {
            if (entries.size() >= maxQueueSize) {
                truncate();
            }

            // A null entry is dropped without touching the deque or the store.
            Entry entry = Entry.create(data);
            if (entry == null) {
                Logger.debug(tag, "failed to create entry.");
                return;
            }

            entries.offer(entry);
        }
        catch (Exception ignored) {
            return;
        }

        // Runs after every accepted add so each new entry is persisted right away.
        flush();
    }


    public int size() {
        return entries.size();
    }

    public static interface BatchConsumer {
        void accept(List<Entry> chunk);
    }
}
