/*
 * Builds a plain Dialog from the dialog_input layout each time show is called and wires its two
 * buttons: OK passes the raw name and URL texts to the callback, Cancel just dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.moregames.colorup.R;

/**
 * A dialog asking for a bookmark's name and URL; OK hands both to the callback, which closes it.
 */
public class InputDialog {
    public Context context;

    public interface InputDialogCallback {
        void onDialogSubmit(Dialog dialog, String name, String url);
    }

    public InputDialog(Context context) {
        this.context = context;
    }

    public void show(final InputDialogCallback callback) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_input);
        final EditText nameEdit = dialog.findViewById(R.id.edit_name);
        final EditText urlEdit = dialog.findViewById(R.id.edit_url);
        dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open here; the callback receives it and must dismiss it itself.
                // Both texts are passed untrimmed and may be empty.
                callback.onDialogSubmit(dialog, nameEdit.getText().toString(), urlEdit.getText().toString());
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
