/* Stand-in for Play's AppUpdateInfo (obfuscated name f66): a() the update availability, b(int) whether that update type is allowed. */
package androidx;

public class f66 {
    public static final int UPDATE_NOT_AVAILABLE = 1, UPDATE_AVAILABLE = 2;
    private final int availability;

    public f66(int availability) {
        this.availability = availability;
    }

    public int a() {
        return availability;
    }

    public boolean b(int updateType) {
        return availability == UPDATE_AVAILABLE;
    }
}
