/*
 * Template activity: after the superclass onCreate it sets context to itself, then calls four
 * empty hooks in a fixed order that subclasses override.
 */
package app.nativead.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Activity whose onCreate runs the subclass's steps in order. */
public class BaseActivity extends AppCompatActivity {
    public BaseActivity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the hooks run, so every hook can use it.
        context = this;
        finishIfReopened();
        setupLayout();
        initViews();
        handleIncomingIntent();
    }

    public void finishIfReopened() {
    }

    public void setupLayout() {
    }

    public void initViews() {
    }

    public void handleIncomingIntent() {
    }
}
