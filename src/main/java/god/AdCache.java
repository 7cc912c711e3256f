package god;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.util.LinkedList;

/** The Baidu ads that came with the articles, kept for the feed's ad slots. */
public final class AdCache {
    public static final AdCache INSTANCE = new AdCache();
    private final LinkedList<IBasicCPUData> ads = new LinkedList<>();

    private AdCache() {
    }

    public AdCache get() {
        return this;
    }

    public synchronized void cache(IBasicCPUData ad) {
        ads.add(ad);
    }

    /** The oldest cached ad, taken out of the cache, or null. */
    public synchronized IBasicCPUData poll() {
        return ads.poll();
    }
}
