package reflect.members;

import annotations.Annotatable;

/**
 * Adds function modifier flags and annotation access on top of CallableMember.
 */
public interface FunctionMember extends CallableMember, Annotatable {

    boolean isExternal();
    boolean isInfix();
    boolean isInline();
    boolean isOperator();
    boolean isSuspend();

}
