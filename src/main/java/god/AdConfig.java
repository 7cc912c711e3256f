package god;

/** Where the news feed puts its ad slots. */
public final class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();

    /** The 1-based position of the first ad slot. */
    public int firstAdIndex = 3;
    /** The number of articles between two ad slots. */
    public int adIntervalCount = 5;
    private boolean adEnabled = true;

    private AdConfig() {
    }

    public static AdConfig getInstance() {
        return INSTANCE;
    }

    public static boolean isAdEnabled() {
        return INSTANCE.adEnabled;
    }
}
