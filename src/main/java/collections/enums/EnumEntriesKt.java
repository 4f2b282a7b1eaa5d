/*
 * Wraps an array of enum constants in the array-backed entries list, after rejecting a null array.
 */
package collections.enums;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;

public abstract class EnumEntriesKt {
  public static final <T extends Enum<T>> EnumEntries<T> enumEntries(T[] entries) {
    Intrinsics.checkNotNullParameter(entries, "entries");
    return new EnumEntriesList(entries);
  }
}
