/*
 * The places map is static, so every instance shares one label lookup, while suggestions starts
 * null in each instance.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.HashMap;

// Settings-search index: places maps each setting label to {settingId, page}; suggestions caches
// the suggestion list.
public class SettingsSearchIndex {
    public static HashMap<String, int[]> places = new HashMap<>();
    public ArrayList<String> suggestions;

    public SettingsSearchIndex(int kind, boolean flag) {
    }
}
