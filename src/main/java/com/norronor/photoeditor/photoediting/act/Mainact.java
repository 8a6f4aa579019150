/*
 * Runs the app's home screen, which wires a side drawer and a bottom tab bar. The tabs switch
 * between a home panel, a video list fragment in relative_layout and a downloads fragment in
 * frame_layout, and typed, tapped or shared addresses open in SearchAct. setupLayout must run
 * before initViews because initViews finds every view by id in the layout that setupLayout
 * installs. initViews starts a one-second connectivity poll, two Volley requests, a rotating
 * native ad and all click handlers. onBackPressed reads the visibility of relativeLayout and
 * frameLayout to decide whether to go back to home or offer the exit sheet. Storage permission is
 * requested from several entry points, but only answers to request code 1 pass through
 * onRequestPermissionsResult's denial counting.
 */
package com.norronor.photoeditor.photoediting.act;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.norronor.photoeditor.photoediting.MyApplication;
import com.norronor.photoeditor.photoediting.hd_video.downloader.core.DownloadService;
import com.moregames.colorup.R;
import com.ornach.bitpermission.PermissionActivity;

import app.nativead.AdCallback;
import app.nativead.InDownloadStatusListener;
import app.nativead.MediaTypes;
import app.nativead.NativeAdLoader;
import app.nativead.PackageNameRequest;
import app.nativead.home.BookmarkItem;
import app.nativead.home.BookmarkRequest;
import app.nativead.home.CancelListener;
import app.nativead.home.ErrorListener;
import app.nativead.home.ItemClickListener;
import app.nativead.home.PopupItemListener;
import app.nativead.home.ResponseListener;
import app.nativead.home.SettingsListener;
import app.nativead.base.BaseActivity;
import app.photo.editor.core.download.manager.DownloadManager;
import app.data.local.db.AppDatabase;
import app.data.local.model.HistoryItem;
import app.nativead.guide.GuideDialogFragment;
import app.nativead.prefs.AppPreferences;
import app.util.ViewUtils;
import app.bookmark.ui.DownloadServiceHolder;
import app.bookmark.ui.VideoListFragment;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The home activity and the click listener for the buttons that initViews registers with
 * setOnClickListener(this); that dispatch happens in onClick by view id.
 */
public class Mainact extends BaseActivity implements OnClickListener {
    /**
     * Main-thread handler that checkInternetRunnable reposts itself on every second; it is created
     * in initViews and its callbacks are removed in onDestroy.
     */
    public Handler handler;
    public Runnable checkInternetRunnable;
    /**
     * Latest connectivity result written by the polling task. The retry button reads it to choose
     * between restarting this activity and opening the system settings.
     */
    public boolean internetConnected;
    public LinearLayout retryView;
    public CardView retryButton;
    public ImageView noInternetImage;
    public TextView retryText;
    /**
     * Asks PackageManager for the package's info only to see whether the lookup succeeds. An
     * unknown name throws NameNotFoundException, which turns the result to false, and every other
     * outcome keeps the initial true. showInstallDialog uses this to choose between launching the
     * package and opening its store listing.
     */
    public static boolean isPackageInstalled(Mainact activity, String packagename) {
        PackageManager pm = activity.getPackageManager();
        boolean installed = true;
        try {
          pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
          installed = false;
        }
        return installed;
      }
/**
 * Obtained through DownloadManager.getInstance only at the moments downloads are stopped (the exit
 * button and onDestroy), so it is null before either runs.
 */
public DownloadManager downloadManager;
    /**
     * Static wrapper over isNetworkConnected that gives the anonymous polling runnable one call to
     * make.
     */
    public static boolean isInternetConnected(Mainact activity) {
        return activity.isNetworkConnected();
    }
    public RelativeLayout splashScreen;

