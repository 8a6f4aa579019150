package app.photo.editor.core.download.manager.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One download: its URL (also the id), the file it goes into and how far it has come.
 */
@DatabaseTable(tableName = "download_entry")
public class DownloadEntry {
    /**
     * The URL, and the primary key, so there is one row per URL.
     */
    @DatabaseField(id = true)
    public String id;
    @DatabaseField
    public String url;
    @DatabaseField
    public String fileName;
    @DatabaseField
    public String path;
    @DatabaseField
    public boolean selected;
    // Written by the main thread (pause, resume, delete) and read by the download thread.
    @DatabaseField
    public volatile DownloadStatus status = DownloadStatus.idle;
    /**
     * Byte counts as int: sizes above 2,147,483,647 do not fit.
     */
    @DatabaseField
    public int currentLength;
    @DatabaseField
    public int totalLength;

    /**
     * ORMLite needs the no-argument constructor to build rows it reads.
     */
    public DownloadEntry() {
    }

    public DownloadEntry(String url) {
        this.id = url;
        this.url = url;
    }

    public enum DownloadStatus {
        idle, waiting, downloading, paused, cancelled, error, done
    }
}
