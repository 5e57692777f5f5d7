/* Stand-in for the library placeholder type returned by findHolder / getPlaceholder (both return null; original type unknown). */
package V;

public class XorCipher {
}
