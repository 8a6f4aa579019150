/*
 * Scans a fixed status folder under external storage for image and video files and lists them with
 * a thumbnail and their name. Tapping a row copies that file into the download folder. The
 * statuses list is filled once in onCreate. The adapter and the click handler both read it by
 * position, so they see the same order.
 */
package com.norronor.photoeditor.photoediting.act;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.moregames.colorup.R;

import app.photo.editor.core.download.manager.VideoPathResolver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the images and videos in WhatsApp's status folder; a tap saves a copy into the download
 * folder.
 */
public class Whasapp_status_act extends AppCompatActivity {
    public ArrayList<File> statuses = new ArrayList<>();
    public ListView listView;
    public TextView emptyText;
    public StatusAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_whatsapp_status);
        listView = findViewById(R.id.status_list);
        emptyText = findViewById(R.id.text_no_status);

        File folder = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        // listFiles returns null when the folder is missing or cannot be read. In that case the
        // list stays empty and the empty message is shown.
        File[] files = folder.listFiles();
        if (files != null) {
            // Files sort by path, so rows appear in alphabetical order and keep that order between
            // visits.
            Arrays.sort(files);
            for (File file : files) {
                // Lower-casing the name lets .JPG or .Mp4 match as well; files with any other
                // ending are left out.
                String name = file.getName().toLowerCase();
                if (name.endsWith(".jpg") || name.endsWith(".png") || name.endsWith(".mp4") || name.endsWith(".gif")) {
                    statuses.add(file);
                }
            }
        }
        // With no files, the list is hidden and the message shown. The adapter is still attached,
        // and it reports a count of zero.
        if (statuses.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }

        adapter = new StatusAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes statuses directly, because the adapter reports those same
                // entries in the same order.
                saveStatus(statuses.get(position));
            }
        });
    }

    /**
     * Copies the status file into the download folder under its own name.
     */
    public void saveStatus(File file) {
        // A file with the same name already in the download folder is overwritten, since
        // FileOutputStream truncates the file it opens.
        File target = VideoPathResolver.getInstance().getDownloadFile(file.getName());
        try {
            InputStream in = new FileInputStream(file);
            OutputStream out = new FileOutputStream(target);
            // Copies in 8 KB blocks. read returns -1 only at end of file, and each write uses
            // read's count because the last block is usually only partly filled.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            out.close();
            // The toast is reached only when the copy and both closes finished without an
            // IOException; on a failure, only the stack trace is printed.
            Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public class StatusAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return statuses.size();
        }

        @Override
        public Object getItem(int position) {
            return statuses.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids. The list is not changed after onCreate, so these ids stay
            // stable.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the list passes one in, and inflates a new row only
            // otherwise.
            if (convertView == null) {
                convertView = LayoutInflater.from(Whasapp_status_act.this).inflate(R.layout.adp_status_item, parent, false);
            }
            File file = statuses.get(position);
            ImageView img = convertView.findViewById(R.id.img);
            TextView name = convertView.findViewById(R.id.text_name);
            name.setText(file.getName());
            // Glide decodes the file off the main thread and shows a frame as the thumbnail for a
            // video. Loading into a reused ImageView cancels the request made for its previous
            // position.
            Glide.with(Whasapp_status_act.this).load(file).into(img);
            return convertView;
        }
    }
}
