/*
 * Handles the submit of the edit dialog opened for the bookmark at a given position of
 * BookmarkFragment's list. It first checks the database for another bookmark with the same URL
 * and, if one exists, for another with the same name. Only when both checks clash (or their
 * lookups fail) does it show the url_exist toast and keep the dialog open. Otherwise it reloads
 * the edited row by id, overwrites its name and URL, saves it through the fragment's repository,
 * dismisses the dialog and reloads the fragment's list.
 */
package app.bookmark.ui;

import android.app.Dialog;
import android.widget.Toast;

import com.moregames.colorup.R;

import app.data.local.db.AppDatabase;
import app.data.local.db.repository.BookmarkRepository;
import app.data.local.model.Bookmark;
import app.dialog.InputDialog;
import app.util.ViewUtils;

import java.sql.SQLException;
import java.util.List;

public class AddBookmarkDialogListener implements InputDialog.InputDialogCallback {
    public final BookmarkFragment fragment;
    public final int position;

    public AddBookmarkDialogListener(BookmarkFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onDialogSubmit(Dialog dialog, String name, String url) {

        // The id comes from the fragment's in-memory list, so position must still index the list
        // as it was when the dialog opened.
        String id = fragment.bookmarks.get(position).id;
        boolean exist;
        try {
            List<Bookmark> bookmarks = AppDatabase.getInstance(fragment.context).bookmarkDao().queryForEq("url", url);
            // The edited bookmark itself does not count.
            exist = bookmarks != null && bookmarks.size() != 0 && !(bookmarks.size() == 1 && bookmarks.get(0).id.equals(id));
        } catch (SQLException e) {
            e.printStackTrace();
            // A failed URL lookup counts as a clash, which leaves the name check below to decide.
            exist = true;
        }

        if (exist) {
            boolean nameExist = true;
            try {
                List<Bookmark> bookmarks2 = AppDatabase.getInstance(fragment.context).bookmarkDao().queryForEq("name", name);
                // Example: if the only row named "News" is the edited one, the name counts as free
                // and the update goes ahead even though another row has this URL.
                if (bookmarks2 == null || bookmarks2.size() == 0 || (bookmarks2.size() == 1 && bookmarks2.get(0).id.equals(id))) {
                    nameExist = false;
                }
            } catch (SQLException e) {
                // A failed name lookup leaves nameExist true, so the toast is shown and nothing is
                // saved.
                e.printStackTrace();
            }
            if (nameExist) {
                ViewUtils.showToast(fragment.context, fragment.getResources().getString(R.string.url_exist));
                return;
            }
        }

        //update the edited bookmark
        BookmarkRepository repository = fragment.repository;
        Bookmark bookmark = null;
        try {
            // The row is fetched again by id rather than reusing the list entry, so the saved
            // object starts from the stored fields.
            List<Bookmark> found = AppDatabase.getInstance(repository.context).bookmarkDao().queryForEq("id", id);
            if (found != null && found.size() != 0) {
                bookmark = found.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        bookmark.name = name;
        bookmark.url = url;
        fragment.repository.add(bookmark);
        dialog.dismiss();
        Toast.makeText(fragment.getActivity(), "Add bookmark", Toast.LENGTH_SHORT).show();

        // Reloading replaces the fragment's list, so later positions refer to the updated data.
        fragment.reloadData();

    }
}
