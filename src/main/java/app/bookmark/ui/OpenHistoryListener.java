/*
 * Opens the bound history entry's URL in SearchAct when its row is tapped. HistoryAdapter creates
 * one instance per row, and the activity is started from the outer HistoryFragment, reached
 * through the adapter.
 */
package app.bookmark.ui;

import android.content.Intent;
import android.view.View;

import com.norronor.photoeditor.photoediting.act.SearchAct;

import app.data.local.model.HistoryItem;

public class OpenHistoryListener implements View.OnClickListener {
    public final HistoryFragment.HistoryAdapter adapter;
    public final HistoryItem item;

    public OpenHistoryListener(HistoryFragment.HistoryAdapter adapter, HistoryItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        //open the history URL in the search page
        Intent intent = new Intent(adapter.fragment.activity, SearchAct.class);

        // Uses the same URL extra key as BookmarkFragment's tap handler.
        intent.putExtra("URL", item.url);
        adapter.fragment.startActivity(intent);
    }




}
