/*
 * A mutable holder with no logic: each getter returns its field and each setter stores one.
 * Entries come from the launcher scan or from AppIconHelper.createExtraAppEntity, which fills the
 * package, name, icon and an appType of 2. Fields nobody sets keep Java defaults: 0, false or
 * null. The one exception is description, which starts as an empty string.
 */
package com.apps.locker.fingerprint.lock.database.model;

import android.graphics.drawable.Drawable;

import model.GroupAppInfo;

/**
 * One app in the lock list: what the launcher scan finds, plus the flags the list and the
 * installed-app table keep for it. appType 2 marks a system app.
 */
public class AppEntity {
    private String packageName;
    private String name;
    private int appType;
    /**
     * Starts empty, not null, so reading it needs no null check unless setDescription(null) is
     * called.
     */
    private String description = "";
    private GroupAppInfo groupAppInfo;
    private int priority;
    /**
     * Null until setIcon is called. createExtraAppEntity fills it from IconSource.getIcon.
     */
    private Drawable icon;
    private boolean hideInAllList;
    private boolean hideInLockList;
    private boolean ignoreBySearch;
    /**
     * False by default, so an entry is unlocked until setNeedLock(true).
     */
    private boolean needLock;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public GroupAppInfo getGroupAppInfo() {
        return groupAppInfo;
    }

    public void setGroupAppInfo(GroupAppInfo groupAppInfo) {
        this.groupAppInfo = groupAppInfo;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public boolean isHideInAllList() {
        return hideInAllList;
    }

    public void setIsHideInAllList(boolean hideInAllList) {
        this.hideInAllList = hideInAllList;
    }

    public boolean isHideInLockList() {
        return hideInLockList;
    }

    public void setIsHideInLockList(boolean hideInLockList) {
        this.hideInLockList = hideInLockList;
    }

    public boolean isIgnoreBySearch() {
        return ignoreBySearch;
    }

    public boolean isNeedLock() {
        return needLock;
    }

    public void setNeedLock(boolean needLock) {
        this.needLock = needLock;
    }
}
