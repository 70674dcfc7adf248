/*
 * Mutable holder for CPU figures: a whole-number average percentage, a list of strings, a list of
 * doubles and a bounded string queue. Accessors store and return references as given, with no
 * checks and no derived values.
 */
package com.velveza.aimaster.adm.monitor.bean;

import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;

public class CPUData {
    private ArrayList<String> cpuList;
    private int averageUsagePercent;

    /**
     * The queue's capacity is fixed by whoever builds it. This class only keeps the reference.
     */
    private ArrayBlockingQueue<String> queue;

    private ArrayList<Double> usageList;

    public int getAverageUsagePercent() {
        return averageUsagePercent;
    }

    public ArrayList<String> getCpuList() {
        return cpuList;
    }

    public ArrayBlockingQueue<String> getQueue() {
        return queue;
    }

    public ArrayList<Double> getUsageList() {
        return usageList;
    }

    public void setAverageUsagePercent(int averageUsagePercent) {
        this.averageUsagePercent = averageUsagePercent;
    }

    public void setCpuList(ArrayList<String> cpuList) {
        this.cpuList = cpuList;
    }

    public void setQueue(ArrayBlockingQueue<String> queue) {
        this.queue = queue;
    }

    public void setUsageList(ArrayList<Double> usageList) {
        this.usageList = usageList;
    }
}
