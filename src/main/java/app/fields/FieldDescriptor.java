/*
 * Value type pairing a field name with a property map, compared and hashed on both; static
 * factories make an integer-field descriptor or one with no properties.
 */
package app.fields;

import builders.IntegerFieldDescriptor;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

    public final String name;
    public final Map<Object, Object> properties;

    public FieldDescriptor(
            String name,
            Map<Object, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static IntegerFieldDescriptor integerField(String name) {
        return new IntegerFieldDescriptor(name, 1);
    }

    public static FieldDescriptor withoutProperties(
            String name) {
        // The empty map makes this equal to any descriptor of the same name whose map is empty.
        return new FieldDescriptor(
                name,
                Collections.emptyMap());
    }


    @Override
    public boolean equals(Object obj) {
        // Name and properties must be non-null, or equals and hashCode throw NullPointerException.
        return this == obj || obj instanceof FieldDescriptor
                && name.equals(((FieldDescriptor) obj).name)
                && properties.equals(((FieldDescriptor) obj).properties);
    }

    @Override
    public int hashCode() {
        return 31 * name.hashCode() + properties.hashCode();
    }

    @Override
    public String toString() {
        // Prints the property values only, not their keys.
        return "FieldDescriptor{" +
                "name=" + name +
                ", properties=" + properties.values() +
                '}';
    }
}
