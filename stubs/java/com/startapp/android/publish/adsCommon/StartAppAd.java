// Stand-in for StartApp (com.startapp.android.publish.adsCommon.StartAppAd): the interstitial is a
// plain full-screen Dialog (a tap closes it). showAd calls adDisplayed, then adHidden on dismissal.
package com.startapp.android.publish.adsCommon;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd implements Ad {
    public Context context;
    public Dialog dialog;

    public StartAppAd(Context context) {
        this.context = context;
    }

    /**
     * This stub shows the dialog at once with no loadAd call, where the SDK shows only an ad that
     * was loaded first.
     */
    public void showAd(final AdDisplayListener listener) {
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(context);
        text.setText("StartApp interstitial\n\nTap to close");
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(text);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                listener.adHidden(StartAppAd.this);
            }
        });
        dialog.show();
        listener.adDisplayed(this);
    }
}
