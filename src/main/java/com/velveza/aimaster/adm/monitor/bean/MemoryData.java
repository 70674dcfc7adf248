/*
 * Mutable holder for memory figures: total and used as longs, an integer usage percentage and a
 * bounded string queue. The percentage is never computed here from total and used. Each field
 * keeps whatever its setter last received, or zero or null until then.
 */
package com.velveza.aimaster.adm.monitor.bean;

import java.util.concurrent.ArrayBlockingQueue;

public class MemoryData {
    private long total;
    private long used;
    private int usagePercent;

    private ArrayBlockingQueue<String> queue;

    public ArrayBlockingQueue<String> getQueue() {
        return queue;
    }

    public long getTotal() {
        return total;
    }

    public int getUsagePercent() {
        return usagePercent;
    }

    public long getUsed() {
        return used;
    }

    public void setQueue(ArrayBlockingQueue<String> queue) {
        this.queue = queue;
    }

    public void setTotal(long value) {
        this.total = value;
    }

    public void setUsagePercent(int usagePercent) {
        this.usagePercent = usagePercent;
    }

    public void setUsed(long value) {
        this.used = value;
    }
}
