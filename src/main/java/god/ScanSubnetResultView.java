package god;

/** The LAN scan's result screen. */
public interface ScanSubnetResultView {
}
