/*
 * Keeps one two-thread scheduler for the whole process. execute hands it a Task, which waits
 * delayMs and then runs the subclass's execute on one of those threads.
 */
package app.effects;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks off the UI thread, each after its own delay.
 */
public class TaskRunner {

    public static final ScheduledExecutorService executor = Executors.newScheduledThreadPool(2, runnable -> {
        // Daemon threads, so pending work never keeps the process alive.
        Thread thread = new Thread(runnable, "TaskRunner");
        thread.setDaemon(true);
        return thread;
    });

    public static void execute(Task task) {
        // Tasks due at the same moment can run at once on the two threads, so their order is not
        // guaranteed.
        executor.schedule(task, task.delayMs, TimeUnit.MILLISECONDS);
    }

    public abstract static class Task implements Runnable {
        public final long delayMs;

        public Task(String name, long delayMs, String dedupKey) {
            this.delayMs = delayMs;
        }

        @Override
        public void run() {
            execute();
        }

        public abstract void execute();
    }
}
