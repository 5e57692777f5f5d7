/*
 * Stand-in for Lottie's KeyPath as compat.MathUtils uses it (its key list, copy constructor and resolved element are
 * private in com.airbnb.lottie.model.KeyPath): a path of layer/content names, "*" matching any one name.
 */
package model;

import elements.NamedElement;
import java.util.ArrayList;
import java.util.List;

public class ContentKeyPath {
    public final List<String> keys;
    public NamedElement resolvedElement;

    public ContentKeyPath(String... keys) {
        this.keys = new ArrayList<>();
        for (String key : keys) {
            this.keys.add(key);
        }
    }

    public ContentKeyPath(ContentKeyPath other) {
        this.keys = new ArrayList<>(other.keys);
        this.resolvedElement = other.resolvedElement;
    }

    /** Whether the name at this depth of the path is the given one (or "*"). */
    public boolean matches(int depth, String name) {
        if (depth >= keys.size()) {
            return false;
        }
        String key = keys.get(depth);
        return key.equals(name) || key.equals("*");
    }
}
