package com.eldatia.lib.utils;

import java.util.LinkedList;

/**
 * Samples the average CPU use and the used memory once a second into the two lists, while a
 * panorama is stitched, until it is interrupted. It is a daemon, so it never holds the process.
 */
public class ResourceMonitorThread extends Thread {
    private final LinkedList<Float> cpuSamples;
    private final LinkedList<Long> memorySamples;

    public ResourceMonitorThread(LinkedList<Float> cpuSamples, LinkedList<Long> memorySamples) {
        this.cpuSamples = cpuSamples;
        this.memorySamples = memorySamples;
        setDaemon(true);
    }

    @Override
    public void run() {
        // An interrupt during sleep throws and clears the flag, so the catch returns. An interrupt
        // between samples ends the loop here.
        while (!isInterrupted()) {
            try {
                // The first sample comes one second after start, so a run shorter than that
                // records nothing.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
            // One lock on cpuSamples covers both adds, so readers holding the same lock see lists
            // of equal length.
            synchronized (cpuSamples) {
                cpuSamples.add(DeviceUtils.averageCpuUsage());
                memorySamples.add(DeviceUtils.getUsedMemoryMb());
            }
        }
    }
}
