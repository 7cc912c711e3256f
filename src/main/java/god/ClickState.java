package god;

/** Whether the user has opened an article of the news feed. */
public final class ClickState {
    public static boolean clicked;

    private ClickState() {
    }
}
