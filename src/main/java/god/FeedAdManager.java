package god;

import android.app.Activity;

import com.ido.cleaner.StringDecryptor;
import com.privitro.new1.AdSlot;
import com.privitro.new1.FeedAd;

import kotlin.Unit;

/** The ads of the news feed: the preloaded first ad, else a Baidu ad that came with the articles. */
public class FeedAdManager {
    private static final String SLOT = StringDecryptor.decrypt("DwpONzMSDyoHBks3AQ==");
    private final com.privitro.FeedAdManager preloader;

    public FeedAdManager(Activity activity) {
        // Both callbacks return Unit and do nothing, so preload only starts loads.
        preloader = new com.privitro.FeedAdManager(activity, StringDecryptor.decrypt("JwpcIDMeGD01Ll0="), SLOT, loader -> Unit.INSTANCE, () -> Unit.INSTANCE);
    }

    /** An ad for a slot, taken out of where it waited, or null. */
    public Object getAd() {
        // The preloaded ad is cleared from its slot once taken, so it is shown once. After that,
        // ads come from AdCache.
        FeedAd ad = AdSlot.get(SLOT).getLoadedAd();
        if (ad != null) {
            AdSlot.get(SLOT).setLoadedAd(null);
            return ad;
        }
        return AdCache.INSTANCE.get().poll();
    }

    public void preload() {
        // Loads only when nothing is ready, so a waiting ad is not replaced.
        if (!preloader.isReady()) {
            preloader.load();
        }
    }
}
