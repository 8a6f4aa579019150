/*
 * Lists the files in the download folder, sorted, each row with a Glide thumbnail and its name,
 * and plays a file through a chooser. BaseFragment's onCreateView calls init, setupViews and
 * reloadData in that order, so layoutId and the adapter exist before the first reload; onResume
 * reloads again. The adapter and row holders read the fragment's videos list directly, so every
 * change to it must be followed by notifyDataSetChanged. A row tap opens an ActionSheet whose
 * listeners get the holder, and through it the adapter and fragment.
 */
package app.bookmark.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.moregames.colorup.R;

import app.base.BaseFragment;
import app.photo.editor.core.download.manager.VideoPathResolver;
import app.photo.editor.core.download.manager.entity.DownloadEntry;
import app.widget.ActionSheet;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The "All video" list: every file in the download folder, with a thumbnail and its name. A row
 * tap offers play, rename and share.
 */
public class VideoListFragment extends BaseFragment {
    /**
     * Rebuilt from scratch by every reloadData; each entry here carries only fileName and path,
     * not a URL or status.
     */
    public ArrayList<DownloadEntry> videos = new ArrayList<>();
    public RecyclerView recyclerView;
    public VideoListAdapter adapter;

    @Override
    public void init() {
        layoutId = R.layout.frag_video_list;
    }

    @Override
    public void setupViews() {
        recyclerView = findView(R.id.video_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new VideoListAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Re-reads the download folder, so renamed, downloaded and saved files show up.
     */
    @Override
    public void reloadData() {
        // Cleared first so repeated reloads (onCreateView, then onResume) do not duplicate rows.
        videos.clear();
        // listFiles() answers null when the folder cannot be read (no storage permission yet).
        File[] files = VideoPathResolver.getInstance().getDownloadFile("").listFiles();
        if (files != null) {
            // File sorts by path name, so rows come in name order, e.g. a.mp4 before b.mp4;
            // subfolders are skipped below.
            Arrays.sort(files);
            for (File file : files) {
                if (file.isFile()) {
                    DownloadEntry entry = new DownloadEntry();
                    entry.fileName = file.getName();
                    entry.path = file.getAbsolutePath();
                    videos.add(entry);
                }
            }
        }
        // Runs even when listing failed, so a list emptied by clear() is redrawn too.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Follows onCreateView's own reload, so returning from the player or a rename picks up
        // changed files.
        reloadData();
    }

    public void openVideo(DownloadEntry entry) {
        // The file goes out as a content URI through the FileProvider with this authority, and the
        // read grant below lets the chosen player open it.
        Uri uri = FileProvider.getUriForFile(context, "com.moregames.colorup.fileProvider", new File(entry.path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Play Using"));
    }

    public static class VideoListAdapter extends RecyclerView.Adapter<VideoListItemHolder> {
        public VideoListFragment fragment;

        public VideoListAdapter(VideoListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public VideoListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(fragment.context).inflate(R.layout.adp_video_list_item, parent, false);
            return new VideoListItemHolder(view, this);
        }

        @Override
        public void onBindViewHolder(VideoListItemHolder holder, int position) {
            DownloadEntry entry = fragment.videos.get(position);
            holder.name.setText(entry.fileName);
            Glide.with(fragment.context).load(new File(entry.path)).into(holder.img);
        }

        @Override
        public int getItemCount() {
            return fragment.videos.size();
        }
    }

    public static class VideoListItemHolder extends RecyclerView.ViewHolder {
        public VideoListAdapter listAdapter;
        public ImageView img;
        public TextView name;

        public VideoListItemHolder(View itemView, VideoListAdapter listAdapter) {
            super(itemView);
            this.listAdapter = listAdapter;
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.text_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time through getAdapterPosition rather than
                    // captured when the holder was made, since holders are reused for other rows.
                    new ActionSheet(VideoListItemHolder.this.listAdapter.fragment.activity)
                            .addAction("Play", new SelectListener(VideoListItemHolder.this))
                            .addAction("Rename", new RenameListener(VideoListItemHolder.this))
                            .addAction("Share", new ShareListener(VideoListItemHolder.this))
                            .show(getAdapterPosition());
                }
            });
        }
    }
}
