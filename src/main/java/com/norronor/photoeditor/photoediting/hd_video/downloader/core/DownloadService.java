package com.norronor.photoeditor.photoediting.hd_video.downloader.core;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.photo.editor.core.download.manager.DownloadManager;
import app.photo.editor.core.download.manager.VideoPathResolver;
import app.photo.editor.core.download.manager.entity.DownloadEntry;
import app.photo.editor.core.download.manager.observer.DownloadObservable;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.SQLException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches download entries over HTTP into the download folder, one at a time, continuing a file
 * from the entry's currentLength. DownloadManager starts it with the entry's id as the "id"
 * extra; the download list binds it to delete entries.
 */
public class DownloadService extends Service {
    public LocalBinder binder = new LocalBinder();
    // One download at a time, so a paused and resumed entry never has two threads on its file.
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public Handler handler = new Handler(Looper.getMainLooper());

    public class LocalBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The entry is looked up on the calling thread; only the transfer itself is queued.
        final DownloadEntry entry = DownloadManager.getInstance(this).getEntry(intent.getStringExtra("id"));
        executor.execute(new Runnable() {
            @Override
            public void run() {
                download(entry);
            }
        });
        // If the process is killed, the service is not restarted, and queued entries keep whatever
        // status they had.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Queued downloads are dropped and the running thread is interrupted. Their entries keep
        // their current status.
        executor.shutdownNow();
    }

    /**
     * Runs on the download thread. Stops when the entry leaves the downloading status (paused,
     * cancelled, deleted), leaving the partial file; the status becomes error on an IO failure or
     * when the connection closes before the announced length.
     */
    public void download(DownloadEntry entry) {
        // Paused or deleted while it waited in the queue.
        if (entry.status != DownloadEntry.DownloadStatus.waiting) {
            return;
        }
        DownloadManager manager = DownloadManager.getInstance(this);
        // The status is saved before connecting, so the list shows it as downloading while the
        // connection opens.
        entry.status = DownloadEntry.DownloadStatus.downloading;
        manager.updateEntry(entry);
        HttpURLConnection connection = null;
        RandomAccessFile file = null;
        try {
            connection = (HttpURLConnection) new URL(entry.url).openConnection();
            if (entry.currentLength > 0) {
                // This asks only for the bytes after those already on disk. With 1000 bytes saved,
                // the header is "bytes=1000-".
                connection.setRequestProperty("Range", "bytes=" + entry.currentLength + "-");
            }
            int code = connection.getResponseCode();
            // A 4xx or 5xx answer goes to the catch below and marks the entry as error.
            if (code >= HttpURLConnection.HTTP_BAD_REQUEST) {
                throw new IOException("HTTP " + code);
            }
            // Any answer but 206 is the whole file, so it starts again from the beginning.
            if (code != HttpURLConnection.HTTP_PARTIAL) {
                entry.currentLength = 0;
            }
            int length = connection.getContentLength();
            // The content length is what remains. 1000 bytes saved plus a 206 answer of 4000 gives
            // a total of 5000. An unknown length (-1) leaves the total at 0 until the end.
            entry.totalLength = length < 0 ? 0 : entry.currentLength + length;
            file = new RandomAccessFile(VideoPathResolver.getInstance().getDownloadFile(entry.fileName), "rw");
            // Trims anything past currentLength, so a restart from 0 does not leave old bytes
            // after the new end.
            file.setLength(entry.currentLength);
            file.seek(entry.currentLength);
            InputStream in = connection.getInputStream();
            byte[] buffer = new byte[8192];
            // Progress is reported about once a second, so the list's speed text is per second.
            long reported = System.currentTimeMillis();
            int n;
            // The status is checked before each read, so a pause or delete stops the loop after
            // the current chunk.
            while (entry.status == DownloadEntry.DownloadStatus.downloading && (n = in.read(buffer)) != -1) {
                file.write(buffer, 0, n);
                entry.currentLength += n;
                if (System.currentTimeMillis() - reported >= 1000) {
                    reported = System.currentTimeMillis();
                    manager.updateEntry(entry);
                }
            }
            // The server closed the connection before the length that it announced.
            if (entry.status == DownloadEntry.DownloadStatus.downloading && length >= 0 && entry.currentLength < entry.totalLength) {
                throw new IOException("Connection closed at " + entry.currentLength + " of " + entry.totalLength + " bytes");
            }
            if (entry.status == DownloadEntry.DownloadStatus.downloading) {
                // When no length was announced, the total becomes whatever arrived.
                entry.totalLength = entry.currentLength;
                entry.status = DownloadEntry.DownloadStatus.done;
                manager.updateEntry(entry);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The broadcast is sent from the main thread, not from the download
                        // thread.
                        sendBroadcast(new Intent("com.norronor.photoeditor.photoediting.DOWNLOAD_COMPLETE"));
                    }
                });
            } else {
                // Paused or cancelled: the length reached is saved, so a resume continues from
                // there.
                manager.updateEntry(entry);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Only a running download becomes error. An entry paused or deleted during the failure
            // keeps that status.
            if (entry.status == DownloadEntry.DownloadStatus.downloading) {
                entry.status = DownloadEntry.DownloadStatus.error;
            }
            manager.updateEntry(entry);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (file != null) {
                try {
                    file.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Stops the entry's download, then removes its row and its file.
     */
    public void delete(DownloadEntry entry) {
        DownloadManager manager = DownloadManager.getInstance(this);
        // Marked cancelled first, so a running download stops at its next status check.
        entry.status = DownloadEntry.DownloadStatus.cancelled;
        manager.entries.remove(entry.id);
        try {
            manager.dao.deleteById(entry.id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        VideoPathResolver.getInstance().getDownloadFile(entry.fileName).delete();
        // Observers receive the entry marked cancelled, after it has left both entries and the
        // table.
        DownloadObservable.getInstance(this).notifyChanged(entry);
    }
}
