// Stand-in for Play Core's holder of the current split ingestion runner.
package splitinstall;

import java.util.concurrent.atomic.AtomicReference;

public class TaskRunnerHolder {
    public static final AtomicReference current = new AtomicReference();
}
