package app.photo.editor.core.download.manager.observer;

import app.photo.editor.core.download.manager.entity.DownloadEntry;

/**
 * Told on the main thread whenever a download entry changes.
 */
public abstract class DownloadObserver {
    /**
     * Does nothing by default. Subclasses override it to react.
     */
    public void onChanged(DownloadEntry entry) {
    }
}
