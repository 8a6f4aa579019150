/*
 * Shows a rename dialog for one downloaded video chosen from an action sheet in VideoListFragment.
 * The entry at the given position is read from the fragment's videos list, and its file name
 * without the extension is placed in an EditText; only the last dot is cut, so "archive.tar.gz"
 * becomes "archive.tar". The OK and CANCEL buttons are wired to RenameConfirmListener and
 * RenameCancelListener. The confirm listener receives the edit field, the entry and its path, so
 * the typed name is handled there after OK.
 */
package app.bookmark.ui;

import android.graphics.Color;
import android.text.Selection;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.moregames.colorup.R;

import app.photo.editor.core.download.manager.entity.DownloadEntry;
import app.widget.ActionSheet;

public class RenameListener implements ActionSheet.ActionListener {
    public final VideoListFragment.VideoListItemHolder holder;

    public RenameListener(VideoListFragment.VideoListItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAction(final int position){
        // position indexes fragment.videos, so it must match the list the sheet was opened for.
        DownloadEntry entry=holder.listAdapter.fragment.videos.get(position);
        VideoListFragment fragment=holder.listAdapter.fragment;
        String path =entry.path;
        // Strips the extension, so "clip.mp4" gives "clip"; a name without a '.' stays whole.
        String name = entry.fileName.lastIndexOf('.') < 0 ? entry.fileName : entry.fileName.substring(0, entry.fileName.lastIndexOf('.'));
        Log.d("uuuuuuuuuuuuuu", "uuuuu.....path1.....path1....uuuuuuuuuu" + path);

        final EditText edittext = new EditText(fragment.activity);
        edittext.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Four spaces are prepended to the shown text (RenameConfirmListener trims them); the
        // cursor goes to its end.
        edittext.setText("    " + name);
        edittext.setCursorVisible(true);
        // Black text is set explicitly rather than taken from the dialog theme.
        edittext.setTextColor(Color.BLACK);
        Selection.setSelection(edittext.getText(), edittext.length());
        // The dialog is themed with the yourDialog style wrapped around the activity context.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(fragment.activity, R.style.yourDialog));
        builder.setView(edittext);
        builder.setMessage("Type new name:");

        android.content.DialogInterface.OnClickListener listClick = new RenameConfirmListener(fragment, edittext, path, entry);
        builder.setPositiveButton("OK", listClick);

        android.content.DialogInterface.OnClickListener listClick2 = new RenameCancelListener(fragment);
        builder.setNegativeButton("CANCEL", listClick2);
        // A new dialog and a new edit field are built each time this action is chosen.
        builder.create().show();
    }
}
