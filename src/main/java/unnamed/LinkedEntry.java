/*
 * Weak-keyed cache entry that adds one timestamp and one pair of queue links on top of WeakEntry.
 * The kind decides which queue these serve. With kind 1, the access-time and access-queue getters
 * and setters use the local fields. With kind 0, the write-time and write-queue ones do, and all
 * other calls pass to WeakEntry; any other kind sends every call to WeakEntry.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class LinkedEntry
extends WeakEntry {
    /**
     * Holds the write time when kind is 0 despite its name, because both time accessors share this
     * field.
     */
    public volatile long accessTime;
    /**
     * These links belong to whichever queue kind selects, so one entry never keeps both queues
     * locally.
     */
    public CacheNode nextEntry;
    public CacheNode previousEntry;
    // 0 keeps the write-queue links and time, 1 keeps the access-queue links and time
    public final int kind;

    public LinkedEntry(ReferenceQueue referenceQueue, Object key, int hash, CacheNode nextEntry, int kind) {
        this.kind = kind;
        // kind is set before the super call, so overridden accessors invoked during base
        // construction already see it.
        super(referenceQueue, key, hash, nextEntry);
    }

    @Override
    public long getAccessTime() {
        // Example: a kind 0 entry returns WeakEntry's access time here, but its own field from
        // getWriteTime.
        if (this.kind != 1) {
            return super.getAccessTime();
        }
        return this.accessTime;
    }

    @Override
    public long getWriteTime() {
        if (this.kind != 0) {
            return super.getWriteTime();
        }
        return this.accessTime;
    }

    @Override
    public CacheNode getPreviousInAccessQueue() {
        if (this.kind != 1) {
            return super.getPreviousInAccessQueue();
        }
        return this.previousEntry;
    }

    @Override
    public CacheNode getPreviousInWriteQueue() {
        if (this.kind != 0) {
            return super.getPreviousInWriteQueue();
        }
        return this.previousEntry;
    }

    @Override
    public CacheNode getNextInAccessQueue() {
        if (this.kind != 1) {
            return super.getNextInAccessQueue();
        }
        return this.nextEntry;
    }

    @Override
    public CacheNode getNextInWriteQueue() {
        if (this.kind != 0) {
            return super.getNextInWriteQueue();
        }
        return this.nextEntry;
    }

    @Override
    public void setAccessTime(long time) {
        if (this.kind != 1) {
            super.setAccessTime(time);
            return;
        }
        this.accessTime = time;
    }

    @Override
    public void setNextInAccessQueue(CacheNode nextEntry) {
        if (this.kind != 1) {
            super.setNextInAccessQueue(nextEntry);
            return;
        }
        this.nextEntry = nextEntry;
    }

    @Override
    public void setNextInWriteQueue(CacheNode nextEntry) {
        if (this.kind != 0) {
            super.setNextInWriteQueue(nextEntry);
            return;
        }
        this.nextEntry = nextEntry;
    }

    @Override
    public void setPreviousInAccessQueue(CacheNode previousEntry) {
        if (this.kind != 1) {
            super.setPreviousInAccessQueue(previousEntry);
            return;
        }
        this.previousEntry = previousEntry;
    }

    @Override
    public void setPreviousInWriteQueue(CacheNode previousEntry) {
        if (this.kind != 0) {
            super.setPreviousInWriteQueue(previousEntry);
            return;
        }
        this.previousEntry = previousEntry;
    }

    @Override
    public void setWriteTime(long time) {
        if (this.kind != 0) {
            super.setWriteTime(time);
            return;
        }
        this.accessTime = time;
    }
}
