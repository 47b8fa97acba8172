/*
 * Contract for a reflected callable: call it by position or by a map of arguments, and query its
 * parameters, return type, modifiers and visibility.
 */
package reflect.members;

import java.util.List;
import java.util.Map;

import kotlin.reflect.KAnnotatedElement;

public interface CallableMember extends KAnnotatedElement {

    java.lang.Object call(java.lang.Object... args);
    java.lang.Object callBy(Map<Object, Object> args);

    List<Object> getParameters();
    List<Object> getTypeParameters();

    TypeInfo getReturnType();

    boolean isOpen();
    boolean isFinal();
    boolean isAbstract();

    Visibility getVisibility();

}
