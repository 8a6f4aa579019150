package app.nativead.home;

import android.content.Intent;
import android.view.View;

import com.norronor.photoeditor.photoediting.act.Mainact;
import com.norronor.photoeditor.photoediting.act.SearchAct;

/** Opens a tapped site shortcut in SearchAct. */
public class ItemClickListener implements View.OnClickListener {
    public final Mainact.BookmarkAdapter adapter;
    /**
     * Fixed at bind time. If bookmarkItems changes without a rebind, the tap opens whatever item
     * now has this index.
     */
    public final int position;

    public ItemClickListener(Mainact.BookmarkAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The row was inflated by the adapter's Mainact, so its context is that activity.
        Mainact activity = (Mainact) v.getContext();
        Intent intent = new Intent(activity, SearchAct.class);
        // Throws IndexOutOfBoundsException if the list has shrunk below position.
        intent.putExtra("URL", activity.bookmarkItems.get(position).url);
        activity.startActivity(intent);
    }
}
