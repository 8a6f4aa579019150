/*
 * Saves one history entry as a bookmark when its save icon is tapped, using the URL as both the
 * name and the URL. It first looks for a bookmark with that URL and, if one is found, for one
 * whose name equals the URL. Only if both exist does it show url_exist and stop. On success it
 * shows add_success and broadcasts BOOKMARKS_UPDATE, which BookmarkFragment's receiver turns into
 * a reload of its grid.
 */
package app.bookmark.ui;

import android.content.Intent;
import android.view.View;

import com.moregames.colorup.R;

import app.data.local.db.AppDatabase;
import app.data.local.model.Bookmark;
import app.data.local.model.HistoryItem;
import app.util.ViewUtils;

import java.sql.SQLException;
import java.util.List;

public class SaveHistoryListener implements View.OnClickListener {
    public final HistoryFragment.HistoryAdapter adapter;
    public final HistoryItem item;

    public SaveHistoryListener(HistoryFragment.HistoryAdapter adapter, HistoryItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        boolean exist;
        try {
            List<Bookmark> bookmarks = AppDatabase.getInstance(adapter.fragment.context).bookmarkDao().queryForEq("url", item.url);
            exist = bookmarks != null && bookmarks.size() != 0;
        } catch (SQLException e) {
            e.printStackTrace();
            // A failed URL lookup counts as a match, leaving the name check to decide.
            exist = true;
        }

        if (exist) {
            try {
                List<Bookmark> bookmarks = AppDatabase.getInstance(adapter.fragment.context).bookmarkDao().queryForEq("name", item.url);
                // Example: a URL already bookmarked under the name "News" is saved again, because
                // no bookmark's name equals the URL itself.
                exist = bookmarks != null && bookmarks.size() != 0;
            } catch (SQLException e) {
                // If the name lookup fails, exist keeps its true value and the save is refused.
                e.printStackTrace();
            }
            if (exist) {
                ViewUtils.showToast(adapter.fragment.context, adapter.fragment.getResources().getString(R.string.url_exist));
                return;
            }
        }

        try {
            // The write goes straight through the DAO, so the broadcast below is how the bookmark
            // grid learns of the new row.
            AppDatabase.getInstance(adapter.fragment.context).bookmarkDao().create(new Bookmark(item.url, item.url));
        } catch (SQLException e) {
            e.printStackTrace();
            // A failed insert returns before the toast and the broadcast.
            return;
        }
        ViewUtils.showToast(adapter.fragment.context, adapter.fragment.getResources().getString(R.string.add_success));

        adapter.fragment.context.sendBroadcast(new Intent("BOOKMARKS_UPDATE"));
    }


}
