// Stand-in for Play Core's split ingestion runner: the executor that ingests downloaded splits.
package ingest;

import java.util.concurrent.Executor;

public class TaskRunner {
    public final Executor executor;

    public TaskRunner(Executor executor) {
        this.executor = executor;
    }
}
