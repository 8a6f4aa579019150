/*
 * Asks for confirmation before deleting one history entry. HistoryAdapter attaches one instance to
 * each row's delete icon, bound to that row's HistoryItem. Delete removes that item through
 * AppDatabase, shows a toast and reloads HistoryFragment. Cancel does nothing beyond closing the
 * dialog.
 */
package app.bookmark.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.data.local.db.AppDatabase;
import app.data.local.model.HistoryItem;

public class DeleteHistoryListener implements View.OnClickListener {
    public final HistoryFragment.HistoryAdapter adapter;
    public final HistoryItem item;

    public DeleteHistoryListener(HistoryFragment.HistoryAdapter adapter, HistoryItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.fragment.getActivity());
        builder.setMessage("Do you want to Delete?");
        DialogInterface.OnClickListener listClick = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Deletion targets the bound item, not a position, so a list reload between
                // showing the dialog and pressing Delete does not change which entry is removed.
                AppDatabase.getInstance(adapter.fragment.context).delete(item);
                Toast.makeText(adapter.fragment.getActivity(), "Delete Sucessfully..", Toast.LENGTH_SHORT).show();
                adapter.fragment.reloadData();
            }
        };
        builder.setPositiveButton("Delete", listClick);
        // The empty handler leaves the dialog's own dismissal as the only effect of Cancel.
        android.content.DialogInterface.OnClickListener listClick2 = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        };

        builder.setNegativeButton("Cancel", listClick2);
        builder.show();
    }


}
