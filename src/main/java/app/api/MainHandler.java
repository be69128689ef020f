/*
 * Offers one shared instance, built when the class loads with the main looper, that exposes its
 * task queue.
 */
package app.api;

import android.os.Looper;

import tasks.TaskQueue;

public final class MainHandler {

    public static final MainHandler instance = new MainHandler(new TaskQueue(20), Looper.getMainLooper());
    public final TaskQueue queue;

    public MainHandler(TaskQueue queue, Looper looper) {
        this.queue = queue;
    }
}
