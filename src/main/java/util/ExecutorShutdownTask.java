/*
 * Runs a callback and then shuts down the executor it was given, whatever the callback does; both
 * mode branches do the same thing.
 */
package util;

import java.util.concurrent.ExecutorService;

public final class ExecutorShutdownTask implements Runnable {
    public final int mode;
    public final Runnable task;
    public final ExecutorService executor;

    public ExecutorShutdownTask(Runnable backgroundTask, ExecutorService executor, int mode) {
        this.mode = mode;
        this.task = backgroundTask;
        this.executor = executor;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Runnable task = this.task;
                ExecutorService executor = this.executor;

                try {
                    task.run();
                } catch (Exception ignored) {
                } finally {
                    // Shutting down in finally releases the executor even when the callback
                    // throws, and the caught exception does not reach the handler's thread.
                    AppUtils.shutdownExecutor(executor);
                }
                break;
            default:
                Runnable backgroundTask = this.task;
                ExecutorService backgroundExecutor = this.executor;

                try {
                    backgroundTask.run();
                } catch (Exception ignored) {
                } finally {
                    AppUtils.shutdownExecutor(backgroundExecutor);
                }
                break;
        }
    }
}
