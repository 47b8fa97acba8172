/*
 * Marker subtype of CallableMember that adds no members of its own.
 */
package reflect.members;

public interface ClassMember extends CallableMember {
}
