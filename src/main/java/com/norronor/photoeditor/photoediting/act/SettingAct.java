/*
 * Shows in a text view the absolute path that the path resolver returns for an empty file name.
 */
package com.norronor.photoeditor.photoediting.act;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.moregames.colorup.R;

import app.photo.editor.core.download.manager.VideoPathResolver;

/**
 * Settings: shows the folder that downloads and saved statuses go to.
 */
public class SettingAct extends AppCompatActivity {
    public TextView downloadPathText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting);
        downloadPathText = findViewById(R.id.text_download_path);
        // The path is read once in onCreate and is not refreshed while the screen stays open.
        downloadPathText.setText(VideoPathResolver.getInstance().getDownloadFile("").getAbsolutePath());
    }
}
