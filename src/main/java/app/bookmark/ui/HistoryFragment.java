/*
 * Lists browsing history entries read from the database. setupViews creates a vertical list on the
 * initially empty historyList. reloadData queries every HistoryItem row under a lock on the
 * AppDatabase instance and swaps the result into the adapter. For each row, the save and delete
 * icons and the root view get listeners bound to that row's item, and these reach back to this
 * fragment through HistoryAdapter.fragment.
 */
package app.bookmark.ui;

import android.util.Log;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.moregames.colorup.R;

import app.base.BaseFragment;
import app.data.local.db.AppDatabase;
import app.data.local.model.HistoryItem;
import app.util.ViewUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends BaseFragment {
    /**
     * reloadData replaces this list wholesale, and sets it to null after a failed query.
     */
    public ArrayList<HistoryItem> historyList = new ArrayList<>();
    public RecyclerView recyclerView;
    public HistoryAdapter adapter;

    public class HistoryAdapter extends BaseQuickAdapter<HistoryItem, BaseViewHolder> {
        // outer fragment, used by the item listeners
        public final HistoryFragment fragment = HistoryFragment.this;

        public HistoryAdapter(int layoutResId, List<HistoryItem> historyList) {
            super(layoutResId, historyList);
        }

        @Override
        public void convert(BaseViewHolder helper, HistoryItem item) {
            helper.setText(R.id.text_history, item.url);

            // New listeners are created on every bind, so a recycled row always acts on the item
            // it currently shows.
            ViewUtils.findView(helper.getConvertView(), R.id.img_save).setOnClickListener(new SaveHistoryListener(this, item));
            ViewUtils.findView(helper.getConvertView(), R.id.img_delete).setOnClickListener(new DeleteHistoryListener(this, item));

            helper.getView(R.id.root).setOnClickListener(new OpenHistoryListener(this, item));
        }
    }


    @Override
    public void init() {
        layoutId = R.layout.frag_history;
    }

    @Override
    public void reloadData() {
        AppDatabase database = AppDatabase.getInstance(context);
        ArrayList<HistoryItem> list;
        // Locking the shared database object keeps DAO creation and the query from overlapping
        // other code that locks the same instance.
        synchronized (database) {
            try {
                // A DAO is created on each reload from the helper's connection source.
                com.j256.ormlite.dao.Dao<HistoryItem, Integer> dao = com.j256.ormlite.dao.DaoManager.createDao(database.helper.getConnectionSource(), HistoryItem.class);
                list = (ArrayList<HistoryItem>) dao.query(dao.queryBuilder().prepare());
                // With five or more rows, the list is reversed so that the newest entry comes
                // first.
                if (list.size()>=5){
                    ArrayList<HistoryItem> tempHistory =new ArrayList<>();
                    // Example: rows [a,b,c,d,e] become [e,d,c,b,a], while four rows [a,b,c,d] keep
                    // their stored order.
                    for (int i=list.size()-1; i>=0;i--){
                        tempHistory.add(list.get(i));
                    }
                    list=tempHistory;
                }
            } catch (SQLException e) {
                Log.e("history", e.getMessage());
                // On failure a null list is passed to the adapter and stored in historyList.
                list = null;
            }
        }
        historyList = list;
        adapter.setNewData(list);
    }

    @Override
    public void setupViews() {
        recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayout.VERTICAL,false));
        adapter = new HistoryAdapter(R.layout.adp_history, historyList);
        recyclerView.setAdapter(adapter);

    }
}
