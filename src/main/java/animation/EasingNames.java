/*
 * Fixed list of four easing curve names, read by array index.
 */
package animation;

public abstract class EasingNames {

    public static final String[] NAMES = { "standard", "accelerate", "decelerate", "linear" };
}
