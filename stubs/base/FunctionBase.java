// Stand-in for a kotlin-stdlib internal type merged into the app (compile-only).
package base;

public interface FunctionBase {
}
