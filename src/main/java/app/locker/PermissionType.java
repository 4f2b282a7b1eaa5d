package app.locker;

import collections.enums.a_2;
import collections.enums.b_2;

public enum PermissionType {
    Storage,
    Notification,
    Camera;

    /**
     * Built from values(), which lists the constants in declaration order, so reordering them
     * changes it.
     */
    private static final a_2 entries = b_2.a(values());
}
