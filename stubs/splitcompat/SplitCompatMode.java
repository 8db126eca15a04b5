// Stand-in for Play Core's SplitCompat (renamed splitcompat.SplitCompatMode): installed splits live in its storage.
package splitcompat;

import android.content.Context;

import app.ui.adapters.BackgroundTask;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import ingest.TaskRunner;
import splitinstall.TaskRunnerHolder;

public class SplitCompatMode {
    public static final AtomicReference instance = new AtomicReference();
    public Storage storage;

    // SplitCompat.install: SplitCompat mode on, storage cleaned in the background.
    public void start(Context context) {
        // Installed split APKs are never loaded into the class loader here, unlike
        // SplitCompat.install, and nothing is returned where that method returns a boolean.
        storage = new Storage(new File(context.getFilesDir(), "splitcompat"));
        instance.set(this);
        TaskRunnerHolder.current.compareAndSet(null, new TaskRunner(Executors.newSingleThreadExecutor()));
        new Thread(new BackgroundTask(18, this)).start();
    }

    public static class Storage {
        public final File dir;

        public Storage(File dir) {
            this.dir = dir;
        }

        // Removes what an unfinished ingestion left in tmp/.
        public void cleanup() throws IOException {
            File[] left = new File(dir, "tmp").listFiles();
            if (left != null) {
                for (File file : left) {
                    if (!file.delete()) {
                        throw new IOException("Cannot delete " + file);
                    }
                }
            }
        }
    }
}
