/*
 * Callable member type that adds nothing beyond CallableMember.
 */
package reflect.model;

public interface FunctionDescriptor extends CallableMember {
}
