/*
 * Deletes the bookmark at a given position of BookmarkFragment's list through the bookmark DAO,
 * then shows a toast and reloads the fragment's list. It implements the dialog button callback but
 * ignores the dialog and button it receives; BookmarkFragment calls it directly from its
 * long-press menu.
 */
package app.bookmark.ui;

import android.widget.Toast;

import app.data.local.db.AppDatabase;
import app.data.local.db.repository.BookmarkRepository;
import app.data.local.model.Bookmark;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.sql.SQLException;

public class DeleteBookmarkListener implements MaterialDialog.SingleButtonCallback {
    public final BookmarkFragment fragment;
    public final int position;

    public DeleteBookmarkListener(BookmarkFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        BookmarkRepository repository = fragment.repository;
        // The row is taken from the fragment's in-memory list, so position must still match that
        // list.
        Bookmark bookmark = fragment.bookmarks.get(position);
        try {
            AppDatabase.getInstance(repository.context).bookmarkDao().delete(bookmark);
        } catch (SQLException e) {
            // A failed delete is only logged; the toast and the reload still run.
            e.printStackTrace();
        }
        Toast.makeText(fragment.getActivity(), "Delete Sucessfully", Toast.LENGTH_SHORT).show();
        fragment.reloadData();
    }


}
