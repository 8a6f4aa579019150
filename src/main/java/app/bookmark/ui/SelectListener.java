/*
 * Opens the downloaded video at the chosen action-sheet position by passing the matching entry
 * from VideoListFragment's videos list to the fragment's openVideo.
 */
package app.bookmark.ui;

import app.widget.ActionSheet;

public class SelectListener implements ActionSheet.ActionListener {
    public final VideoListFragment.VideoListItemHolder holder;

    public SelectListener(VideoListFragment.VideoListItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAction(int position) {
        holder.listAdapter.fragment.openVideo(holder.listAdapter.fragment.videos.get(position));
    }


}
