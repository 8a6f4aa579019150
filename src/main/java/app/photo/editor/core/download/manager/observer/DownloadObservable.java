/*
 * Keeps one shared list of observers and relays each entry change to all of them on the main
 * thread. Callers register with addObserver and unregister with deleteObserver. notifyChanged can
 * be called from any thread, because it only posts a task to the main looper, and the loop over
 * observers runs inside that task.
 */
package app.photo.editor.core.download.manager.observer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.photo.editor.core.download.manager.entity.DownloadEntry;

import java.util.ArrayList;

/**
 * Passes every entry change to the registered observers, on the main thread.
 */
public class DownloadObservable {
    public static DownloadObservable instance;
    public ArrayList<DownloadObserver> observers = new ArrayList<>();
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Creates the shared instance on the first call. The method is synchronized, so two threads
     * making that first call at once still get the same object.
     */
    public static synchronized DownloadObservable getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadObservable();
        }
        return instance;
    }

    public void addObserver(DownloadObserver observer) {
        // Adding an observer that is already registered is ignored, so it is told only once per
        // change.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void deleteObserver(DownloadObserver observer) {
        observers.remove(observer);
    }

    public void notifyChanged(final DownloadEntry entry) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The loop runs over a copy, so an observer can add or remove observers from
                // inside onChanged without disturbing it.
                for (DownloadObserver observer : new ArrayList<>(observers)) {
                    observer.onChanged(entry);
                }
            }
        });
    }
}
