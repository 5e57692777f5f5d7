/* Stand-in for Glide's ActiveResources weak reference type that app.base.ui.UiTask's cleanup case takes from the queue. */
package resources;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class ReferenceItem extends WeakReference<Object> {
    public ReferenceItem(Object referent, ReferenceQueue<? super Object> queue) {
        super(referent, queue);
    }
}
