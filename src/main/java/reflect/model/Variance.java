/*
 * Variance kinds whose ordinals index VarianceMappings, so reordering the constants changes that
 * mapping.
 */
package reflect.model;

public enum Variance {
    INVARIANT,
    IN,
    OUT;

    Variance() {
    }
}
