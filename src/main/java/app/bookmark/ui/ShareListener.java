/*
 * Shares the downloaded video at the chosen action-sheet position through the system share
 * chooser. The entry's file name is resolved to a file by VideoPathResolver, turned into a content
 * URI by FileProvider, and attached as the stream of an ACTION_SEND intent typed video/mp4. Any
 * exception, such as a position outside the list or a file outside the provider's configured
 * paths, is logged and the share is dropped.
 */
package app.bookmark.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import app.photo.editor.core.download.manager.VideoPathResolver;
import app.widget.ActionSheet;

import java.io.File;

public class ShareListener implements  ActionSheet.ActionListener {
    public final VideoListFragment.VideoListItemHolder holder;
    public ShareListener(VideoListFragment.VideoListItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAction(int position) {
        Log.e("kkkkkkkk","downloadEntries::::::::::"+holder.listAdapter.fragment.videos.size());

        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("video/mp4");
            Log.e("ssssssssssssss","share::::::::::"+holder.listAdapter.fragment.videos.get(position).fileName);
            // Only the entry's file name is passed to the resolver; parsing the resolved path into
            // a Uri and back to a string leaves the path text as the file location.
            String path=String.valueOf(Uri.parse(VideoPathResolver.getInstance().getDownloadFile(holder.listAdapter.fragment.videos.get(position).fileName).getPath()));
            File file=new File(path);
            // FileProvider issues a content URI so the receiving app can read the file through the
            // provider; the authority string must match the provider the app declares.
            Uri uri = FileProvider.getUriForFile(holder.listAdapter.fragment.getActivity(), "com.moregames.colorup.fileProvider",file);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            holder.listAdapter.fragment.startActivity(Intent.createChooser(shareIntent, "Share Using"));
        } catch (Exception e) {
            Log.e("ssssssssssssss","share::::::::::"+e);
            e.printStackTrace();
        }
    }
}
