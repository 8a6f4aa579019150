package app.bookmark.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import app.photo.editor.core.download.manager.entity.DownloadEntry;

import java.io.File;

/**
 * Renames the video file to the typed name, keeping its extension and folder, then reloads the list.
 */
public class RenameConfirmListener implements DialogInterface.OnClickListener {
    public final VideoListFragment fragment;
    public final EditText edittext;
    public final String path;
    public final DownloadEntry entry;

    public RenameConfirmListener(VideoListFragment fragment, EditText edittext, String path, DownloadEntry entry) {
        this.fragment = fragment;
        this.edittext = edittext;
        this.path = path;
        this.entry = entry;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The shown text starts with four spaces, which trim() drops.
        String name = edittext.getText().toString().trim();
        // The extension comes from entry.fileName, dot included: "clip.mp4" gives ".mp4". A name
        // without a dot gives "", so the typed text is the whole name.
        String extension = entry.fileName.lastIndexOf('.') < 0 ? "" : entry.fileName.substring(entry.fileName.lastIndexOf('.'));
        File file = new File(path);
        // An empty entry leaves a name of just the extension. If renameTo fails, the file keeps
        // its name.
        file.renameTo(new File(file.getParentFile(), name + extension));
        // The reload re-reads the folder, so the new name shows.
        fragment.reloadData();
    }
}
