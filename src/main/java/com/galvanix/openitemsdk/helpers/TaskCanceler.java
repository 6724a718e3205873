package com.galvanix.openitemsdk.helpers;

import android.os.AsyncTask;

/**
 * Posted with a delay: cancels the task if it is still running by then.
 */
public class TaskCanceler implements Runnable {

    private final AsyncTask task;

    public TaskCanceler(AsyncTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Only a running task is cancelled; a pending or finished task, or null, is left alone.
        if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
            task.cancel(true);
        }
    }
}
