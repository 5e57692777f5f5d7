// Stand-in for the app's reporting web service (a Retrofit API: device registration and the update check).
// Its server is not part of the project and the code names no address for it, so calls are taken and
// never answered.
package app.reporting;

import android.util.Log;

public class DeviceReporter {

    public Call report(String adId, String deviceId, String deviceInfo) {
        return new Call("report " + deviceInfo);
    }

    public Call forPackage(String packageName) {
        return new Call("update check " + packageName);
    }

    public static final class Call {
        private final String what;

        Call(String what) {
            this.what = what;
        }

        public void enqueue(Object callback) {
            Log.d("DeviceReporter", "no server: " + what + " not sent");
        }

        public void addCallback(Object callback) {
            enqueue(callback);
        }
    }

    /** What AdConfig.getProvider() hands out: the client that creates the service. */
    public static final class Provider {
        public Object getReporter() {
            return new DeviceReporter();
        }
    }
}
