/*
 * Presents an array of enum constants as a list whose add and set come unsupported from
 * AbstractList. Membership and index queries use ordinal lookup rather than a scan.
 */
package collections.enums;

import java.io.Serializable;

import java.util.AbstractList;
import java.util.Objects;

import kotlin.collections.ArraysKt;
import kotlin.enums.EnumEntries;

import kotlin.jvm.internal.Intrinsics;

/** An {@link EnumEntries} list backed by an array of entries. */
final class EnumEntriesList<T extends Enum<T>> extends AbstractList<T>
    implements EnumEntries<T>, Serializable {
  /**
   * The array is kept as given, and size and get read it directly.
   */
  private final T[] entries;

  public EnumEntriesList(T[] entries) {
    super();
    Intrinsics.checkNotNullParameter(entries, "entries");
    this.entries = entries;
  }

  @Override
  public int size() {
    return this.entries.length;
  }

  @Override
  public final boolean contains(Object o) {
    // Null and non-enum objects fail the instanceof test and return false before the null check
    // below is reached.
    return !(o instanceof Enum) ? false : this.containsElement((T) o);
  }

  public boolean containsElement(T element) {
    Intrinsics.checkNotNullParameter(element, "element");
    // Relies on entries[i] having ordinal i and compares by identity. For example, ordinal 2 in a
    // three-entry list checks entries[2], while an out-of-range ordinal gives null from getOrNull
    // and so false.
    return ArraysKt.getOrNull(this.entries, element.ordinal()) == element;
  }

  @Override
  public T get(int index) {
    // Throws IndexOutOfBoundsException when index is below 0 or at least size.
    Objects.checkIndex(index, this.entries.length);
    return this.entries[index];
  }

  public int indexOfElement(T element) {
    Intrinsics.checkNotNullParameter(element, "element");
    int ordinal = element.ordinal();
    // Returns -1 when the slot at the element's ordinal holds a different object.
    return ArraysKt.getOrNull(this.entries, ordinal) != element ? -1 : ordinal;
  }

  public int lastIndexOfElement(T element) {
    Intrinsics.checkNotNullParameter(element, "element");
    // Each enum constant is unique, so its first and last index are the same.
    return this.indexOf(element);
  }

  @Override
  public final int indexOf(Object o) {
    return !(o instanceof Enum) ? -1 : this.indexOfElement((T) o);
  }

  @Override
  public final int lastIndexOf(Object o) {
    return !(o instanceof Enum) ? -1 : this.lastIndexOfElement((T) o);
  }
}
