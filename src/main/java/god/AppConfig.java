package god;

/** Settings of the app's pages. */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    /** Seconds without scrolling after which the news feed reloads its first page. */
    public long refreshInterval = 60;

    private AppConfig() {
    }

    public static AppConfig instance() {
        return INSTANCE;
    }
}
