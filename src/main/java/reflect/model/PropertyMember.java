/*
 * Marker for callable members of a property; it adds nothing.
 */
package reflect.model;

public interface PropertyMember extends CallableMember {
}
