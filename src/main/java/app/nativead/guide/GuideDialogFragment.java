package app.nativead.guide;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.moregames.colorup.R;

/** The "Use tips" dialog: how to find and download a video, with an OK button. */
public class GuideDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built in onCreateDialog so the DialogFragment rebuilds it after rotation. OK has no
        // listener, so tapping it only closes the dialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.home_use_tips)
                .setMessage(R.string.home_use_tips_text)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
