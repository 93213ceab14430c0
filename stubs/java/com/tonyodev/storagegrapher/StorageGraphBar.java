// Stand-in for StorageGraphBar of the StorageGrapher library (com.tonyodev.storagegrapher), which
// no served Maven repository provides: one bar of the storage graph and its legend entry.
package com.tonyodev.storagegrapher;

public final class StorageGraphBar {
    private final float percentage;
    private final int color;
    private final String legendTitle;
    private final String legendSubtitle;

    public StorageGraphBar(float percentage, int color, String legendTitle, String legendSubtitle) {
        this.percentage = percentage;
        this.color = color;
        this.legendTitle = legendTitle;
        this.legendSubtitle = legendSubtitle;
    }

    public float getPercentage() {
        return percentage;
    }

    public int getColor() {
        return color;
    }

    public String getLegendTitle() {
        return legendTitle;
    }

    public String getLegendSubtitle() {
        return legendSubtitle;
    }
}
