/*
 * Shows the download list in a ListView and lets the user pause or resume each download and delete
 * one or several of them. refreshDownloads builds the list on a worker thread and posts it to
 * handler, which stores it in downloadEntries and installs a fresh DownloadAdapter. A refresh runs
 * when the page becomes visible and when the DOWNLOAD_COMPLETE broadcast arrives, and between
 * onResume and onPause downloadObserver rebinds the rows on every change. The fragment's onClick,
 * the adapter and the row listeners all share downloadEntries and the adapter's selectionMode,
 * selectedCount and allSelected, so the delete icon, the select-all button and the bottom bar's
 * counter work on the same selection state.
 */
package app.bookmark.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.norronor.photoeditor.photoediting.hd_video.downloader.core.DownloadService;
import com.norronor.photoeditor.photoediting.view.EasyProgressView;
import com.moregames.colorup.R;

import app.nativead.NativeAdLoader;
import app.photo.editor.core.base.BaseFragment;
import app.photo.editor.core.download.manager.DownloadManager;
import app.photo.editor.core.download.manager.VideoPathResolver;
import app.photo.editor.core.download.manager.entity.DownloadEntry;
import app.photo.editor.core.download.manager.observer.DownloadObservable;
import app.photo.editor.core.download.manager.observer.DownloadObserver;
import app.photo.editor.core.util.LogUtils;
import app.util.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public class DownloadManageFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Null until handler receives a non-empty list. Each non-empty refresh replaces it with a new
     * instance, whose selectionMode, selectedCount, allSelected and checkedBoxes start again at
     * their initial values.
     */
    public DownloadAdapter adapter;
    /**
     * Delete bar holding the select-all button and the delete action. It is shown while
     * selectionMode is 1.
     */
    public LinearLayout bottom;
    public Button btn_all_select;
    /**
     * Shows the adapter's selectedCount as "(n)". It is greyed with white04 at zero and drawn in
     * white otherwise.
     */
    public TextView delete_coun;
    public RelativeLayout delete_rela;
    /**
     * Set in onCreate. onPause and onResume read its context to find the observable, so onCreate
     * has to run before them.
     */
    public DownloadManager downloadManager;
    public ImageView img_dowbload_delete;
    public ListView listview;
    public EasyProgressView progressView;
    public RelativeLayout rela_nodata;
    /**
     * Delete label whose color changes together with delete_coun.
     */
    public TextView view_delete;

    /**
     * Created with no Looper argument, so messages run on the thread that built the fragment.
     * Message 1 is the only one handled; refreshDownloads sends it with the list that the
     * background load built, and the rows read that list from here on.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if (what == 1) {
                // The field now holds the worker's list itself. Every adapter reads its rows
                // through this field, so an existing adapter sees the new list on its next bind.
                DownloadManageFragment.this.downloadEntries = (ArrayList<DownloadEntry>) msg.obj;
                // With no entries the delete icon is hidden and the current adapter, if
                // any, is left in place and told that its rows are gone.
                if (DownloadManageFragment.this.downloadEntries == null || DownloadManageFragment.this.downloadEntries.size() == 0) {
                    DownloadManageFragment.this.img_dowbload_delete.setVisibility(View.GONE);
                    if (DownloadManageFragment.this.adapter != null) {
                        DownloadManageFragment.this.adapter.notifyDataSetChanged();
                    }
                    return;
                }
                DownloadManageFragment.this.img_dowbload_delete.setVisibility(View.VISIBLE);
                // A new adapter is installed on each non-empty load, so delete mode and any
                // selection counts are cleared by a refresh.
                DownloadManageFragment.this.adapter = new DownloadAdapter();
                DownloadManageFragment.this.listview.setAdapter(DownloadManageFragment.this.adapter);
            }
        }
    };
    public BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action test matches the filter passed to registerReceiver in onCreate, so only
            // completed downloads trigger a reload.
            if ("com.norronor.photoeditor.photoediting.DOWNLOAD_COMPLETE".equals(intent.getAction())) {
                DownloadManageFragment.this.refreshDownloads();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate. The receiver is registered on the same
        // activity object it is removed from here.
        this.activity.unregisterReceiver(this.downloadCompleteReceiver);
    }

    @Override
    public void initViews() {
        LinearLayout ads_nfb = findViewById(R.id.ads_nfb);
        // Loads a native ad into the ads_nfb container at the top of the page.
        new NativeAdLoader(getActivity()).loadNativeAd(ads_nfb);
        this.img_dowbload_delete = findViewById(R.id.img_dowbload_delete);
        // This icon, btn_all_select and delete_rela all use this fragment as their click listener,
        // and onClick tells them apart by view id.
        this.img_dowbload_delete.setOnClickListener(this);
        this.listview = findViewById(R.id.listview);
        this.btn_all_select = findViewById(R.id.btn_all_select);
        this.btn_all_select.setOnClickListener(this);
        this.bottom = findViewById(R.id.bottom);
        this.progressView = findViewById(R.id.progressView);
        this.delete_rela = findViewById(R.id.delete_rela);
        this.delete_rela.setOnClickListener(this);
        this.view_delete = findViewById(R.id.delete);
        this.delete_coun = findViewById(R.id.delete_count);
        this.rela_nodata = findViewById(R.id.rela_nodata);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The observer is attached only while the fragment is resumed. Download progress reported
        // while paused does not rebind rows until a later change arrives.
        DownloadObservable.getInstance(this.downloadManager.context).deleteObserver(this.downloadObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPause. Both calls reach the observable through downloadManager.context, so
        // they rely on onCreate having set downloadManager.
        DownloadObservable.getInstance(this.downloadManager.context).addObserver(this.downloadObserver);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("kkkkkkkkkkkkkk", "setUserVisibleHint:: hint::" + isVisibleToUser);
        // A reload happens each time the page becomes visible. Hiding it starts no work.
        if (isVisibleToUser) {
            refreshDownloads();
        }
    }

    @Override
    public void onCreate() {
        // Singleton whose getEntry, resumeEntry and pauseEntry calls are used by the refresh and
        // by the row control buttons.
        this.downloadManager = DownloadManager.getInstance(this.activity);
        this.layoutId = R.layout.act_download_manage;
        // Registered on the activity, not the fragment, so it stays active until the matching
        // unregisterReceiver call in onDestroy().
        this.activity.registerReceiver(this.downloadCompleteReceiver, new IntentFilter("com.norronor.photoeditor.photoediting.DOWNLOAD_COMPLETE"));
    }

    @Override
    public void refreshDownloads() {
        LogUtils.log("FragmentVideoDownloadingtime1===" + System.currentTimeMillis());
        // With no context nothing is loaded, and downloadEntries keeps whatever it held before.
        if (this.context != null) {
            // The list is built off the main thread. The result goes back through handler, so
            // downloadEntries and the adapter are only changed on the handler's thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ArrayList<DownloadEntry> entries = DownloadManager.getInstance(DownloadManageFragment.this.context).getDownloadEntries();
                    // Swap stored entries for the manager's current ones where available
                    for (int i = 0; i < entries.size(); i++) {
                        // Looks up the manager's entry with the same id. Removing and re-adding at
                        // the same index keeps the list's order and size, so the loop index stays
                        // valid. For example, a stored entry with id 7 at index 2 is replaced by
                        // the manager's entry 7, still at index 2.
                        DownloadEntry entry = DownloadManageFragment.this.downloadManager.getEntry(entries.get(i).id);
                        if (entry != null) {
                            entries.remove(i);
                            entries.add(i, entry);
                        }
                    }
                    // Message 1 carries the finished list as obj, which is the only message the
                    // handler acts on.
                    DownloadManageFragment.this.handler.obtainMessage(1, entries).sendToTarget();
                }
            }).start();
            // Logged right after the thread starts, not after the list has been loaded.
            LogUtils.log("FragmentVideoDownloadingtime2===" + System.currentTimeMillis());
        }
    }

    /**
     * Positions used by getView, the per-row delete and the multi-delete loop are all indexes into
     * this list, so removing an element shifts every later position down by one.
     */
    public ArrayList<DownloadEntry> downloadEntries = new ArrayList<>();
    /**
     * Rebinds the rows whenever an entry changes, so their progress and speed follow it.
     */
    public DownloadObserver downloadObserver = new DownloadObserver() {
        @Override
        public void onChanged(DownloadEntry entry) {
            if (DownloadManageFragment.this.adapter != null) {
                DownloadManageFragment.this.adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onClick(View v) {
        Resources colorResources;
        int colorId;
        int id = v.getId();
        if (id == R.id.btn_all_select) {
            // allSelected decides the direction. setAllSelected writes the flag to every entry,
            // and selectedCount is set to 0 or to the number of entries. For example, with 5
            // entries and none selected, one tap sets every entry selected and selectedCount to 5.
            if (this.adapter.allSelected) {
                this.adapter.setAllSelected(false);
                this.adapter.selectedCount = 0;
                // Only check boxes tracked in checkedBoxes are updated directly. Other rows pick
                // up the change from entry.selected when notifyDataSetChanged binds them again.
                Iterator<CheckBox> boxIterator = this.adapter.checkedBoxes.iterator();
                while (boxIterator.hasNext()) {
                    boxIterator.next().setSelected(false);
                }
            } else {
                this.adapter.setAllSelected(true);
                this.adapter.selectedCount = this.adapter.getCount();
                Iterator<CheckBox> boxIterator = this.adapter.checkedBoxes.iterator();
                while (boxIterator.hasNext()) {
                    boxIterator.next().setSelected(true);
                }
            }
            // The button label and the counter follow the new allSelected. With 5 entries,
            // selecting all shows "(5)" in white, and clearing shows "(0)" in white04.
            if (!this.adapter.allSelected) {
                this.btn_all_select.setText(getResources().getString(R.string.all_select));
                this.delete_coun.setText("(0)");
                this.delete_coun.setTextColor(getResources().getColor(R.color.white04));
                this.view_delete.setTextColor(getResources().getColor(R.color.white04));
            } else {
                this.btn_all_select.setText(getResources().getString(R.string.cancel_all_select));
                int totalCount = this.adapter.getCount();
                this.delete_coun.setText("(" + totalCount + ")");
                this.delete_coun.setTextColor(getResources().getColor(R.color.white));
                this.view_delete.setTextColor(getResources().getColor(R.color.white));
            }
            this.adapter.notifyDataSetChanged();
            return;
        }
        if (id == R.id.delete_rela) {
            // With no entries selected, a tap on the delete bar does nothing.
            if (this.adapter.selectedCount > 0) {
                Log.e("ssssssssssss", "delete:::::::::" + this.adapter.selectedCount);
                Log.e("ssssssssssss", "downloadded_fragment.mService:::::::::" + DownloadServiceHolder.service);
                DownloadService downloadService = DownloadServiceHolder.service;
                Log.e("ssssssssssss", "downloadService:::::::::" + downloadService);
                // Without a service no entry is removed, but the tracked check boxes, the counter
                // and the selection flags below are still reset.
                if (downloadService != null) {
                    int size = this.downloadEntries.size();
                    // Removing at i shifts the next entry into i, so i and size both drop by one
                    // to test the same index again. For example, with [A, B, C] where A and B are
                    // selected: i=0 removes A, B moves to 0 and is removed, then C at 0 is kept
                    // and the loop ends with size 1.
                    for (int i = 0; i < size; i++) {
                        DownloadEntry entry = this.downloadEntries.get(i);
                        if (entry.selected) {
                            downloadService.delete(this.downloadEntries.get(i));
                            Log.e("ssssssssssss", "mDownloadEntries:::::::::" + this.adapter.selectedCount);
                            this.downloadEntries.remove(i);
                            size--;
                            i--;
                        }
                    }
                }
                // A CopyOnWriteArraySet iterator walks a snapshot, so removing boxes from the set
                // inside this loop does not disturb the iteration.
                Iterator<CheckBox> boxIterator = this.adapter.checkedBoxes.iterator();
                while (boxIterator.hasNext()) {
                    CheckBox checkBox = boxIterator.next();
                    if (checkBox.isChecked()) {
                        this.adapter.checkedBoxes.remove(checkBox);
                    }
                }
                // selectedCount is set to 0 just before the test, so the white04 branch is the one
                // taken.
                this.adapter.selectedCount = 0;
                this.delete_coun.setText("(0)");
                if (this.adapter.selectedCount == 0) {
                    this.delete_coun.setTextColor(getResources().getColor(R.color.white04));
                    colorResources = getResources();
                    colorId = R.color.white04;
                } else {
                    this.delete_coun.setTextColor(getResources().getColor(R.color.white));
                    colorResources = getResources();
                    colorId = R.color.white;
                }
                this.view_delete.setTextColor(colorResources.getColor(colorId));
                // Clears selected on every remaining entry and passes each one to updateEntry, so
                // the manager's copies match.
                this.adapter.setAllSelected(false);
                this.adapter.notifyDataSetChanged();
            }
        } else if (id == R.id.img_dowbload_delete) {
            // Before any entries have been loaded there is no adapter, and the icon does nothing.
            if (this.adapter != null) {
                // checkBox is whichever row getView bound last; the other rows follow selectionMode
                // when notifyDataSetChanged below binds them again.
                this.adapter.checkBox.setVisibility(View.VISIBLE);
                // Entering or leaving delete mode clears every selection and resets the counter to
                // "(0)".
                this.adapter.setAllSelected(false);
                this.adapter.selectedCount = 0;
                this.delete_coun.setText("(0)");
                // selectionMode is 1 while the delete bar is shown and 0 otherwise. The bar is
                // toggled between INVISIBLE and VISIBLE, so its space stays reserved.
                if (this.adapter.selectionMode == 1) {
                    this.adapter.selectionMode = 0;
                    this.bottom.setVisibility(View.INVISIBLE);
                    this.img_dowbload_delete.setSelected(false);
                } else {
                    this.adapter.selectionMode = 1;
                    this.bottom.setVisibility(View.VISIBLE);
                    this.img_dowbload_delete.setSelected(true);
                }
                // Rebinding shows or hides every row's check box according to the new
                // selectionMode.
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Binds one row per element of downloadEntries. It also holds the selection state that the
     * fragment's onClick reads and changes. checkBox and btn_downloadcancle point at the views of
     * whichever row was bound last.
     */
    public class DownloadAdapter extends BaseAdapter {
        public ImageView btn_downloadcancle;
        public CheckBox checkBox;
        /**
         * Check boxes of rows bound while selectionMode was non-zero. Row views are recycled, so
         * one box can stand for different entries over time. As a set, it never holds the same box
         * twice.
         */
        public CopyOnWriteArraySet<CheckBox> checkedBoxes = new CopyOnWriteArraySet<>();
        public boolean allSelected = false;
        /**
         * 0 hides the row check boxes and 1 shows them. The fragment's img_dowbload_delete click
         * is what switches it.
         */
        public int selectionMode = 0;
        /**
         * A count kept by hand: the check listener changes it by one, and onClick sets it to 0 or
         * to getCount. It is never recomputed from entry.selected.
         */
        public int selectedCount = 0;

        /**
         * Writes the same selected value to every entry and passes each to updateEntry so the
         * manager keeps the change. With an empty list, only the flag changes.
         */
        public void setAllSelected(boolean isAllSelected) {
            this.allSelected = isAllSelected;
            if (isAllSelected) {
                Iterator<DownloadEntry> it = DownloadManageFragment.this.downloadEntries.iterator();
                while (it.hasNext()) {
                    DownloadEntry entry = it.next();
                    entry.selected = true;
                    DownloadManager.getInstance(DownloadManageFragment.this.context).updateEntry(entry);
                }
                return;
            }
            Iterator<DownloadEntry> it = DownloadManageFragment.this.downloadEntries.iterator();
            while (it.hasNext()) {
                DownloadEntry entry = it.next();
                entry.selected = false;
                DownloadManager.getInstance(DownloadManageFragment.this.context).updateEntry(entry);
            }
        }

        @Override
        public int getCount() {
            return DownloadManageFragment.this.downloadEntries.size();
        }

        @Override
        public Object getItem(int position) {
            return DownloadManageFragment.this.downloadEntries.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the position, so ids shift whenever an earlier entry is removed.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Resources resources;
            int statusResId;
            // A recycled row is reused, so every view lookup and every listener below is redone on
            // each bind. Otherwise a reused row would keep listeners for another entry.
            if (convertView == null) {
                convertView = LayoutInflater.from(DownloadManageFragment.this.context).inflate(R.layout.adp_download_manage_item, null);
            }
            CheckBox checkBox = ViewUtils.findView(convertView, R.id.checkBox1);
            this.checkBox = checkBox;
            this.btn_downloadcancle = ViewUtils.findView(convertView, R.id.btn_downloadcancle);
            TextView name = ViewUtils.findView(convertView, R.id.text_name);
            final ProgressBar progress = ViewUtils.findView(convertView, R.id.progressBar);
            TextView progressText = ViewUtils.findView(convertView, R.id.text_progress);
            TextView speedText = ViewUtils.findView(convertView, R.id.text_speed);
            final ImageView controlBtn = ViewUtils.findView(convertView, R.id.btn_download_control);
            ImageView img = ViewUtils.findView(convertView, R.id.img);
            final DownloadEntry entry = DownloadManageFragment.this.downloadEntries.get(position);
            // The thumbnail is the downloaded file resolved from entry.fileName, loaded by Glide
            // and scaled to 100x100.
            File downloadFile = VideoPathResolver.getInstance().getDownloadFile(entry.fileName);
            Log.e("hhhhhhhhhhhhhhh", "pathname::::downloadFile::::" + downloadFile);
            Log.e("hhhhhhhhhhhhhhh", "pathname::::downloadFile.getPath()::::" + downloadFile.getPath());
            Glide.with(DownloadManageFragment.this.context).load(downloadFile.getAbsolutePath()).override(100, 100).into(img);
            // Selection is shown through the view's selected state, not its checked state, and it
            // comes from entry.selected.
            if (entry.selected) {
                checkBox.setSelected(true);
            } else {
                checkBox.setSelected(false);
            }
            if (this.selectionMode == 0) {
                checkBox.setVisibility(View.GONE);
            } else {
                // While delete mode is on, each bound box is tracked so the select-all button can
                // update it directly.
                if (!this.checkedBoxes.contains(checkBox)) {
                    this.checkedBoxes.add(checkBox);
                }
                checkBox.setVisibility(View.VISIBLE);
            }
            // Each change event flips entry.selected and moves selectedCount by one, then redraws
            // the counter. For example, selecting two rows and then unselecting one leaves "(1)"
            // in white, and unselecting the last row greys it with white04.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (entry.selected) {
                        buttonView.setSelected(false);
                        entry.selected = false;
                        DownloadAdapter.this.selectedCount--;
                    } else {
                        buttonView.setSelected(true);
                        entry.selected = true;
                        DownloadAdapter.this.selectedCount++;
                    }
                    DownloadManageFragment.this.delete_coun.setText("(" + DownloadAdapter.this.selectedCount + ")");
                    DownloadManageFragment.this.delete_coun.setTextColor(DownloadManageFragment.this.getResources().getColor(DownloadAdapter.this.selectedCount == 0 ? R.color.white04 : R.color.white));
                    DownloadManageFragment.this.view_delete.setTextColor(DownloadManageFragment.this.getResources().getColor(DownloadAdapter.this.selectedCount == 0 ? R.color.white04 : R.color.white));
                }
            });
            // Single-row delete: the DELETE button of the dialog removes this entry, and NO only
            // closes the dialog.
            this.btn_downloadcancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(DownloadManageFragment.this.getActivity());
                    builder.setTitle("Confirm Delete...");
                    builder.setMessage("Are you sure you want to Delete");
                    DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    };
                    builder.setNegativeButton("NO", negativeListener);
                    DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // position was captured when the row was bound. When it is no longer
                            // inside the list, nothing is deleted, but the adapter is still
                            // refreshed and the toast still shows.
                            if (DownloadManageFragment.this.downloadEntries.size() != 0 && DownloadManageFragment.this.downloadEntries.size() > position) {
                                DownloadServiceHolder.service.delete(DownloadManageFragment.this.downloadEntries.get(position));
                                DownloadManageFragment.this.downloadEntries.remove(position);
                            }
                            if (DownloadManageFragment.this.adapter != null) {
                                DownloadManageFragment.this.adapter.notifyDataSetChanged();
                            }
                            Toast.makeText(DownloadManageFragment.this.getActivity(), "Delete video Sucessfully", Toast.LENGTH_SHORT).show();
                        }
                    };
                    builder.setPositiveButton("DELETE", positiveListener);
                    builder.show();
                }
            });
            LogUtils.log("entry.status===" + entry.status);
            DownloadEntry.DownloadStatus status = entry.status;
            // The control button shows its selected state for paused or error entries and its
            // normal state otherwise.
            if (status == DownloadEntry.DownloadStatus.paused || status == DownloadEntry.DownloadStatus.error) {
                controlBtn.setSelected(true);
            } else {
                controlBtn.setSelected(false);
            }
            // Speed is computed before setProgress below, so getProgress() still holds the value
            // that this row last showed for the same entry (the tag). For example, 1,000,000
            // before and 1,250,000 now gives 250,000 bytes, shown per second.
            if (progress.getProgress() == 0 || entry.status == DownloadEntry.DownloadStatus.paused || progress.getTag() != entry) {
                speedText.setText("0KB/s");
            } else {
                speedText.setText(Formatter.formatShortFileSize(DownloadManageFragment.this.context, entry.currentLength - progress.getProgress()) + "/s");
            }
            name.setText(entry.fileName);
            progress.setMax(entry.totalLength);
            progress.setProgress(entry.currentLength);
            // The tag lets the next bind of this view tell whether it still shows the same entry.
            // A recycled view tagged with another entry shows 0KB/s.
            progress.setTag(entry);
            LogUtils.log("entry.currentLength===" + entry.currentLength);
            // Three paths follow by status. Waiting, and any other non-paused status apart from
            // error, set a status label and fall through to the shared text below. Error writes
            // its own text and returns early. Paused skips this block and is handled at the end.
            // Every path installs the same control-button handler.
            if (status != DownloadEntry.DownloadStatus.paused) {
                if (status == DownloadEntry.DownloadStatus.waiting) {
                    resources = DownloadManageFragment.this.getResources();
                    statusResId = R.string.status_waiting;
                } else if (status == DownloadEntry.DownloadStatus.error) {
                    // Error rows show "Network Error" followed by the downloaded and total sizes,
                    // each formatted by formatShortFileSize.
                    progressText.setText("Network Error" + " "
                            + Formatter.formatShortFileSize(DownloadManageFragment.this.activity.getApplicationContext(), entry.currentLength)
                            + "/"
                            + Formatter.formatShortFileSize(DownloadManageFragment.this.activity.getApplicationContext(), entry.totalLength));
                    controlBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DownloadEntry.DownloadStatus currentStatus = entry.status;
                            // The status is read when the button is clicked, not when the row was
                            // bound. idle, cancelled, paused or error starts it through resumeEntry.
                            // downloading or waiting pauses.
                            if (currentStatus == DownloadEntry.DownloadStatus.idle || currentStatus == DownloadEntry.DownloadStatus.cancelled) {
                                // The new status is written to the list element at the bound
                                // position before the manager is asked to resume, so the next bind
                                // shows it even before the manager reports back.
                                DownloadManageFragment.this.downloadEntries.get(position).status = DownloadEntry.DownloadStatus.downloading;
                                DownloadManageFragment.this.downloadManager.resumeEntry(entry);
                            } else if (currentStatus == DownloadEntry.DownloadStatus.downloading || currentStatus == DownloadEntry.DownloadStatus.waiting) {
                                DownloadManageFragment.this.downloadEntries.get(position).status = DownloadEntry.DownloadStatus.paused;
                                DownloadManageFragment.this.downloadManager.pauseEntry(entry);
                                controlBtn.setSelected(true);
                                return;
                            } else if (currentStatus == DownloadEntry.DownloadStatus.paused) {
                                DownloadManageFragment.this.downloadEntries.get(position).status = DownloadEntry.DownloadStatus.downloading;
                                DownloadManageFragment.this.downloadManager.resumeEntry(entry);
                                controlBtn.setSelected(false);
                                return;
                            } else if (currentStatus == DownloadEntry.DownloadStatus.error) {
                                DownloadManageFragment.this.downloadEntries.get(position).status = DownloadEntry.DownloadStatus.downloading;
                                DownloadManageFragment.this.downloadManager.resumeEntry(entry);
                            }
                            // Only idle, cancelled and error clicks reach this line. The paused
                            // and downloading branches set the button state themselves and return.
                            controlBtn.setSelected(false);
                        }
                    });
                    return convertView;
                } else {
                    resources = DownloadManageFragment.this.getResources();
                    statusResId = R.string.status_downloading;
                }
                // Label for waiting or downloading, followed by the downloaded and total sizes,
                // for example the downloading label then current/total.
                progressText.setText(resources.getString(statusResId) + " "
                        + Formatter.formatShortFileSize(DownloadManageFragment.this.activity.getApplicationContext(), entry.currentLength)
                        + "/"
                        + Formatter.formatShortFileSize(DownloadManageFragment.this.activity.getApplicationContext(), entry.totalLength));
                // Same click handling as the error branch: idle, cancelled, paused or error
                // resume, and downloading or waiting pause.
                controlBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DownloadEntry.DownloadStatus currentStatus = entry.status;
                        if (currentStatus == DownloadEntry.DownloadStatus.idle || currentStatus == DownloadEntry.DownloadStatus.cancelled) {
                            DownloadManageFragment.this.downloadEntries.get(position).status = DownloadEntry.DownloadStatus.downloading;
                            DownloadManageFragment.this.downloadManager.resumeEntry(entry);
                        } else if (currentStatus == DownloadEntry.DownloadStatus.downloading || currentStatus == DownloadEntry.DownloadStatus.waiting) {
                            DownloadManageFragment.this.downloadEntries.get(position).status = DownloadEntry.DownloadStatus.paused;
                            DownloadManageFragment.this.downloadManager.pauseEntry(entry);
                            controlBtn.setSelected(true);
                            return;
                        } else if (currentStatus == DownloadEntry.DownloadStatus.paused) {
                            DownloadManageFragment.this.downloadEntries.get(position).status = DownloadEntry.DownloadStatus.downloading;
                            DownloadManageFragment.this.downloadManager.resumeEntry(entry);
                            controlBtn.setSelected(false);
                            return;
                        } else if (currentStatus == DownloadEntry.DownloadStatus.error) {
                            DownloadManageFragment.this.downloadEntries.get(position).status = DownloadEntry.DownloadStatus.downloading;
                            DownloadManageFragment.this.downloadManager.resumeEntry(entry);
                        }
                        controlBtn.setSelected(false);
                    }
                });
                return convertView;
            }
            // Only paused entries reach this point. They get the paused label with current/total
            // sizes and the same click handler as the other rows.
            resources = DownloadManageFragment.this.getResources();
            statusResId = R.string.status_paused;
            progressText.setText(resources.getString(statusResId) + " "
                    + Formatter.formatShortFileSize(DownloadManageFragment.this.activity.getApplicationContext(), entry.currentLength)
                    + "/"
                    + Formatter.formatShortFileSize(DownloadManageFragment.this.activity.getApplicationContext(), entry.totalLength));
            controlBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DownloadEntry.DownloadStatus currentStatus = entry.status;
                    if (currentStatus == DownloadEntry.DownloadStatus.idle || currentStatus == DownloadEntry.DownloadStatus.cancelled) {
                        DownloadManageFragment.this.downloadEntries.get(position).status = DownloadEntry.DownloadStatus.downloading;
                        DownloadManageFragment.this.downloadManager.resumeEntry(entry);
                    } else if (currentStatus == DownloadEntry.DownloadStatus.downloading || currentStatus == DownloadEntry.DownloadStatus.waiting) {
                        DownloadManageFragment.this.downloadEntries.get(position).status = DownloadEntry.DownloadStatus.paused;
                        DownloadManageFragment.this.downloadManager.pauseEntry(entry);
                        controlBtn.setSelected(true);
                        return;
                    } else if (currentStatus == DownloadEntry.DownloadStatus.paused) {
                        DownloadManageFragment.this.downloadEntries.get(position).status = DownloadEntry.DownloadStatus.downloading;
                        DownloadManageFragment.this.downloadManager.resumeEntry(entry);
                        controlBtn.setSelected(false);
                        return;
                    } else if (currentStatus == DownloadEntry.DownloadStatus.error) {
                        DownloadManageFragment.this.downloadEntries.get(position).status = DownloadEntry.DownloadStatus.downloading;
                        DownloadManageFragment.this.downloadManager.resumeEntry(entry);
                    }
                    // Reached after an idle, cancelled or error click, leaving the button in its
                    // normal state while the download restarts.
                    controlBtn.setSelected(false);
                }
            });
            return convertView;
        }
    }
}
