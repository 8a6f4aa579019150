/*
 * Stores and lists bookmarks through the shared AppDatabase's bookmark DAO, fetching the database
 * on every call and turning SQL errors into a printed trace.
 */
package app.data.local.db.repository;

import android.content.Context;

import app.data.local.db.AppDatabase;
import app.data.local.model.Bookmark;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes bookmarks in AppDatabase.
 */
public class BookmarkRepository {
    public Context context;

    public BookmarkRepository(Context context) {
        this.context = context;
    }

    /**
     * Creates the bookmark, or updates the stored one with the same id.
     */
    public void add(Bookmark bookmark) {
        try {
            AppDatabase.getInstance(context).bookmarkDao().createOrUpdate(bookmark);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<Bookmark> getAll() {
        try {
            return AppDatabase.getInstance(context).bookmarkDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            // On failure an empty list is answered, so callers cannot tell a read error from
            // having no bookmarks.
            return new ArrayList<>();
        }
    }
}
