package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.HashMap;

// Settings-search index: q maps each setting label to {settingId, page}; d caches the suggestions.
public class k_2 {
    public static HashMap<String, int[]> q = new HashMap<>();
    public ArrayList<String> d;

    public k_2(int kind, boolean flag) {
    }
}
