/* Stand-in for WorkManager's WorkSpec as app.concurrent.ListUpdateRunnable reads it. */
package specs;

public class DecodeTable {
    public String workSpecId;
    public int generation;

    public boolean isValid() {
        return workSpecId != null;
    }
}
