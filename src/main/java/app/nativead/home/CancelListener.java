/*
 * Button listener for the permission settings dialog that dismisses it and does nothing else, so
 * no settings page opens and no recheck is flagged.
 */
package app.nativead.home;

import android.content.DialogInterface;

import com.norronor.photoeditor.photoediting.act.Mainact;

/** "Cancel" on the permission settings dialog. */
public class CancelListener implements DialogInterface.OnClickListener {
    public final Mainact activity;

    public CancelListener(Mainact activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
