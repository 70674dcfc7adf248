package com.velveza.aimaster.adm.monitor.bean;

/**
 * One slice of a volume's usage: a name, the space it uses and its share of the volume in percent.
 */
public class DiskData {
    private String name;
    private double used;
    private float percent;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getUsed() {
        return this.used;
    }

    public void setUsed(double used) {
        this.used = used;
    }

    public float getPercent() {
        return this.percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }
}
