/*
 * Wraps one ORMLite open helper over the SQLite file app.db at schema version 1. The first open
 * creates the bookmark, history and download tables; onUpgrade does nothing. getInstance keeps one
 * instance built on the application context, and other classes either take a DAO from helper or
 * call the history methods here, which print SQL errors instead of throwing.
 */
package app.data.local.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import app.data.local.model.Bookmark;
import app.data.local.model.HistoryItem;
import app.photo.editor.core.download.manager.entity.DownloadEntry;

import java.sql.SQLException;

/**
 * The app's one ORMLite database "app.db": bookmarks, history and download entries.
 */
public class AppDatabase {
    public static AppDatabase instance;
    public OrmLiteSqliteOpenHelper helper;

    public AppDatabase(Context context) {
        helper = new OrmLiteSqliteOpenHelper(context, "app.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
                try {
                    TableUtils.createTable(connectionSource, Bookmark.class);
                    TableUtils.createTable(connectionSource, HistoryItem.class);
                    TableUtils.createTable(connectionSource, DownloadEntry.class);
                } catch (SQLException e) {
                    // Rethrown unchecked because onCreate cannot declare SQLException.
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Synchronized so two threads cannot both see null and build two helpers on the same file.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new AppDatabase(context.getApplicationContext());
        }
        return instance;
    }

    public Dao<Bookmark, String> bookmarkDao() throws SQLException {
        return helper.getDao(Bookmark.class);
    }

    /**
     * Errors are only printed, so a failed insert is invisible to callers.
     */
    public void addHistory(HistoryItem item) {
        try {
            helper.getDao(HistoryItem.class).create(item);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void delete(HistoryItem item) {
        try {
            helper.getDao(HistoryItem.class).delete(item);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
