package god;

/** Whether the KS content shows in place of the news feed. */
public final class KsContentState {
    public static boolean ksContentShowing;

    private KsContentState() {
    }
}
