package com.norronor.photoeditor.photoediting.act;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.moregames.colorup.R;

import app.bookmark.ui.VideoListFragment;

/**
 * The "All video" card's screen: holds the list of videos in the download folder.
 */
public class Video_storage_act extends AppCompatActivity {
    public VideoListFragment videoListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_video_storage);
        videoListFragment = new VideoListFragment();
        // replace rather than add, so after recreation the restored fragment is swapped out and
        // the container holds one list.
        getSupportFragmentManager().beginTransaction().replace(R.id.video_container, videoListFragment).commit();
    }
}