    /**
     * Bottom sheet built anew on each back press that reaches the home state. Its button listeners
     * dismiss it through this field.
     */
    public com.google.android.material.bottomsheet.BottomSheetDialog exitDialog;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    public RecyclerView bookmarkRecyclerView;
    public LinearLayout animationLayout;
    /**
     * Number of rationale-style denials seen for request code 1. A value of 2 shows the Allow/Deny
     * dialog and a value of 3 ends processing, and the dialog's Allow button resets it to 1.
     */
    public int deniedCount = 0;
    /**
     * Kept so that a second "never ask again" result doesn't open another settings dialog while
     * this one is still showing.
     */
    public AlertDialog permissionDialog;
    /**
     * Cleared and acted on in onResume, where a true value triggers a fresh storage permission
     * check; the Allow button in the rationale dialog also clears it.
     */
    public boolean needsPermissionRecheck = false;
    /**
     * Rows for BookmarkAdapter, which reads both its item count and each row's colors and name
     * straight from this list.
     */
    public ArrayList<BookmarkItem> bookmarkItems = new ArrayList<>();
    /**
     * Address last built from the edit text; it is passed to SearchAct and stored in history.
     */
    public String searchUrl;
    public LinearLayout navHome, navAllVideo, navDownloads, navSetting, navBookmark, navHistory, navRateUs, navShareApp, navMoreApp;
    public TextView allVideoText, downloadText, homeText;
    public RelativeLayout allVideoLayout, downloadsLayout, rateUsLayout;
    public EditText urlEditText;
    public ImageView settingImage;
    public RelativeLayout frameLayout, relativeLayout;
    public RelativeLayout googleBanner;
    public LinearLayout fbBanner;
    /**
     * Timestamp in milliseconds that onKeyDown refreshes only when more than 2000 ms have passed
     * since the stored value.
     */
    public long lastBackPressTime;
    /**
     * Builds a one-entry list holding WRITE_EXTERNAL_STORAGE and checks that each entry is
     * declared in the app's own manifest. Below API 23 it calls listener.b() at once. Otherwise it
     * collects the entries not yet granted: if there are any, they go to PermissionActivity under
     * the "LIST" extra, and if none remain it calls listener.b() directly.
     */
    public static void requestStoragePermission(final Mainact activity, h.n.a.a listener) {
        ArrayList<String> mManifestPermissions = new ArrayList<>();
        String[] arr = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        List<String> permissionsList = new ArrayList<>(Arrays.asList(arr));
        // Can fire only if the fixed array above is emptied.
        if (permissionsList.isEmpty()) {
            throw new IllegalArgumentException("No Permissions found. You must add at lest a permissions");
        }
        mManifestPermissions.addAll(permissionsList);

        if (mManifestPermissions != null && mManifestPermissions.size() > 0) {
            for (String permission : mManifestPermissions) {
                boolean found = false;
                try {
                    // Reads the permissions the manifest requests. A lookup failure is only
                    // printed and leaves found false, so the check below then throws.
                    PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
                    if (info.requestedPermissions != null) {
                        for (String p : info.requestedPermissions) {
                            if (p.equals(permission)) {
                                found = true;
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A permission absent from the manifest can never be granted at runtime, so this
                // throws Resources.NotFoundException instead of prompting.
                if (!found) {
                    throw new Resources.NotFoundException(permission + " permission is not declared in Manifest.");
                }
            }
        }



            // Before API 23 permissions are granted at install time, so there is nothing to ask
            // for.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                listener.b();
            } else {
                List<String> permissionsNeeded = new ArrayList<>();
                for (String permission : mManifestPermissions) {

                    // Only permissions still lacking a grant are forwarded, so a fully granted set
                    // skips PermissionActivity entirely.
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {

                        permissionsNeeded.add(permission);
                    }
                }

                if (permissionsNeeded.size() > 0) {
                    Intent intent;
                    intent = new Intent(activity, PermissionActivity.class);
                    intent.putStringArrayListExtra("LIST",
                            new ArrayList<>(permissionsNeeded));
                    // The listener travels to PermissionActivity through this static field, while
                    // the permission names travel in the Intent.
                    PermissionActivity.s = listener;
                    activity.startActivity(intent);

                } else {
                    listener.b();
                }
            }

        }




    @Override
    public void finishIfReopened() {
        super.finishIfReopened();
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }
    /**
     * Takes EXTRA_TEXT from a share intent and, when it is present, opens SearchAct 200 ms later
     * with that text unchanged as the "URL" extra. A share with no text opens nothing. onNewIntent
     * and handleIncomingIntent both call this.
     */
    public void handleSharedText(Intent intent) {
        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        String sharedTitle = intent.getStringExtra(Intent.EXTRA_TITLE);
        if (sharedText != null) {
            final String url = sharedText;
            // The Handler is created on the calling thread, which is the main thread for these
            // lifecycle callers, so the delayed start runs back on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent webViewIntent = new Intent(context,
                            SearchAct.class);

                    webViewIntent.putExtra("URL", url);
                    startActivity(webViewIntent);
                }
            }, 200);

        }
    }

    /**
     * Returns true only when there is an active network that reports itself connected. No active
     * network at all gives false.
     */
    public final boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
    /**
     * Returns true below API 23, or when both read and write storage are granted. Otherwise it
     * fires a request with code 1 and returns false at once; the user's answer arrives later in
     * onRequestPermissionsResult, not in this return value.
     */
    public boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            Log.d("kk...", "Permission is granted");

            return true;
        }
        if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            Log.d("kk....", "Permission is granted");

            return true;
        }
        Log.d("kk.....", "Permission is revoked");
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE"}, 1);
        return false;
    }
    /**
     * Swaps the fragment shown in frame_layout and tags it with its class name. The transaction is
     * not put on the back stack, so onBackPressed's visibility checks handle going back, not
     * fragment pops.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        String backStateName = fragment.getClass().getName();
        fragmentTransaction.replace(R.id.frame_layout, fragment, backStateName);
        fragmentTransaction.commit();
    }
/**
 * Applies a SRC_IN filter in the given color resource to all four compound drawable slots,
 * skipping empty ones, so each icon takes that flat color. Callers pair it with setTextColor to
 * mark the selected tab in accent and the others in Gray6.
 */
public void tintDrawables(TextView textView, int colorRes){
        for (Drawable drawable : textView.getCompoundDrawables()) {
    if (drawable != null) {
        drawable.setColorFilter(new PorterDuffColorFilter(getResources().getColor(colorRes), PorterDuff.Mode.SRC_IN));
        }
        }
}
/**
 * Shows a dialog that cannot be cancelled by back or outside taps. Its update label launches the
 * package if it is installed, or otherwise opens the address formed by appending the package name
 * to the playstorurl_front string.
 */
