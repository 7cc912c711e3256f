/*
 * Holds a network's SSID and its signal level in dBm, and turns the level into a quality word.
 * Serializable lets it travel in an Intent or Bundle.
 */
package god;

import java.io.Serializable;

/** A Wi-Fi network: its name and its signal level in dBm. */
public class WifiItem implements Serializable {
    private final String ssid;
    private final int level;

    public WifiItem(String ssid, int level) {
        this.ssid = ssid;
        this.level = level;
    }

    public String getSsid() {
        return ssid;
    }

    public String getQuality() {
        // Each threshold belongs to the better band: -55 is Excellent, -70 Good, -85 Fair, -86
        // Weak.
        if (level >= -55) {
            return "Excellent";
        } else if (level >= -70) {
            return "Good";
        } else if (level >= -85) {
            return "Fair";
        }
        return "Weak";
    }
}
