/*
 * Stand-in for the Baidu content SDK, which is not part of this code and whose server is not here:
 * it serves, a page at a time, the items that were handed to it for a channel (serve), and answers
 * a failure when it has none.
 */
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeCPUManager {
    public static final int PAGE_SIZE = 10;

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String msg, int errorCode);
    }

    private static final Map<Integer, List<IBasicCPUData>> CHANNELS = new HashMap<>();
    private final CPUAdListener listener;

    public NativeCPUManager(CPUAdListener listener) {
        this.listener = listener;
    }

    /** Hands the stand-in the items of a channel; null takes them back. */
    public static synchronized void serve(int channel, List<IBasicCPUData> items) {
        CHANNELS.put(channel, items);
    }

    /** Loads page pageIndex (from 1) of the channel; the listener hears on the main thread. */
    public void loadAd(int pageIndex, int channel) {
        List<IBasicCPUData> page = new ArrayList<>();
        synchronized (NativeCPUManager.class) {
            List<IBasicCPUData> items = CHANNELS.get(channel);
            for (int i = (pageIndex - 1) * PAGE_SIZE; items != null && i < items.size() && i < pageIndex * PAGE_SIZE; i++) {
                page.add(items.get(i));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (page.isEmpty()) {
                listener.onAdError("no content", 1002);
            } else {
                listener.onAdLoaded(page);
            }
        });
    }
}
