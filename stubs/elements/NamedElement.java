/* Stand-in for Lottie's KeyPathElementContent as compat.MathUtils uses it: a content element with a name. */
package elements;

public interface NamedElement {
    String getName();
}
