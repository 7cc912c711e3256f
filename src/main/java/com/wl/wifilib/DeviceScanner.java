/*
 * Scans the phone's /24 subnet for other hosts. scan() first cancels any running scan. It then
 * queues one reachability probe for each of addresses .1 to .254, skipping the phone's own, on an
 * eight-thread pool. Each host that answers is reported with its MAC from the ARP table. A watcher
 * thread reports the full list once the pool drains. The pool field marks the live scan, and
 * cancel() or a newer scan() clears or replaces it, which stops the probes and silences
 * onScanFinished.
 */
package com.wl.wifilib;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import god.NetUtils;

/**
 * Finds the devices on the /24 subnet of the phone's Wi-Fi address: pings each other address on a
 * small thread pool and reads their MACs where the system lists them (the ARP table).
 */
public final class DeviceScanner {
    /**
     * Both callbacks do nothing by default, so a listener overrides only what it needs.
     * onDeviceFound runs on a pool thread and onScanFinished on the watcher thread, neither on the
     * main thread.
     */
    public static class ListenerAdapter {
        public void onDeviceFound(Device device) {
        }

        public void onScanFinished(ArrayList<Device> devices) {
        }
    }

    private static final DeviceScanner INSTANCE = new DeviceScanner();
    /**
     * Per-address timeout. With 253 probes on 8 threads, a subnet where nobody answers takes about
     * 32 rounds of 0.5 s, roughly 16 s.
     */
    private static final int TIMEOUT_MS = 500;
    private ExecutorService pool;

    private DeviceScanner() {
    }

    public static DeviceScanner getInstance() {
        return INSTANCE;
    }

    public synchronized void scan(final ListenerAdapter listener) {
        cancel();
        final String localIp = NetUtils.Lookup.getLocalIp();
        // Keeps everything up to and including the last dot, so a.b.c.23 gives a.b.c., to which 1
        // to 254 are appended. Only the last number varies.
        final String prefix = localIp.substring(0, localIp.lastIndexOf('.') + 1);
        final ExecutorService scanPool = Executors.newFixedThreadPool(8);
        final ArrayList<Device> devices = new ArrayList<>();
        // pool is the token of this scan: the watcher compares against it to learn whether the
        // scan was cancelled or replaced.
        pool = scanPool;
        for (int i = 1; i < 255; i++) {
            final String ip = prefix + i;
            if (ip.equals(localIp)) {
                continue;
            }
            scanPool.execute(() -> {
                try {
                    if (InetAddress.getByName(ip).isReachable(TIMEOUT_MS)) {
                        Device device = new Device();
                        device.ipAddress = ip;
                        device.macAddress = readMac(ip);
                        synchronized (devices) { // one report at a time
                            devices.add(device);
                            listener.onDeviceFound(device);
                        }
                    }
                } catch (IOException ignored) {
                    // not reachable
                }
            });
        }
        // shutdown lets the queued probes finish but accepts no new ones, which lets
        // awaitTermination return once all are done.
        scanPool.shutdown();
        new Thread(() -> {
            try {
                // If the probes outlast five minutes, or the wait is interrupted, the watcher
                // returns without reporting.
                if (!scanPool.awaitTermination(5, TimeUnit.MINUTES)) {
                    return;
                }
            } catch (InterruptedException e) {
                return;
            }
            // Checked under the same lock as scan() and cancel(), so a cancelled or superseded
            // scan never calls onScanFinished, even though its pool has terminated.
            synchronized (DeviceScanner.this) {
                if (pool != scanPool) {
                    return; // cancelled
                }
                pool = null;
            }
            // The pool has terminated, so every probe has finished and the list is final.
            listener.onScanFinished(devices);
        }, "DeviceScanner").start();
    }

    public synchronized void cancel() {
        if (pool != null) {
            // shutdownNow drops queued probes and interrupts running ones; setting pool to null is
            // what keeps the watcher silent.
            pool.shutdownNow();
            pool = null;
        }
    }

    private static String readMac(String ip) {
        // Each row of /proc/net/arp reads IP address, HW type, flags, HW address, mask and device,
        // so column 3 is the MAC. The header row never equals an IP, so it needs no skipping.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/net/arp"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] columns = line.trim().split("\\s+");
                // An all-zero hardware address is passed over, so a host listed without a real one
                // gets an empty MAC.
                if (columns.length > 3 && columns[0].equals(ip) && !columns[3].equals("00:00:00:00:00:00")) {
                    return columns[3];
                }
            }
        } catch (IOException ignored) {
            // the system does not list its neighbours
        }
        return "";
    }
}
