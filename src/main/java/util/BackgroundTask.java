/*
 * Runs a background job on an executor thread and posts its follow-up to a Handler, so the
 * follow-up runs on the handler's thread. Mode 0 takes a Runnable plus a Runnable callback; any
 * other mode takes a Callable plus a Consumer for its result. Task and callback are typed Object
 * so one class can carry either pair, and a wrong pairing fails with ClassCastException in run.
 */
package util;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;

import app.ads.TaskRunner;

public final class BackgroundTask implements Runnable {
    public final int mode;
    public final Object task;
    public final Object callback;
    public final Handler handler;
    public final ExecutorService executor;

    public BackgroundTask(Object backgroundTask, Handler handler, Object callback, ExecutorService executor, int mode) {
        this.mode = mode;
        this.task = backgroundTask;
        this.handler = handler;
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Runnable runnableTask = (Runnable) task;
                Runnable onUIThreadRunnable = (Runnable) callback;
                try {
                    // Exceptions are swallowed so the callback is still posted and the executor
                    // still shut down.
                    runnableTask.run();
                } catch (Exception ignored) {
                }
                ExecutorShutdownTask executorShutdownTask = new ExecutorShutdownTask(onUIThreadRunnable, executor, 1);
                handler.post(executorShutdownTask);
                break;
            default:
                Callable<?> callable = (Callable<?>) task;
                Consumer<Object> onUIThreadCallback = (Consumer<Object>) callback;
                Object result = null;
                try {
                    // If the call throws, the result stays null, so the consumer gets null and
                    // cannot tell a failure from a null result.
                    result = callable.call();
                } catch (Exception ignored) {
                }

                Object finalResult = result;
                // The consumer, the result and the executor go to a TaskRunner in mode 2, posted
                // to the handler.
                TaskRunner consumer = new TaskRunner(onUIThreadCallback, finalResult, executor, 2);
                handler.post(consumer);
                break;
        }
    }
}
