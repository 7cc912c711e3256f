package god;

import java.util.List;

/** The nearby networks and the one the phone is connected to. */
public class WifiResource extends Resource<List<WifiItem>> {
    public static final int CODE_NO_PERMISSION = 11;
    public static final int CODE_WIFI_CLOSED = 12;

    private final WifiItem connectedWifi;

    public WifiResource(Status status, List<WifiItem> data, int code, WifiItem connectedWifi) {
        super(status, data, code);
        this.connectedWifi = connectedWifi;
    }

    public WifiItem getConnectedWifi() {
        return connectedWifi;
    }
}
