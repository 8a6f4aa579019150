package app.photo.editor.core.download.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.norronor.photoeditor.photoediting.hd_video.downloader.core.DownloadService;

import app.data.local.db.AppDatabase;
import app.photo.editor.core.download.manager.entity.DownloadEntry;
import app.photo.editor.core.download.manager.observer.DownloadObservable;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the download entries (stored in the database, live ones in memory) and has DownloadService
 * fetch them. Pausing, cancelling and stopping only change the live entry's status: the download
 * thread watches it and stops.
 */
public class DownloadManager {
    public static DownloadManager instance;
    public Context context;
    public Dao<DownloadEntry, String> dao;
    // Read by the download list's loading thread too.
    public ConcurrentHashMap<String, DownloadEntry> entries = new ConcurrentHashMap<>();

    public DownloadManager(Context context) {
        this.context = context;
        try {
            // Uses AppDatabase's connection, so it works on the download_entry table made there.
            dao = DaoManager.createDao(AppDatabase.getInstance(context).helper.getConnectionSource(), DownloadEntry.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Synchronized and built with the application context, one per process.
     */
    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Stores a new entry for url, named after the URL's last path segment, and starts it. A URL
     * that is already stored is not added twice; its entry is answered.
     */
    public DownloadEntry addEntry(String url) {
        try {
            // The URL is the id, so a second add of the same URL answers the stored entry,
            // whatever its status, and starts nothing.
            DownloadEntry stored = dao.queryForId(url);
            if (stored != null) {
                return stored;
            }
            DownloadEntry entry = new DownloadEntry(url);
            String name = Uri.parse(url).getLastPathSegment();
            if (name == null) {
                name = "video";
            }
            // A name with no dot, or only a leading one, gets ".mp4": "watch" becomes "watch.mp4"
            // and ".hidden" becomes ".hidden.mp4".
            if (name.lastIndexOf('.') <= 0) {
                name = name + ".mp4";
            }
            entry.fileName = name;
            entry.path = VideoPathResolver.getInstance().getDownloadFile(name).getAbsolutePath();
            entry.status = DownloadEntry.DownloadStatus.waiting;
            dao.create(entry);
            // Made live before startDownload, since the intent carries only the id.
            entries.put(entry.id, entry);
            DownloadObservable.getInstance(context).notifyChanged(entry);
            startDownload(entry);
            return entry;
        } catch (SQLException e) {
            // SQL errors become unchecked and reach the caller.
            throw new RuntimeException(e);
        }
    }

    public void startDownload(DownloadEntry entry) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("id", entry.id);
        context.startService(intent);
    }

    /**
     * Answers what the database holds, not the live entries, and copies it into a list callers may
     * change.
     */
    public ArrayList<DownloadEntry> getDownloadEntries() {
        try {
            return new ArrayList<>(dao.queryForAll());
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Only entries added or resumed in this process are held; others answer null.
     */
    public DownloadEntry getEntry(String id) {
        return entries.get(id);
    }

    public void updateEntry(DownloadEntry entry) {
        try {
            dao.update(entry);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Observers are told even when the update failed, so the screen can show a change the
        // database lacks.
        DownloadObservable.getInstance(context).notifyChanged(entry);
    }

    public void cancelEntry(DownloadEntry entry) {
        entry.status = DownloadEntry.DownloadStatus.cancelled;
        updateEntry(entry);
    }

    public void pauseEntry(DownloadEntry entry) {
        entry.status = DownloadEntry.DownloadStatus.paused;
        updateEntry(entry);
    }

    /**
     * Queues the entry again; the service continues it from currentLength.
     */
    public void resumeEntry(DownloadEntry entry) {
        // Put back first: an entry read from the database is not live until resumed.
        entries.put(entry.id, entry);
        entry.status = DownloadEntry.DownloadStatus.waiting;
        updateEntry(entry);
        startDownload(entry);
    }

    public void stopAll() {
        // Iterates a snapshot. Only waiting and downloading entries are paused; done, error and
        // cancelled ones are left alone.
        for (DownloadEntry entry : new ArrayList<>(entries.values())) {
            if (entry.status == DownloadEntry.DownloadStatus.downloading || entry.status == DownloadEntry.DownloadStatus.waiting) {
                pauseEntry(entry);
            }
        }
    }
}
