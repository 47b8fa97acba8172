// Stand-in for the file downloader's request queue (PRDownloader-like library, not served).
package downloader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import download.DownloadTask;

/**
 * Numbers tasks from 1 and runs at most three at once on a pool made at first use.
 */
public final class DownloadCore {
    private static final AtomicInteger nextId = new AtomicInteger(1);
    private static final Map<Integer, DownloadTask> running = new ConcurrentHashMap<>();
    private static ExecutorService executor;

    private DownloadCore() {
    }

    public static synchronized void initialize() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(3);
        }
    }

    public static int enqueue(DownloadTask task) {
        initialize();
        task.id = nextId.getAndIncrement();
        running.put(task.id, task);
        executor.execute(task);
        return task.id;
    }

    public static void cancel(int id) {
        DownloadTask task = running.remove(id);
        if (task != null) {
            task.cancel();
        }
    }

    public static void finished(DownloadTask task) {
        running.remove(task.id);
    }
}
