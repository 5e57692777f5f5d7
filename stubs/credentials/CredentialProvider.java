/* Stand-in for Firebase Installations as the realtime config client asks it (Firebase is not served here). */
package credentials;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CredentialProvider {
    /** No installation service here: the token task fails. */
    public Task<Object> getAuthToken() {
        return Tasks.forException(new IllegalStateException("No installation service"));
    }

    /** No installation service here: the id task fails. */
    public Task<Object> getInstallId() {
        return Tasks.forException(new IllegalStateException("No installation service"));
    }
}
