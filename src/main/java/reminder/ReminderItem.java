/*
 * Pairs a time string with an on/off flag, both set in the constructor.
 */
package reminder;

public class ReminderItem {
    public String time;
    public boolean enabled;

    public ReminderItem(String time, boolean enabled) {
        this.time = time;
        this.enabled = enabled;
    }
}
