/*
 * Shows stored bookmarks in a three-column grid and lets the user add, open, edit or delete them.
 * init creates the repository and the reusable input dialog, and registers a receiver that reloads
 * the list on a BOOKMARKS_UPDATE broadcast, which SaveHistoryListener sends. setupViews builds the
 * grid and its handlers; the add button and the long-press menu rely on the addDialog and
 * repository made in init. A tap opens SearchAct with the bookmark's URL. A long press offers
 * Delete and Edit, which hand the position to DeleteBookmarkListener or AddBookmarkDialogListener.
 * Every change ends in reloadData, which replaces both the bookmarks field and the adapter's data
 * with a fresh repository read.
 */
package app.bookmark.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.norronor.photoeditor.photoediting.MyApplication;
import com.norronor.photoeditor.photoediting.act.BookmarkAndHistoryAct;
import com.norronor.photoeditor.photoediting.act.SearchAct;
import com.moregames.colorup.R;

import app.base.BaseFragment;
import app.data.local.db.AppDatabase;
import app.data.local.db.repository.BookmarkRepository;
import app.data.local.model.Bookmark;
import app.dialog.InputDialog;
import app.util.ViewUtils;
import app.view.decoration.DividerDecoration;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class BookmarkFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The listeners read entries from this field by adapter position at click time, so it must
     * stay in step with the adapter's data.
     */
    public List<Bookmark> bookmarks = new ArrayList<>();
    public RecyclerView recyclerView;
    public BookmarkAdapter adapter;
    public BookmarkRepository repository;
    public InputDialog addDialog;
    public BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any action other than BOOKMARKS_UPDATE falls through the switch and is ignored.
            switch (intent.getAction()) {
                case "BOOKMARKS_UPDATE":
                    reloadData();
                    break;
            }
        }
    };

    @Override
    public void init() {
        layoutId = R.layout.act_video_site;

        repository = new BookmarkRepository(context);
        addDialog = new InputDialog(context);
        //register reload bookmark lists
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BOOKMARKS_UPDATE");
        // Registered against the activity, so it keeps receiving until onDestroyView unregisters it.
        activity.registerReceiver(updateReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity.unregisterReceiver(updateReceiver);
    }

    @Override
    public void setupViews() {
        findView(R.id.img_add).setOnClickListener(this);

        recyclerView = findView(R.id.recyclerView);
        // Three columns; convert sizes each cell to a third of the screen width to match.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.addItemDecoration(new DividerDecoration(getResources().getDrawable(R.drawable.shape_recycler_linear_devider)));
        // The adapter starts on the same list object; reloadData later swaps in a new list through
        // setNewData.
        adapter = new BookmarkAdapter(R.layout.adp_main_item, bookmarks);
        recyclerView.setAdapter(adapter);

        //set adapter item click listener
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(activity, SearchAct.class);
                intent.putExtra("URL",adapter.getData().get(position).url);
                startActivity(intent);
             }
        });

        recyclerView.addOnItemTouchListener(new OnItemLongClickListener() {
            @Override
            public void onSimpleItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.title(R.string.more_operation);
                final CharSequence[] items = {getResources().getString(R.string.delete), getResources().getString(R.string.edit)};
                builder.items(items);
                MaterialDialog.ListCallback itemsCallback = new MaterialDialog.ListCallback() {
                    // "Delete" removes the pressed bookmark; "Edit" opens the add dialog to change it.
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // Any index other than 0 is treated as edit, so the order of the items
                        // array fixes the mapping.
                        if (which == 0) {
                            // The delete listener is called directly with POSITIVE, so no separate
                            // confirmation is asked.
                            new DeleteBookmarkListener(BookmarkFragment.this, position).onClick(dialog, DialogAction.POSITIVE);
                        } else {
                            // addDialog is shared, so each show gets a fresh callback bound to the
                            // pressed position.
                            addDialog.show(new AddBookmarkDialogListener(BookmarkFragment.this, position));
                        }
                    }
                };
                // configure the item list and its callback
                builder.itemsCallback(itemsCallback);

                builder.show();

            }
        });
    }

    public class BookmarkAdapter extends BaseQuickAdapter<Bookmark, BaseViewHolder> {

        public BookmarkAdapter(int layoutResId, List<Bookmark> bookmarks) {
            super(layoutResId, bookmarks);
        }

        @Override
        public void convert(BaseViewHolder helper, Bookmark item) {
            helper.setText(R.id.text, item.name);

            TextView text = ViewUtils.findView(helper.getConvertView(), R.id.text);
            text.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            // Example: on a 1080 px wide screen where 6 dp is 18 px, each cell is (1080 - 18) / 3
            // = 354 px square.
            int width = (MyApplication.getInstance().screenWidth - ViewUtils.dp(context, 6.0F)) / 3;
            text.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_add:
                addDialog.show(new InputDialog.InputDialogCallback() {
                    @Override
                    public void onDialogSubmit(Dialog dialog, String name, String url) {
                        boolean exist;
                        try {
                            List<Bookmark> bookmarks = AppDatabase.getInstance(context).bookmarkDao().queryForEq("url", url);
                            // Any existing row with this URL blocks the add; unlike the edit path,
                            // there is no name check and no id exclusion.
                            exist = bookmarks != null && bookmarks.size() != 0;
                        } catch (SQLException e) {
                            e.printStackTrace();
                            // A failed lookup counts as a duplicate, so nothing is added.
                            exist = true;
                        }

                        if (exist) {
                            // The dialog is not dismissed here, so the user can change the URL and
                            // submit again.
                            ViewUtils.showToast(context, getResources().getString(R.string.url_exist));
                        } else {
                            //add new bookmark
                            repository.add(new Bookmark(name, url));
                            dialog.dismiss();
                            reloadData();
                        }

                    }
                });
                break;
        }
    }

    /**
     * reload bookmarks from database, called after add/modify/delete any bookmark item
     */
    @Override
    public void reloadData() {
        // Listeners read fragment.bookmarks when clicked, so they see this new list rather than
        // the old one.
        bookmarks = repository.getAll();
        adapter.setNewData(bookmarks);
    }

    @Override
    public void showBookmarks() {
        // Same reload as reloadData, plus an empty case: with no bookmarks it switches the host's
        // pager to page 1 and shows a toast; otherwise it inflates and adds a header view.
        bookmarks = repository.getAll();
        adapter.setNewData(bookmarks);
        if (bookmarks==null || bookmarks.size()<=0){
            ((BookmarkAndHistoryAct)activity).viewPager.setCurrentItem(1);
            Toast.makeText(getActivity(), "NO bookmarks", Toast.LENGTH_SHORT).show();
        }else{
            View header = LayoutInflater.from(context).inflate(R.layout.header_bookmark, null);
            adapter.addHeaderView(header);

        }

    }
}
