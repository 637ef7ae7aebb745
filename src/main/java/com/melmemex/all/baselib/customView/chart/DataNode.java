/*
 * Holds one point on the x axis: its key label, up to four series values, and unity and
 * description text, with any series a constructor leaves out staying at 0. ChartView reads the
 * values directly and uses getMaxValue and getMinValue in setDataNodes to size its y range.
 */
package com.melmemex.all.baselib.customView.chart;

public class DataNode {
    public double value;
    public double value1;
    public double value2;
    public double value3;
    public String key;
    public String unity;
    public String description;

    public DataNode(double vlaue, String key, String unity) {
        this(vlaue, key, unity, null);
    }

    public DataNode(double vlaue, String key, String unity, String description) {
        this.value = vlaue;
        this.key = key;
        this.unity = unity;
        this.description = description;
    }

    public DataNode(double value, double value1, double value2, double value3, String key) {
        this.value = value;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.key = key;
    }

    public DataNode(double value, double value1, String key, String unity, String description) {
        this.value = value;
        this.value1 = value1;
        this.key = key;
        this.unity = unity;
        this.description = description;
    }

    public DataNode(double value, double value1, double value2, String key, String unity, String description) {
        this.value = value;
        this.value1 = value1;
        this.value2 = value2;
        this.key = key;
        this.unity = unity;
        this.description = description;
    }

    public DataNode(double value, double value1, double value2, double value3, String key, String unity, String description) {
        this.value = value;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.key = key;
        this.unity = unity;
        this.description = description;
    }

    /**
     * Largest of the four values, ties going to the earliest field; a node with 3, 7, 7 and 1
     * returns value1's 7.
     */
    public double getMaxValue() {
        if (value >= value1 && value >= value2 && value >= value3) {
            return value;
        } else if (value1 >= value2 && value1 >= value3) {
            return value1;
        } else if (value2 >= value3) {
            return value2;
        } else {
            return value3;
        }
    }

    /**
     * A value at or below 0 is returned at once. When value2 or value3 is at most 0, the
     * comparison covers only the fields before it, so a node built with two values and value2 and
     * value3 left at 0 compares just value and value1: 5 and 3 give 3.
     */
    public double getMinValue() {
        if (value <= 0) {
            return value;
        }
        if (value1 <= 0) {
            return value;
        }
        if (value2 <= 0) {
            if (value <= value1) {
                return value;
            } else {
                return value1;
            }
        }
        if (value3 <= 0) {
            if (value <= value1 && value <= value2) {
                return value;
            } else if (value1 <= value2) {
                return value1;
            } else {
                return value2;
            }
        }
        // With all four positive, the smallest is returned, ties going to the earliest field.
        if (value <= value1 && value <= value2 && value <= value3) {
            return value;
        } else if (value1 <= value2 && value1 <= value3) {
            return value1;
        } else if (value2 <= value3) {
            return value2;
        } else {
            return value3;
        }
    }
}
