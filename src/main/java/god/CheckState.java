/*
 * Holds the number of checked notifications and an all-checked flag as plain fields; neither
 * setter derives one value from the other.
 */
package god;

/** How many notifications are checked, and whether all are. */
public class CheckState {
    private int checkedCount;
    private boolean allChecked;

    public int getCheckedCount() {
        return checkedCount;
    }

    public void setCheckedCount(int checkedCount) {
        this.checkedCount = checkedCount;
    }

    public boolean isAllChecked() {
        return allChecked;
    }

    public void setAllChecked(boolean allChecked) {
        this.allChecked = allChecked;
    }
}
