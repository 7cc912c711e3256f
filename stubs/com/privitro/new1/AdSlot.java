/*
 * Stand-in for the ad SDK (com.privitro): a named ad position and the ad loaded for it.
 */
package com.privitro.new1;

import java.util.HashMap;
import java.util.Map;

public final class AdSlot {
    private static final Map<String, AdSlot> SLOTS = new HashMap<>();
    private FeedAd loadedAd;

    private AdSlot() {
    }

    public static synchronized AdSlot get(String name) {
        AdSlot slot = SLOTS.get(name);
        if (slot == null) {
            slot = new AdSlot();
            SLOTS.put(name, slot);
        }
        return slot;
    }

    public FeedAd getLoadedAd() {
        return loadedAd;
    }

    public void setLoadedAd(FeedAd loadedAd) {
        this.loadedAd = loadedAd;
    }
}
