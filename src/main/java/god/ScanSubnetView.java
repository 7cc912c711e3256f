package god;

/** The LAN scan screen. */
public interface ScanSubnetView {
}
