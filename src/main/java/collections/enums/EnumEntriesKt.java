package collections.enums;

import z7.Intrinsics;

public abstract class EnumEntriesKt {
  /**
   * The array is stored as given, without copying.
   */
  public static final <T extends Enum<T>> EnumEntries<T> enumEntries(T[] t) {
    Intrinsics.f(t, "entries");
    return new EnumEntriesList(t);
  }
}
