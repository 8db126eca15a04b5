// Stand-in for Play Core's asset pack manager (obfuscated r1): a pack is "fetched" at once from files/assetpacks/<pack>.
package com.google.android.play.core.assetpacks;

import android.content.Context;
import android.content.Intent;

import java.io.File;

import broadcast.LocalBroadcaster;

public class r1 {
    public final Context context;
    public final q_2 registry;
    Location location;

    public r1(Context context) {
        this.context = context;
        registry = new q_2(context);
    }

    // The location of the last fetched pack; c is its path.
    public Location c() {
        return location;
    }

    public void registerListener(q_2.Listener listener) {
        registry.listeners.addIfAbsent(listener);
    }

    // Broadcasts status 4 (completed) when the pack's folder is there, else 5 (failed).
    public void fetch(String pack) {
        File dir = folder(pack);
        if (dir.isDirectory()) {
            location = new Location(dir.getPath());
        }
        LocalBroadcaster.getInstance(context).sendBroadcast(new Intent(q_2.ACTION).putExtra("pack", pack).putExtra("status", dir.isDirectory() ? 4 : 5));
    }

    /**
     * Deletes at once on the calling thread, whereas AssetPackManager.removePack works
     * asynchronously and returns a Task.
     */
    public void removePack(String pack) {
        delete(folder(pack));
        location = null;
    }

    File folder(String pack) {
        return new File(context.getFilesDir(), "assetpacks/" + pack);
    }

    static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    public static class Location {
        public final String c;

        Location(String path) {
            c = path;
        }
    }
}
