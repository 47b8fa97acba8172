package reflect.members;

import kotlin.Function;

/**
 * Adds function modifier flags on top of CallableMember and is a Kotlin Function.
 */
public interface FunctionMember extends CallableMember, Function {

    boolean isExternal();
    boolean isInfix();
    boolean isInline();
    boolean isOperator();
    boolean isSuspend();

}
