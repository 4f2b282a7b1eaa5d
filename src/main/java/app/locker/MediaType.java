/*
 * Three media kinds, Photo, Video and Audio, with a Kotlin entries list built from values().
 */
package app.locker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MediaType {
    Photo,
    Video,
    Audio;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
