/*
 * Stand-in for the drawable library's state base that app.drawable.DrawableStateCopy extends (the library class is not
 * identifiable from the fragment): a copy constructor and an empty one.
 */
package app.drawable;

public class DrawableState {
    public DrawableState() {
    }

    public DrawableState(DrawableState src) {
    }
}
