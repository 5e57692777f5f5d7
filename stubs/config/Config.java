/* Stand-in for WorkManager's Configuration as app.concurrent.ListUpdateRunnable case 21 reads its clock. */
package config;

public class Config {
    public Object clock;
}
