/*
 * A List view over an array of enum constants that is expected to be in ordinal order. Membership
 * and lookup use the ordinal instead of a scan: a value counts only if the array holds that same
 * constant at its ordinal index, so each lookup takes constant time. Size and get read the array
 * directly.
 */
package app.enums;

import android.support.v4.media.e_2;

import java.io.Serializable;

import collections.BaseList;
import storage.SecureStorage;

public final class EnumEntriesList extends BaseList implements Serializable {
    public final Enum[] values;

    public EnumEntriesList(Enum[] enumArr) {
        this.values = enumArr;
    }

    @Override // java.util.Collection, java.util.List
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        Enum element = (Enum) obj;
        SecureStorage.checkNotNull(element, "element");
        // With values {A, B, C}, B has ordinal 1 and values[1] == B, so the result is true. A
        // constant of another enum type with ordinal 1 fails the identity check.
        int ordinal = element.ordinal();
        SecureStorage.checkNotNull(this.values, "<this>");
        // A value belongs to this list only if it sits at its own ordinal
        return (ordinal >= 0 && ordinal <= this.values.length - 1) && this.values[ordinal] == element;
    }

    @Override // collections.BaseList
    public final int getSize() {
        return this.values.length;
    }

    @Override // collections.BaseList, java.util.List
    public final Object get(int index) {
        Enum[] enumArr = this.values;
        int length = enumArr.length;
        // With three values, index 3 or -1 throws.
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException(e_2.h("index: ", index, ", size: ", length));
        }
        return enumArr[index];
    }

    @Override // java.util.Collection, java.util.List
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        SecureStorage.checkNotNull(element, "element");
        int ordinal = element.ordinal();
        SecureStorage.checkNotNull(this.values, "<this>");
        // Returns the ordinal itself, for example 2 for C in {A, B, C}.
        if ((ordinal >= 0 && ordinal <= this.values.length - 1) && this.values[ordinal] == element) {
            return ordinal;
        }
        return -1;
    }

    @Override // java.util.Collection, java.util.List
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        SecureStorage.checkNotNull(element, "element");
        // A constant can sit at only one index, so the last index always equals the first.
        return indexOf(element);
    }
}
