// Stand-in for the Fetch download manager: queues requests on up to c worker threads for its downloader e.
package f.c.a;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class l {
    public final t e;
    private final Handler main;
    private final ExecutorService executor;
    private final AtomicInteger lastId = new AtomicInteger();

    public l(a_2 configuration) {
        e = configuration.b;
        main = new Handler(configuration.a.getMainLooper());
        executor = Executors.newFixedThreadPool(Math.max(1, configuration.c), runnable -> {
            Thread thread = new Thread(runnable, "fetch");
            thread.setDaemon(true);
            return thread;
        });
    }

    /** Queues the download and returns its id. */
    public int a(final n request) {
        final int id = lastId.incrementAndGet();
        executor.execute(() -> e.download(id, request, main));
        return id;
    }

    public static class a_2 {
        public Context a;
        public t b;
        /** Downloads run at the same time. */
        public int c;
    }
}
