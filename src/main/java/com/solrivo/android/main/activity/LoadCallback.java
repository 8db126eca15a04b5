/*
 * Callback that receives a count once some load finishes.
 */
package com.solrivo.android.main.activity;

public interface LoadCallback {
    void onLoaded(int count);
}
