/*
 * A web view that loads the URL from the intent and checks each resource the page requests against
 * the patterns in MediaTypes.items. A matching URL is stored and the download button is revealed.
 * Pressing the button adds the stored URL to the download manager and names the file in a toast.
 * Back first steps through the page history and only then leaves the screen.
 */
package com.norronor.photoeditor.photoediting.act;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.moregames.colorup.R;

import app.nativead.MediaTypes;
import app.photo.editor.core.download.manager.DownloadManager;
import app.photo.editor.core.download.manager.entity.DownloadEntry;

/**
 * The browser: loads the "URL" extra. When the page loads a resource whose URL matches one of
 * MediaTypes.items, the download button shows; it hands that URL to DownloadManager.
 */
public class SearchAct extends AppCompatActivity {
    public WebView webView;
    public Button downloadButton;
    /**
     * Holds the most recent matching resource URL. Each later match replaces it, so the button
     * always adds the latest one.
     */
    public String videoUrl;
    public VideoFinderClient webViewClient = new VideoFinderClient();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_search);
        webView = findViewById(R.id.webview);
        downloadButton = findViewById(R.id.btn_download);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(webViewClient);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadEntry entry = DownloadManager.getInstance(SearchAct.this).addEntry(videoUrl);
                Toast.makeText(SearchAct.this, "Downloading " + entry.fileName, Toast.LENGTH_SHORT).show();
            }
        });
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Watches every resource the page loads for a video URL.
     */
    public class VideoFinderClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView view, final String url) {
            super.onLoadResource(view, url);
            for (String regex : MediaTypes.items) {
                // String.matches requires the whole URL to fit the pattern; matching only part of
                // it is not enough.
                if (url.matches(regex)) {
                    videoUrl = url;
                    // runOnUiThread runs the change at once when already on the UI thread and
                    // posts it otherwise, so the button is only touched there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            downloadButton.setVisibility(View.VISIBLE);
                        }
                    });
                    // Stops at the first pattern that matches, since one match is enough to store
                    // the URL and show the button.
                    return;
                }
            }
        }
    }
}
