/*
 * Static helper that stores {settingId, page} under the label; a repeated label replaces its
 * earlier entry.
 */
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public class SettingsLabels {
    // Registers a searchable setting label with its id and its settings page.
    public static void register(int settingId, int page, HashMap<String, int[]> map, String label) {
        map.put(label, new int[]{settingId, page});
    }
}
