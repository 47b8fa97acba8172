/*
 * Combines ClassMember with Function2 and declares nothing further itself.
 */
package reflect.members;

import app.functions.Function2;

public interface PropertyMember extends ClassMember, Function2 {
}
