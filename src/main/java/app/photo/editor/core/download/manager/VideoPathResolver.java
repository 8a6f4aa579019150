/*
 * Resolves file names against the VideoDownloader folder inside the public Downloads directory,
 * creating the folder on each call if it is absent.
 */
package app.photo.editor.core.download.manager;

import android.os.Environment;

import java.io.File;

/**
 * Names files in the download folder: the public Downloads folder + "/VideoDownloader".
 */
public class VideoPathResolver {
    public static VideoPathResolver instance;

    public static synchronized VideoPathResolver getInstance() {
        if (instance == null) {
            instance = new VideoPathResolver();
        }
        return instance;
    }

    public File getDownloadFile(String name) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/VideoDownloader");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // An empty name, as the video list passes, yields the folder itself.
        return new File(dir, name);
    }
}
