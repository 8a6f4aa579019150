// Stand-in for MaterialDialogs 0.9 (MaterialDialog, renamed h.b.a.g_2): a list dialog with a title,
// shown through an android.app.AlertDialog (public field `dialog`); choosing an item calls the
// builder's items callback F and closes the dialog.
package h.b.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;

public class g_2 {
    public a builder;
    public AlertDialog dialog;

    public g_2(final a builder) {
        this.builder = builder;
        CharSequence[] items = builder.l.toArray(new CharSequence[0]);
        dialog = new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                // the AlertDialog closes itself once the item listener has run
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        builder.F.onClick(g_2.this, which, builder.l.get(which));
                    }
                })
                .create();
    }

    // Builder
    public static class a {
        public Context context;
        public CharSequence title;
        public ArrayList<CharSequence> l;
        public int N;
        // the single- and multi-choice callbacks; callers only clear them
        public Object D;
        public f_2 F;
        public Object G;

        public a(Context context) {
            this.context = context;
        }

        public a d(int titleRes) {
            title = context.getText(titleRes);
            return this;
        }

        public g_2 c() {
            g_2 materialDialog = new g_2(this);
            materialDialog.dialog.show();
            return materialDialog;
        }
    }

    // items callback
    public interface f_2 {
        void onClick(g_2 dialog, int which, CharSequence text);
    }

    // single-button callback
    public interface i_2 {
        void a(g_2 dialog, b action);
    }
}
