package model;

/**
 * Group an app belongs to in the lock list. Stored as JSON (Gson) in the installed-app table.
 */
public class GroupAppInfo {
    private String name;
    private int type;
}
