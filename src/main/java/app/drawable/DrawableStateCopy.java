package app.drawable;

public final class DrawableStateCopy extends DrawableState {
    /**
     * Creates a copy of the given state.
     */
    public DrawableStateCopy(DrawableState src) {
        // Copying is done entirely by DrawableState, and this subclass adds no fields.
        super(src);
    }

    /**
     * Creates an empty state.
     */
    public DrawableStateCopy() {
    }
}
