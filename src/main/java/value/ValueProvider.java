package value;

import reflect.members.ClassMember;

/**
 * Provides the value of the given class member for an object.
 */
public interface ValueProvider {
    /**
     * Takes the object to read from and the member whose value is wanted.
     */
    public Object getValue(final Object obj, final ClassMember memb);
}