public void showInstallDialog(final String packageName){
    final Dialog installDialog = new Dialog(this);
    installDialog.setCancelable(false);
    LayoutInflater inflater
            = getLayoutInflater();
    View view = inflater.inflate(R.layout.installnewappdialog, null);
    installDialog.setContentView(view);
    TextView update=view.findViewById(R.id.update);
    update.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(isPackageInstalled(Mainact.this,packageName)){
                try {
                    // getLaunchIntentForPackage returns null for a package with no launcher entry.
                    // startActivity then throws, and the empty catch absorbs it.
                    Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
                    startActivity(intent);
                }catch (Exception e){

                }

            }
            else {
                try {
                    String playStoreUrl=getResources().getString(R.string.playstorurl_front)+packageName;

                    Uri uri = Uri.parse(playStoreUrl);

                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {

                }
            }

        }
    });
    installDialog.create();
    installDialog.show();
    // The window exists only once the dialog is shown, so the full-width layout and transparent
    // background are applied after show(). The transparent background lets the inflated layout's
    // own shape show through.
    Window window = installDialog.getWindow();
    window.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
}
    @Override

    public void onBackPressed() {
        // Back goes through three states. With the video list visible it returns to home; with the
        // downloads panel visible it also returns to home; on home it offers the exit sheet. In
        // the first two cases animationLayout is shown as a cover, faded from alpha 1 to 0 over
        // 500 ms, and set GONE when the fade ends, so the panel switch happens behind it.
        if (relativeLayout.getVisibility() == View.VISIBLE) {
            animationLayout.setVisibility(View.VISIBLE);
            tintDrawables(allVideoText, R.color.Gray6);
            allVideoText.setTextColor(getResources().getColor(R.color.Gray6));
            tintDrawables(homeText, R.color.colorAccent);
            homeText.setTextColor(getResources().getColor(R.color.colorAccent));
            relativeLayout.setVisibility(View.INVISIBLE);
            AlphaAnimation mAlpha = new AlphaAnimation(1, 0);
            mAlpha.setDuration(500);
            mAlpha.setAnimationListener(new AnimationListener() {
                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationRepeat(Animation animation) {
                }

                // Setting GONE here matters because the fade leaves no lasting alpha change, so
                // without it the cover would reappear fully opaque.
                public void onAnimationEnd(Animation animation) {

                    animationLayout.setVisibility(View.GONE);
                }
            });
            animationLayout.startAnimation(mAlpha);
        } else if (frameLayout.getVisibility() == View.VISIBLE) {
            animationLayout.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.INVISIBLE);
            AlphaAnimation mAlpha = new AlphaAnimation(1, 0);
            mAlpha.setDuration(500);
            mAlpha.setAnimationListener(new AnimationListener() {
                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    animationLayout.setVisibility(View.GONE);
                }
            });
            animationLayout.startAnimation(mAlpha);
            tintDrawables(downloadText, R.color.Gray6);
            downloadText.setTextColor(getResources().getColor(R.color.Gray6));
            tintDrawables(homeText, R.color.colorAccent);
            homeText.setTextColor(getResources().getColor(R.color.colorAccent));
        }
        else {
            // Reached only on the home panel. A new sheet is built on each press, and the back key
            // in onKeyDown also lands here.
            this.exitDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this);
            this.exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.exitDialog.setCancelable(true);
            this.exitDialog.setContentView(R.layout.customview_exit);
            TextView cancel = this.exitDialog.findViewById(R.id.layout_exit_cancel);
            TextView rate = this.exitDialog.findViewById(R.id.layout_exit_rate);

            // Stops every download and the DownloadService before finishing, so leaving through
            // this button doesn't leave transfers running in the background.
            this.exitDialog.findViewById(R.id.exitapp).setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    downloadManager=DownloadManager.getInstance(Mainact.this);
                    downloadManager.stopAll();
                    stopService(new Intent(Mainact.this, DownloadService.class));
                    finish();
                    exitDialog.dismiss();


                }
            });
            cancel.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    exitDialog.dismiss();
                }
            });
            rate.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    // The market scheme needs a store app. Without one, ActivityNotFoundException
                    // is caught and a toast shown, and the sheet is dismissed either way.
                    String uri = "market://details?id=" + getPackageName();
                    try {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(uri)));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(Mainact.this, " unable to find market app", Toast.LENGTH_LONG).show();
                    }
                    exitDialog.dismiss();
                }
            });

            this.exitDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Every button handled here first requires write storage access. The request uses code 0,
        // which onRequestPermissionsResult ignores, and the tap is not replayed, so the user taps
        // again once access is granted.
        if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
            return;
        }
        switch (v.getId()) {
            // Each browse button starts SearchAct on a fixed site address passed as the "URL"
            // extra.
            case R.id.btn_browseInstagram:
                Intent i = new Intent(context, SearchAct.class);
                i.putExtra("URL", "https://www.instagram.com/");
                startActivity(i);
                return;
            case R.id.btn_browseDailyMotion:
                Intent browseIntent = new Intent(context, SearchAct.class);
                browseIntent.putExtra("URL", "https://www.dailymotion.com/");
                startActivity(browseIntent);
                return;
            case R.id.btn_browseTwitter:
                Intent browseIntent1 = new Intent(context, SearchAct.class);
                browseIntent1.putExtra("URL", "https://twitter.com");
                startActivity(browseIntent1);
                return;
            case R.id.btn_browseVimeo:
                Intent browseIntent2 = new Intent(context, SearchAct.class);
                browseIntent2.putExtra("URL", "https://vimeo.com");
                startActivity(browseIntent2);
                return;

            case R.id.btn_browsefb:
                Intent browseIntent3 = new Intent(context, SearchAct.class);
                browseIntent3.putExtra("URL", "https://www.facebook.com");
                startActivity(browseIntent3);
                return;
            case R.id.rateus:
                String url;
                try {
                    // Probing for the store app's package picks the link form: a market-scheme
                    // link when it is installed, and the web listing when the lookup throws.
                    this.getPackageManager().getPackageInfo("com.android.vending", 0);
                    url = "market://details?id=" + context.getPackageName();
                } catch (Exception e) {
                    // Play Store app not installed, fall back to the web page
                    url = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                }
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return;
            case R.id.btn_use_tips:
                new GuideDialogFragment().show(getSupportFragmentManager(), "guide");
                return;
            case R.id.whatsapp:
                // Starting the next screen happens inside the AdCallback that
                // MyApplication.runWithInterstitial is given, not directly in the click.
                MyApplication.runWithInterstitial(this, new AdCallback() {
                    @Override
                    public void run() {
                        startActivity(new Intent(Mainact.this, Whasapp_status_act.class));
                    }
                });
                return;
            case R.id.all_video:
                MyApplication.runWithInterstitial(this, new AdCallback() {
                    @Override
                    public void run() {
                        startActivity(new Intent(Mainact.this, Video_storage_act.class));
                    }
                });
                return;
            case R.id.downloads:
                MyApplication.runWithInterstitial(this, new AdCallback() {
                    @Override
                    public void run() {
                        // Same switch to the downloads panel as the drawer's downloads entry:
                        // cover shown, frame_layout shown, video list hidden, a new
                        // DownloadServiceHolder placed, and the tab colors updated before the fade
                        // starts.
                        animationLayout.setVisibility(View.VISIBLE);
                        frameLayout.setVisibility(View.VISIBLE);
                        relativeLayout.setVisibility(View.INVISIBLE);
                        replaceFragment(new DownloadServiceHolder());
                        tintDrawables(downloadText, R.color.colorAccent);
                        tintDrawables(homeText, R.color.Gray6);
                        tintDrawables(allVideoText, R.color.Gray6);

                        downloadText.setTextColor(getResources().getColor(R.color.colorAccent));
                        homeText.setTextColor(getResources().getColor(R.color.Gray6));

                        allVideoText.setTextColor(getResources().getColor(R.color.Gray6));
                        AlphaAnimation mAlpha = new AlphaAnimation(1, 0);
                        mAlpha.setDuration(500);
                        mAlpha.setAnimationListener(new AnimationListener() {
                            public void onAnimationStart(Animation animation) {
                            }

                            public void onAnimationRepeat(Animation animation) {
                            }

                            public void onAnimationEnd(Animation animation) {

                                animationLayout.setVisibility(View.GONE);
                            }
                        });
                        animationLayout.startAnimation(mAlpha);
                    }
                });
                return;

            case R.id.img_setting:
                // Popup anchored to the gear icon. Its menu item clicks go to PopupItemListener,
                // which is given this activity.
                PopupMenu popup = new PopupMenu(this, settingImage);
                popup.inflate(R.menu.oncretae_popup);
                popup.setOnMenuItemClickListener(new PopupItemListener(this));
                popup.show();
                return;
            default:
                return;
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(checkInternetRunnable);
        downloadManager=DownloadManager.getInstance(Mainact.this);
        downloadManager.stopAll();
        stopService(new Intent(Mainact.this, DownloadService.class));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onBackPressed();
                long t = System.currentTimeMillis();
                // Example: with a stored time of 10000, a press at 11500 leaves it at 10000
                // because the gap is 1500, and a press at 12500 stores 12500 because the gap is
                // 2500.
                if (t - this.lastBackPressTime > 2000) {
                    this.lastBackPressTime = t;
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String action = intent.getAction();
        String type = intent.getType();

        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                handleSharedText(intent);
            } else if (type.startsWith("image/")) {

            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
            if (type.startsWith("image/")){

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                for (String per : permissions) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, per)) {
                        Log.e("denied", per);
                        this.deniedCount++;
                        if (this.deniedCount == 2 || this.deniedCount == 3) {

                            // A count of 3 ends the whole loop, so any permissions after this one
                            // in the array are not examined.
                            if (this.deniedCount == 3) {
                                return;
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                // The dialog cannot be dismissed without a choice: Allow requests
                                // again and Deny finishes the activity.
                                builder.setMessage("You need to allow permission for access media and download files").setCancelable(false).setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        ActivityCompat.requestPermissions(Mainact.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                                        // Resetting to 1 means the next rationale-style denial
                                        // reaches 2 again and shows this dialog once more, rather
                                        // than moving on to the return at 3.
                                        deniedCount = 1;
                                        needsPermissionRecheck = false;
                                    }
                                }).setNegativeButton("Deny", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        finish();
                                    }
                                });
                                AlertDialog alert = builder.create();
                                Log.e("kkkkkkkkkkkkk", "alert.isShowing():::1111:::::" + alert.isShowing());

                                    alert.show();

                                alert.setCancelable(false);
                            }
                        }
                    } else if (ContextCompat.checkSelfPermission(this, per) == PackageManager.PERMISSION_GRANTED) {
                        Log.e("allowed", per);
                    } else {
                        Log.e("set to never ask again", per);
                        // A result can be delivered more than once, so an already showing settings
                        // dialog is left alone instead of stacking a second one.
                        if (this.permissionDialog == null || !this.permissionDialog.isShowing()) {
                            AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                            // The positive and negative actions are handled by SettingsListener
                            // and CancelListener, each given this activity.
                            builder2.setMessage("You must allow Video to access photos, media and files on your device from Settings").setPositiveButton("Go to Settings", new SettingsListener(this)).setNegativeButton("Cancel", new CancelListener(this));
                            this.permissionDialog = builder2.create();
                            this.permissionDialog.show();
                            this.permissionDialog.setCancelable(false);
                        }
                    }
                }
                return;
            }
            return;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (needsPermissionRecheck) {
            needsPermissionRecheck = false;
            if (!checkStoragePermission()) {
                checkStoragePermission();
            }
        }
    }


    @Override
    public void setupLayout() {
        setContentView(R.layout.act_main);
        googleBanner = this.findViewById(R.id.google_banner);
        fbBanner = this.findViewById(R.id.fb_banner);
        MediaTypes.items.add(".*//vssauth.waqu\\.com/.*/normal\\.mp4.*");
        MediaTypes.items.add(".*365yg.com.*/video/[a-z]/.*");
        MediaTypes.items.add(".*hotsoon\\.snssdk\\.com/hotsoon/item/video.*");
        MediaTypes.items.add(".*music.qqvideo.tc\\.qq\\.com/.*\\.mp4.*");
        MediaTypes.items.add(".*v7\\.pstatp.com.*/origin/.*");
        MediaTypes.items.add(".*pstatp.com.*/video/.*");
        MediaTypes.items.add(".*googlevideo.com.*");
        MediaTypes.items.add(".*//video.weibo.com/media/.*");
        MediaTypes.items.add(".*tumblr.com/video_file/.*");
        MediaTypes.items.add(".*//baobab.kaiyanapp.com.*vid=.*");
        // Matches addresses ending in an .mp4, .3gp, .swf or .flv extension. The leading negative
        // lookahead rejects any address that contains one of the listed host fragments anywhere,
        // and the trailing lookahead rejects the listed suffixes immediately after the extension.
        MediaTypes.items.add("^((?!vmind\\.qqvideo|btrace\\.video|www\\.facebook\\.com|data\\.video\\.qiyi\\.com).)*(\\.mp4|\\.3gp|\\.swf|\\.flv)(?!\\?vframe|%3F|%22%2C|v=).*$");
    }

    @Override
    public void initViews() {
        splashScreen = findViewById(R.id.splash_screen);
        retryView = findViewById(R.id.retry_view);
        retryButton = findViewById(R.id.retry_buttton);
        noInternetImage = findViewById(R.id.image_nointernet);
        retryText = findViewById(R.id.retry_text);


        bookmarkRecyclerView = findViewById(R.id.bookmark_rv);
        // Glide loads the animated image for the offline overlay from the app's assets.
        Glide.with(this).load("file:///android_asset/no_internet.gif").into(noInternetImage);
        // This initial check only shows the overlay. The poll below keeps internetConnected and
        // the retry text current afterwards.
        if (!isNetworkConnected()) {

            internetConnected = false;
            retryView.setVisibility(View.VISIBLE);

        }
        handler = new Handler();
        // Every second this updates internetConnected and the retry label and then reposts itself
        // without condition, so it keeps running until onDestroy removes it. Coming back online
        // changes only the label to "Retry" and leaves the overlay visible, and the user then taps
        // the button.
        checkInternetRunnable = new Runnable() {
            @Override
            public void run() {
                if (isInternetConnected(Mainact.this)) {
                    internetConnected = true;
                    retryText.setText("Retry");

                } else {
                    retryView.setVisibility(View.VISIBLE);
                    internetConnected = false;
                    retryText.setText("Please Connect To Internet");
                }
                handler.postDelayed(this, 1000);
            }
        };
        handler.postDelayed(checkInternetRunnable, 1000);
        // When online, tapping starts a new instance of this activity and finishes the current
        // one, which reloads the whole screen. When offline, it opens the system settings screen.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (internetConnected) {
                    Intent intent = new Intent(Mainact.this, Mainact.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    startActivityForResult(intent, 0);
                }
            }
        });
        // The endpoint comes from the "admobad" preferences, with a built-in default when none is
        // stored. The POST's success handling is done by InDownloadStatusListener, and errors are
        // ignored.
        String dataLink = getSharedPreferences("admobad", MODE_PRIVATE).getString("data_link", "http://data.example/android_apps/Thop_TV/api/");
        MyApplication.getRequestQueue().add(new PackageNameRequest(MyApplication.getInstance(), Request.Method.POST, dataLink, new InDownloadStatusListener(MyApplication.getInstance()), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }));

        // Digest of the signing certificate, sent as the API key
        String m = null;
        String sha1 = "";
        try {
            // Reads the signing certificates of the named package. Any failure, such as the
            // package not being found, lands in the empty catch and leaves m null.
            android.content.pm.Signature[] sigs = this.getPackageManager()
                    .getPackageInfo(
                            "com.moregames.colorup",
                            PackageManager.GET_SIGNATURES).signatures;
            if (sigs.length > 0) {
                android.content.pm.Signature signature = sigs[0];
                // Example: one signature gives a 20-byte SHA digest, which Base64 turns into 28
                // characters. Each '+' is then replaced by '*', since a raw '+' in a query string
                // reads as a space.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                sha1 = Base64.encodeToString(md.digest(), Base64.NO_WRAP);
                m = sha1.replace("+", "*");
            }
        } catch (Exception ignore) {
        }
        // String concatenation turns a null m into the text "null", so the request still goes out
        // when no digest could be made.
        String hopurl = getSharedPreferences("admobad", MODE_PRIVATE).getString("auth_link", "https://auth.example/") + "authentication/client/api/get_app_data?package_name=" + getPackageName() + "&api_key=" + m;
        Request bookMarkRequest = new BookmarkRequest(this, Request.Method.GET, hopurl, new ResponseListener(this), new ErrorListener(this));
        // Caching is turned off so each launch asks the server again instead of reusing a stored
        // response. ResponseListener and ErrorListener receive the outcome.
        bookMarkRequest.setShouldCache(false);
        MyApplication.getRequestQueue().add(bookMarkRequest);


        DrawerLayout drawer_layout = findViewById(R.id.drawer);
        ImageView menuImage = findViewById(R.id.menu);
        menuImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer opens from the start edge, which is the left in left-to-right
                // layouts.
                drawer_layout.openDrawer(GravityCompat.START, true);
            }
        });
        navHome = findViewById(R.id.nav_home);
        navHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawer's home entry does its work inside the AdCallback: it closes the
                // drawer, gives home the accent color, and hides both panels behind the fading
                // cover.
                MyApplication.runWithNavigationAd(Mainact.this, new AdCallback() {
                    @Override
                    public void run() {
                        drawer_layout.closeDrawer(GravityCompat.START);
                        tintDrawables(homeText, R.color.colorAccent);
                        tintDrawables(allVideoText, R.color.Gray6);
                        tintDrawables(downloadText, R.color.Gray6);
                        homeText.setTextColor(getResources().getColor(R.color.colorAccent));
                        allVideoText.setTextColor(getResources().getColor(R.color.Gray6));
                        downloadText.setTextColor(getResources().getColor(R.color.Gray6));
                        animationLayout.setVisibility(View.VISIBLE);
                        frameLayout.setVisibility(View.INVISIBLE);
                        relativeLayout.setVisibility(View.INVISIBLE);
                        AlphaAnimation mAlpha = new AlphaAnimation(1, 0);
                        mAlpha.setDuration(500);
                        mAlpha.setAnimationListener(new AnimationListener() {
                            public void onAnimationStart(Animation animation) {
                            }

                            public void onAnimationRepeat(Animation animation) {
                            }

                            public void onAnimationEnd(Animation animation) {
                                animationLayout.setVisibility(View.GONE);
                            }
                        });
                        animationLayout.startAnimation(mAlpha);
                    }
                });
            }
        });
        navAllVideo = findViewById(R.id.nav_all_video);
        navAllVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.runWithNavigationAd(Mainact.this, new AdCallback() {
                    @Override
                    public void run() {
                        drawer_layout.closeDrawer(GravityCompat.START);
                        // Needs read access. The request uses code 1, so a refusal goes through
                        // the denial counting in onRequestPermissionsResult, and the tap itself is
                        // not replayed after a grant.
                        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(context, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
                            return;
                        }
                        animationLayout.setVisibility(View.VISIBLE);
                        relativeLayout.setVisibility(View.VISIBLE);
                        frameLayout.setVisibility(View.INVISIBLE);
                        AlphaAnimation mAlpha = new AlphaAnimation(1, 0);
                        mAlpha.setDuration(500);
                        mAlpha.setAnimationListener(new AnimationListener() {
                            public void onAnimationStart(Animation animation) {
                            }

                            public void onAnimationRepeat(Animation animation) {
                            }

                            public void onAnimationEnd(Animation animation) {

                                animationLayout.setVisibility(View.GONE);
                            }
                        });
                        animationLayout.startAnimation(mAlpha);
                        tintDrawables(allVideoText, R.color.colorAccent);
                        tintDrawables(downloadText, R.color.Gray6);
                        tintDrawables(homeText, R.color.Gray6);
                        allVideoText.setTextColor(getResources().getColor(R.color.colorAccent));
                        downloadText.setTextColor(getResources().getColor(R.color.Gray6));
                        homeText.setTextColor(getResources().getColor(R.color.Gray6));
                    }
                });


            }
        });
        // The drawer's downloads entry mirrors the bottom downloads tab and replaces the fragment
        // in frame_layout with a new DownloadServiceHolder each time.
        navDownloads = findViewById(R.id.nav_downloades);
        navDownloads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.runWithNavigationAd(Mainact.this, new AdCallback() {
                    @Override
                    public void run() {

                        drawer_layout.closeDrawer(GravityCompat.START);
                        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(context, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
                            return;
                        }
                        animationLayout.setVisibility(View.VISIBLE);
                        frameLayout.setVisibility(View.VISIBLE);
                        relativeLayout.setVisibility(View.INVISIBLE);
                        AlphaAnimation mAlpha = new AlphaAnimation(1, 0);
                        mAlpha.setDuration(500);
                        mAlpha.setAnimationListener(new AnimationListener() {
                            public void onAnimationStart(Animation animation) {
                            }

                            public void onAnimationRepeat(Animation animation) {
                            }

                            public void onAnimationEnd(Animation animation) {

                                animationLayout.setVisibility(View.GONE);
                            }
                        });
                        animationLayout.startAnimation(mAlpha);
                        replaceFragment(new DownloadServiceHolder());
                        tintDrawables(downloadText, R.color.colorAccent);
                        tintDrawables(homeText, R.color.Gray6);
                        tintDrawables(allVideoText, R.color.Gray6);

                        downloadText.setTextColor(getResources().getColor(R.color.colorAccent));
                        homeText.setTextColor(getResources().getColor(R.color.Gray6));

                        allVideoText.setTextColor(getResources().getColor(R.color.Gray6));
                    }
                });

            }
        });
        navSetting = findViewById(R.id.nav_setting);
        navSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the home, all-video and downloads entries, the drawer is closed before
                // the ad step, and only the screen start waits for the callback.
                drawer_layout.closeDrawer(GravityCompat.START);
                MyApplication.runWithNavigationAd(Mainact.this, new AdCallback() {
                    @Override
                    public void run() {
                        startActivity(new Intent(context, SettingAct.class));

                    }
                });

            }
        });
        navBookmark = findViewById(R.id.nav_navbookmark);
        navBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawer_layout.closeDrawer(GravityCompat.START);

                MyApplication.runWithNavigationAd(Mainact.this, new AdCallback() {
                    @Override
                    public void run() {
                        Intent i = new Intent(context, BookmarkAndHistoryAct.class);
                        // One activity serves both lists. The "isbookmark" extra is true for
                        // bookmarks here and false in the history entry below.
                        i.putExtra("isbookmark", true);
                        startActivity(i);

                    }
                });

            }
        });
        navHistory = findViewById(R.id.nav_history);
        navHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawer_layout.closeDrawer(GravityCompat.START);

                MyApplication.runWithNavigationAd(Mainact.this, new AdCallback() {
                    @Override
                    public void run() {
                        Intent i1 = new Intent(context, BookmarkAndHistoryAct.class);
                        i1.putExtra("isbookmark", false);
                        startActivity(i1);


                    }
                });

            }
        });
        navRateUs = findViewById(R.id.nav_rate_us);
        navRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawer_layout.closeDrawer(GravityCompat.START);

                // Tries the market scheme first and falls back to the web listing when no app
                // handles it. An exception from the fallback is not caught.
                try {

                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
        navShareApp = findViewById(R.id.nav_share_app);
        navShareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawer_layout.closeDrawer(GravityCompat.START);

                // Sharing goes through requestStoragePermission. In b(), a banner drawable is
                // decoded and inserted into MediaStore under a timestamp title, and the returned
                // path is handed to ViewUtils.shareImage. The a() override has an empty body.
                requestStoragePermission(Mainact.this,new h.n.a.a() {
                    @Override
                    public void b() {
                        Bitmap bm = BitmapFactory.decodeResource(getResources(),
                                R.drawable.xnx_banne);
                        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bm, System.currentTimeMillis()+"title", null);
                        ViewUtils.shareImage(Mainact.this,path);
                    }

                    @Override
                    public void a(ArrayList<String> arrayList) {

                    }
                });

            }
        });
        navMoreApp = findViewById(R.id.nav_more_app);
        navMoreApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawer_layout.closeDrawer(GravityCompat.START);

                // Opens the developer page, first through the market scheme and then through the
                // web address. Failures of both attempts are absorbed.
                Uri uri = Uri.parse("market://dev?id=Sample+Dev+Team");
                Uri url = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Dev+Team");
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, url));
                    } catch (Exception ex) {

                    }
                }

            }
        });

        // Native ad, rotating between the enabled networks
         if(NativeAdLoader.instance==null){
        // The loader is created once and reused across instances of this activity, so
        // adLoader.context is whichever activity first created it.
        NativeAdLoader.instance = new NativeAdLoader(this);}
        NativeAdLoader adLoader = NativeAdLoader.instance;

        ViewGroup nativeAds = findViewById(R.id.nativ_ads);
        SharedPreferences myPrefs = adLoader.context.getSharedPreferences("admobad", MODE_PRIVATE);
        SharedPreferences.Editor editor = myPrefs.edit();
        // Each enabled flag defaults to "1" when it is absent. With all three on, which_ad cycles
        // and each launch stores the next value: 1 stores 2 and calls loadAdmobNative, 2 stores 3
        // and calls loadFacebookNative, and any other value stores 1 and calls loadStartAppNative.
        if (myPrefs.getString("admobenable", "1").equalsIgnoreCase("1") && myPrefs.getString("facebookenable", "1").equalsIgnoreCase("1") && myPrefs.getString("unityenable", "1").equalsIgnoreCase("1")) {
            if (myPrefs.getInt("which_ad", 1) == 1) {
                editor.putInt("which_ad", 2).apply();
                adLoader.loadAdmobNative(nativeAds);
            } else if (myPrefs.getInt("which_ad", 1) == 2) {
                editor.putInt("which_ad", 3).apply();
                adLoader.loadFacebookNative(nativeAds);
            } else {
                editor.putInt("which_ad", 1).apply();
                adLoader.loadStartAppNative(nativeAds);

            }
        } else {
            // With the admob and unity flags on and the third off, the loader alternates: a stored
            // 1 writes 3 and loads loadAdmobNative, and any other value writes 1 and loads
            // loadStartAppNative.
            if (myPrefs.getString("admobenable", "1").equalsIgnoreCase("1") && myPrefs.getString("unityenable", "1").equalsIgnoreCase("1")) {
                if (myPrefs.getInt("which_ad", 1) == 1) {
                    editor.putInt("which_ad", 3).apply();
                    adLoader.loadAdmobNative(nativeAds);

                } else {
                    editor.putInt("which_ad", 1).apply();
                    adLoader.loadStartAppNative(nativeAds);

                }

            } else if (myPrefs.getString("unityenable", "1").equalsIgnoreCase("1") && myPrefs.getString("facebookenable", "1").equalsIgnoreCase("1")) {
                // Here the default is 2, so the first launch takes loadFacebookNative and stores
                // 3, and the next launch takes loadStartAppNative and stores 2 again.
                if (myPrefs.getInt("which_ad", 2) == 2) {
                    editor.putInt("which_ad", 3).apply();
                    adLoader.loadFacebookNative(nativeAds);

                } else {
                    editor.putInt("which_ad", 2).apply();
                    adLoader.loadStartAppNative(nativeAds);

                }
            } else if (myPrefs.getString("admobenable", "1").equalsIgnoreCase("1") && myPrefs.getString("facebookenable", "1").equalsIgnoreCase("1")) {

                // With the admob and facebook flags on, the loader alternates: 1 writes 2 and
                // loads loadAdmobNative, and any other value writes 1 and loads
                // loadFacebookNative.
                if (myPrefs.getInt("which_ad", 1) == 1) {
                    editor.putInt("which_ad", 2).apply();
                    adLoader.loadAdmobNative(nativeAds);

                } else {
                    editor.putInt("which_ad", 1).apply();
                    adLoader.loadFacebookNative(nativeAds);

                }
            } else {
                // When no pair of flags is on, the first enabled one wins in the order facebook,
                // admob, unity, and which_ad is left unchanged. With none enabled, no native ad is
                // loaded.
                if (myPrefs.getString("facebookenable", "1").equalsIgnoreCase("1")) {
                    adLoader.loadFacebookNative(nativeAds);

                } else if (myPrefs.getString("admobenable", "1").equalsIgnoreCase("1")) {
                    adLoader.loadAdmobNative(nativeAds);
                } else if (myPrefs.getString("unityenable", "1").equalsIgnoreCase("1")) {
                    adLoader.loadStartAppNative(nativeAds);
                }
            }
        }

        // Listeners registered earlier read animationLayout, frameLayout, relativeLayout and the
        // tab texts only when a click runs, and these assignments finish in the same call before
        // any click can be delivered.
        this.animationLayout = findViewById(R.id.animation);
        findViewById(R.id.btn_use_tips).setOnClickListener(this);
        findViewById(R.id.btn_browseVimeo).setOnClickListener(this);
        findViewById(R.id.btn_browsefb).setOnClickListener(this);
        findViewById(R.id.btn_browseDailyMotion).setOnClickListener(this);
        findViewById(R.id.btn_browseTwitter).setOnClickListener(this);
        findViewById(R.id.btn_browseInstagram).setOnClickListener(this);
        findViewById(R.id.whatsapp).setOnClickListener(this);
        urlEditText = findViewById(R.id.edittext);
        settingImage = findViewById(R.id.img_setting);
        settingImage.setOnClickListener(this);
        frameLayout = findViewById(R.id.frame_layout);
        relativeLayout = findViewById(R.id.relative_layout);
        homeText = findViewById(R.id.home);
        allVideoText = findViewById(R.id.allvideo);
        downloadText = findViewById(R.id.download);
        allVideoLayout = findViewById(R.id.all_video);
        downloadsLayout = findViewById(R.id.downloads);
        rateUsLayout = findViewById(R.id.rateus);
        allVideoLayout.setOnClickListener(this);
        rateUsLayout.setOnClickListener(this);
        downloadsLayout.setOnClickListener(this);
        // Home starts in the accent color. The other two tabs keep their layout colors until a tab
        // switch tints them Gray6.
        tintDrawables(homeText, R.color.colorAccent);
        homeText.setTextColor(getResources().getColor(R.color.colorAccent));
        VideoListFragment videoListFragment = new VideoListFragment();
        String backStateName = VideoListFragment.class.getName();


        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The video list goes into relative_layout once here, tagged with its class name and kept
        // off the back stack. The tab handlers then only toggle that container's visibility.
        fragmentTransaction.replace(R.id.relative_layout, videoListFragment, backStateName);
        fragmentTransaction.commit();
        homeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same home switch as the drawer's home entry, minus closing the drawer.
                MyApplication.runWithNavigationAd(Mainact.this, new AdCallback() {
                    @Override
                    public void run() {
                        tintDrawables(homeText, R.color.colorAccent);
                        tintDrawables(allVideoText, R.color.Gray6);
                        tintDrawables(downloadText, R.color.Gray6);
                        homeText.setTextColor(getResources().getColor(R.color.colorAccent));
                        allVideoText.setTextColor(getResources().getColor(R.color.Gray6));
                        downloadText.setTextColor(getResources().getColor(R.color.Gray6));
                        animationLayout.setVisibility(View.VISIBLE);
                        frameLayout.setVisibility(View.INVISIBLE);
                        relativeLayout.setVisibility(View.INVISIBLE);
                        AlphaAnimation mAlpha = new AlphaAnimation(1, 0);
                        mAlpha.setDuration(500);
                        mAlpha.setAnimationListener(new AnimationListener() {
                            public void onAnimationStart(Animation animation) {
                            }

                            public void onAnimationRepeat(Animation animation) {
                            }

                            public void onAnimationEnd(Animation animation) {
                                animationLayout.setVisibility(View.GONE);
                            }
                        });
                        animationLayout.startAnimation(mAlpha);
                    }
                });
            }
        });
        allVideoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.runWithNavigationAd(Mainact.this, new AdCallback() {
                    @Override
                    public void run() {
                        // Read access is required before the video list is shown. The request uses
                        // code 1 and is answered in onRequestPermissionsResult.
                        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(context, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
                            return;
                        }
                        animationLayout.setVisibility(View.VISIBLE);
                        relativeLayout.setVisibility(View.VISIBLE);
                        frameLayout.setVisibility(View.INVISIBLE);
                        AlphaAnimation mAlpha = new AlphaAnimation(1, 0);
                        mAlpha.setDuration(500);
                        mAlpha.setAnimationListener(new AnimationListener() {
                            public void onAnimationStart(Animation animation) {
                            }

                            public void onAnimationRepeat(Animation animation) {
                            }

                            public void onAnimationEnd(Animation animation) {
                                animationLayout.setVisibility(View.GONE);
                            }
                        });
                        animationLayout.startAnimation(mAlpha);
                        tintDrawables(allVideoText, R.color.colorAccent);
                        tintDrawables(downloadText, R.color.Gray6);
                        tintDrawables(homeText, R.color.Gray6);
                        allVideoText.setTextColor(getResources().getColor(R.color.colorAccent));
                        downloadText.setTextColor(getResources().getColor(R.color.Gray6));
                        homeText.setTextColor(getResources().getColor(R.color.Gray6));
                    }
                });

            }
        });
        downloadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.runWithNavigationAd(Mainact.this, new AdCallback() {
                    @Override
                    public void run() {
                        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(context, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
                            return;
                        }
                        animationLayout.setVisibility(View.VISIBLE);
                        frameLayout.setVisibility(View.VISIBLE);
                        relativeLayout.setVisibility(View.INVISIBLE);
                        AlphaAnimation mAlpha = new AlphaAnimation(1, 0);
                        mAlpha.setDuration(500);
                        mAlpha.setAnimationListener(new AnimationListener() {
                            public void onAnimationStart(Animation animation) {
                            }

                            public void onAnimationRepeat(Animation animation) {
                            }

                            public void onAnimationEnd(Animation animation) {

                                animationLayout.setVisibility(View.GONE);
                            }
                        });
                        animationLayout.startAnimation(mAlpha);
                        // A new DownloadServiceHolder replaces whatever frame_layout held on every
                        // downloads tap.
                        replaceFragment(new DownloadServiceHolder());
                        tintDrawables(downloadText, R.color.colorAccent);
                        tintDrawables(homeText, R.color.Gray6);
                        tintDrawables(allVideoText, R.color.Gray6);
                        downloadText.setTextColor(getResources().getColor(R.color.colorAccent));
                        homeText.setTextColor(getResources().getColor(R.color.Gray6));
                        allVideoText.setTextColor(getResources().getColor(R.color.Gray6));
                    }
                });

            }
        });
        this.urlEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search, go and unspecified IME actions are handled. Returning false for
                // the others leaves them to the default editor behavior.
                if (!(actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_GO)) {
                    return false;
                }
                // Without write access the request uses code 0, which onRequestPermissionsResult
                // ignores, and false is returned so the keyboard action is not treated as handled.
                if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Mainact.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                    return false;
                } else if (urlEditText.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please enter url", Toast.LENGTH_SHORT).show();
                    return true;
                } else {
                    MyApplication.runWithInterstitial(Mainact.this, new AdCallback() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(context, SearchAct.class);
                            String url;
                            // The text is read again inside the callback. If the field is empty by
                            // then, the fixed search home page is used instead.
                            if (TextUtils.isEmpty(urlEditText.getText().toString())) {
                                searchUrl = "https://www.google.com/";
                            } else {
                                url = urlEditText.getText().toString();
                                if (url.contains(".")) {
                                    if (url.contains(" ")) {
                                        url = url.replaceAll("\\s+", "");
                                    }
                                    if (!(url.startsWith("http://") || url.startsWith("https://") || url.startsWith("about") || url.startsWith("javascript") || url.startsWith("content") || url.startsWith("file"))) {
                                        url = "http://" + url;
                                    }
                                } else {
                                    url = "https://www.google.com/search?num=20&q=" + url;
                                }

                                searchUrl = url;
                            }
                            intent.putExtra("URL", searchUrl);
                            // The final address is saved to history before SearchAct starts, and
                            // the field is cleared afterwards so the next search starts empty.
                            AppDatabase.getInstance(Mainact.this).addHistory(new HistoryItem(searchUrl));
                            startActivity(intent);
                            urlEditText.setText("");
                        }
                    });

                    return true;
                }
            }
        });

        AppPreferences.getInstance(this.context).preferences.getBoolean("ISCOMMITER", false);

        ArrayList<String> permissions = new ArrayList<>();
        // Keeps the soft keyboard from popping up for the address field when the screen appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void handleIncomingIntent() {
        Intent intent = getIntent();

        String action = intent.getAction();
        String type = intent.getType();

        try {
            if (Intent.ACTION_SEND.equals(action) && type != null) {
                if ("text/plain".equals(type)) {
                    handleSharedText(intent);
                } else if (type.startsWith("image/")) {

                }
            } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
                if (type.startsWith("image/")){

                }
            }
        } catch (Exception e) {

        }
    }



    /**
     * Inner adapter that reads the outer bookmarkItems list, so each row's name and colors come
     * from the BookmarkItem at its position.
     */
    public class BookmarkAdapter extends RecyclerView.Adapter {


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BookmarkViewHolder(getLayoutInflater().inflate(R.layout.bookmark_iteam, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
            BookmarkViewHolder holder = (BookmarkViewHolder) baseHolder;
            // Color.parseColor throws IllegalArgumentException on a malformed color string, so
            // every item needs valid startColor, endColor and textColor values. The gradient runs
            // from the start color at the top-left to the end color at the bottom-right.
            GradientDrawable gradient = new GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    new int[]{Color.parseColor(bookmarkItems.get(position).startColor), Color.parseColor(bookmarkItems.get(position).endColor)});
            gradient.setShape(GradientDrawable.OVAL);
            gradient.setCornerRadius(0f);
            holder.logoText.setTextColor(Color.parseColor(bookmarkItems.get(position).textColor));
            holder.logoText.setBackground(gradient);
            // The badge shows the whole name in upper case on the oval gradient, and the second
            // text shows the name as given.
            holder.logoText.setText(bookmarkItems.get(position).name.toUpperCase());
            holder.nameText.setText(bookmarkItems.get(position).name);
            // The click listener gets the position that was bound here, so it keeps that index
            // until the row is bound again.
            holder.itemView.setOnClickListener(new ItemClickListener(this, position));


        }

        @Override
        public int getItemCount() {
            return bookmarkItems.size();
        }


        /**
         * Holds the badge and name text views found once per inflated row, so binding does not
         * have to look them up again.
         */
        public class BookmarkViewHolder extends RecyclerView.ViewHolder {
            public TextView logoText, nameText;

            public BookmarkViewHolder(View itemView) {
                super(itemView);

                this.logoText = itemView.findViewById(R.id.logo_tv);
                this.nameText = itemView.findViewById(R.id.name_tv);
            }
        }


    }
}
