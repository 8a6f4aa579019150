/*
 * A dialog that lists the added titles as tappable rows. A tap dismisses it and passes the
 * position given to show(int) to that title's listener. Actions must be added with addAction
 * before show(int), which builds the rows from the two parallel lists.
 */
package app.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.moregames.colorup.R;

import java.util.ArrayList;

/**
 * A small dialog listing action titles for one row; a tap on a title closes it and runs that
 * action for the row's position.
 */
public class ActionSheet extends Dialog {
    /**
     * Parallel to listeners: index i in each list belongs to the same action, and addAction keeps
     * them aligned by appending to both together.
     */
    public ArrayList<String> titles = new ArrayList<>();
    public ArrayList<ActionListener> listeners = new ArrayList<>();

    public interface ActionListener {
        void onAction(int position);
    }

    public ActionSheet(Context context) {
        super(context);
    }

    public ActionSheet addAction(String title, ActionListener listener) {
        titles.add(title);
        listeners.add(listener);
        return this;
    }

    public void show(final int position) {
        // requestWindowFeature has to come before setContentView, so both are done here rather
        // than in the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.action_sheet);
        LinearLayout list = findViewById(R.id.action_list);
        for (int i = 0; i < titles.size(); i++) {
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.action_sheet_item, list, false);
            row.setText(titles.get(i));
            final ActionListener listener = listeners.get(i);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first, so the action runs with the sheet already closing and can
                    // open another dialog.
                    dismiss();
                    listener.onAction(position);
                }
            });
            list.addView(row);
        }
        show();
    }
}
