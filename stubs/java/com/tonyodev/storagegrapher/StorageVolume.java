// Stand-in for StorageVolume of the StorageGrapher library (com.tonyodev.storagegrapher), which no
// served Maven repository provides: the sizes of one storage volume, with only the members this app
// calls.
package com.tonyodev.storagegrapher;

public final class StorageVolume {
    private final String path;
    private final long freeSpace;
    private final long usedSpace;
    private final long totalSpace;
    private final float usedSpacePercentage;
    private final float freeSpacePercentage;

    public StorageVolume(String path, long freeSpace, long usedSpace, long totalSpace,
                         float usedSpacePercentage, float freeSpacePercentage) {
        this.path = path;
        this.freeSpace = freeSpace;
        this.usedSpace = usedSpace;
        this.totalSpace = totalSpace;
        this.usedSpacePercentage = usedSpacePercentage;
        this.freeSpacePercentage = freeSpacePercentage;
    }

    public long getFreeSpace() {
        return freeSpace;
    }

    public long getUsedSpace() {
        return usedSpace;
    }

    public long getTotalSpace() {
        return totalSpace;
    }

    public float getFreeSpacePercentage() {
        return freeSpacePercentage;
    }
}
