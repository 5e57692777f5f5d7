package reflect.model;

public abstract class VarianceMappings {
    // Maps a Variance ordinal to its branch index in switch statements
    public static final int[] VARIANCE_SWITCH_MAP;

    static {
        // Branch numbers start at 1, so an unset entry (0) means the default branch: INVARIANT->1,
        // IN->2, OUT->3.
        int[] mapping = new int[Variance.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        VARIANCE_SWITCH_MAP = mapping;
    }
}
