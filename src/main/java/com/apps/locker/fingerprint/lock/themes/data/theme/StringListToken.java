/*
 * Gson type token for ArrayList<String>, used to parse DIY photo lists.
 */
package com.apps.locker.fingerprint.lock.themes.data.theme;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class StringListToken extends TypeToken<ArrayList<String>> {
    StringListToken() {
    }
}
