package god;

/** A message between the app's parts: what happened, and its data. */
public class Event {
    private final int what;
    private final Object data;

    public Event(int what, Object data) {
        this.what = what;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public Object getData() {
        return data;
    }
}
