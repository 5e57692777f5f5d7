/* Stand-in for the set builder that Room's invalidation tracker fills with table ids (app.base.ui.UiTask case 11). */
package builders;

import java.util.LinkedHashSet;
import java.util.Set;

public class IdList extends LinkedHashSet<Integer> {
    /** The ids themselves, as the built set exposes them. */
    public final Set<Integer> backing = this;
}
