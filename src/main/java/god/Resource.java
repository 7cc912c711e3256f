package god;

/** What a page gets to show: a status, the data and, for an error, its code. */
public class Resource<T> {
    public enum Status {
        SUCCESS, ERROR, LOADING
    }

    public final Status status;
    public final T data;
    private final int code;

    public Resource(Status status, T data, int code) {
        this.status = status;
        this.data = data;
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
