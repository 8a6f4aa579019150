/*
 * Maps the popup's menu ids to screens: the settings id opens SettingAct, and any other id opens
 * BookmarkAndHistoryAct with an isbookmark flag.
 */
package app.nativead.home;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.moregames.colorup.R;
import com.norronor.photoeditor.photoediting.act.BookmarkAndHistoryAct;
import com.norronor.photoeditor.photoediting.act.Mainact;
import com.norronor.photoeditor.photoediting.act.SettingAct;

/** The settings icon's menu: Bookmarks, History or Settings, opened as the drawer opens them. */
public class PopupItemListener implements PopupMenu.OnMenuItemClickListener {
    public final Mainact activity;

    public PopupItemListener(Mainact activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent;
        if (item.getItemId() == R.id.popup_settings) {
            intent = new Intent(activity, SettingAct.class);
        } else {
            intent = new Intent(activity, BookmarkAndHistoryAct.class);
            // Only the bookmarks id sets true; every other non-settings id, history included,
            // opens the page with false.
            intent.putExtra("isbookmark", item.getItemId() == R.id.popup_bookmarks);
        }
        activity.startActivity(intent);
        // Answering true marks the click as handled.
        return true;
    }
}
