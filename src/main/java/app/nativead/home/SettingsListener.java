package app.nativead.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.norronor.photoeditor.photoediting.act.Mainact;

/** "Go to Settings": opens the app's settings page; the permission is checked again on return. */
public class SettingsListener implements DialogInterface.OnClickListener {
    public final Mainact activity;

    public SettingsListener(Mainact activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The "package" URI names this app, so settings open on its own details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
        // Set so the next return to Mainact checks the permission again.
        activity.needsPermissionRecheck = true;
    }
}
