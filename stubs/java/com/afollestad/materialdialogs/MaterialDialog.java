// Stand-in for MaterialDialogs 0.9 (MaterialDialog): a list dialog with a title, shown through an
// android.app.AlertDialog (public field `dialog`); choosing an item calls the builder's items
// callback and closes the dialog.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;

public class MaterialDialog {
    public AlertDialog dialog;

    public MaterialDialog(final Builder builder) {
        // Builder.items() must have been called, because a null list throws here. The library's
        // builder can also make dialogs with no list.
        CharSequence[] items = builder.items.toArray(new CharSequence[0]);
        dialog = new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                // the AlertDialog closes itself once the item listener has run
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        ListView list = dialog.getListView();
                        View itemView = list.getChildAt(which - list.getFirstVisiblePosition());
                        builder.listCallback.onSelection(MaterialDialog.this, itemView, which, builder.items.get(which));
                    }
                })
                .create();
    }

    public static class Builder {
        public Context context;
        public CharSequence title;
        public ArrayList<CharSequence> items;
        public ListCallback listCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int titleRes) {
            title = context.getText(titleRes);
            return this;
        }

        public Builder items(CharSequence... items) {
            this.items = new ArrayList<>();
            Collections.addAll(this.items, items);
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            listCallback = callback;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog materialDialog = new MaterialDialog(this);
            materialDialog.dialog.show();
            return materialDialog;
        }
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    /**
     * No builder method here takes this callback, unlike the library's onPositive and similar
     * methods.
     */
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }
}
