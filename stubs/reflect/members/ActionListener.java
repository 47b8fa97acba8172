// Stand-in for a kotlin-stdlib internal type merged into the app (compile-only).
package reflect.members;

public interface ActionListener {
}
