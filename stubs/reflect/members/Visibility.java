// Stand-in for a kotlin-stdlib internal type merged into the app (compile-only).
package reflect.members;

public enum Visibility {
    PUBLIC, PROTECTED, INTERNAL, PRIVATE
}
