/* Stand-in for androidx.core's MenuProvider (core >= 1.7, above the 1.6 cap here) as a toolbar's menu host lists it. */
package viewcompat;

public interface MenuEntryProvider {
}
