/*
 * Declares callbacks that receive a page position and a pager scroll state.
 */
package com.apps.locker.fingerprint.lock.views.customviews.pagestepsindicator;

public interface PageStepsListener {
    void setCurrentPosition(int position);

    void setPagerScrollState(int state);
}
