// Stand-in for a firebase-encoders descriptor builder (library not served); compile-only.
package builders;

public class IntegerFieldDescriptor {
    public final String name;
    public final int tag;

    public IntegerFieldDescriptor(String name, int tag) {
        this.name = name;
        this.tag = tag;
    }
}
