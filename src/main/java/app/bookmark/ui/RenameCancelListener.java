package app.bookmark.ui;

import android.content.DialogInterface;

/**
 * Closes the rename dialog and leaves the file as it is.
 */
public class RenameCancelListener implements DialogInterface.OnClickListener {
    public final VideoListFragment fragment;

    public RenameCancelListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() also fires the dialog's cancel listener, unlike dismiss().
        dialog.cancel();
    }
}
