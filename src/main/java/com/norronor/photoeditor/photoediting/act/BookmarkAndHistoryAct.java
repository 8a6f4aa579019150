/*
 * Hosts a two-page pager, with tab buttons that switch pages and an intent extra that picks the
 * starting page. The adapter keeps a reference to the bookmark fragment it actually instantiates.
 * This lets the activity call showBookmarks on that fragment after the pager has laid out.
 */
package com.norronor.photoeditor.photoediting.act;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.moregames.colorup.R;

import app.bookmark.ui.BookmarkFragment;
import app.bookmark.ui.HistoryFragment;

/**
 * Two pages: bookmarks (0) and history (1); the "isbookmark" extra picks the first one shown.
 */
public class BookmarkAndHistoryAct extends AppCompatActivity {
    public ViewPager viewPager;
    public BookmarkFragment bookmarkFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bookmark_history);

        viewPager = findViewById(R.id.view_pager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed; the
        // other page is held in the started state.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new BookmarkFragment();
                }
                return new HistoryFragment();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The fragment manager can return a fragment it restored instead of calling
                // getItem. The reference is therefore taken here, from whatever instance the pager
                // really uses, and not in getItem.
                Object fragment = super.instantiateItem(container, position);
                if (position == 0) {
                    bookmarkFragment = (BookmarkFragment) fragment;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });

        findViewById(R.id.tab_bookmark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
        findViewById(R.id.tab_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });

        // The extra defaults to true, so an intent that does not carry it opens the bookmark page.
        if (getIntent().getBooleanExtra("isbookmark", true)) {
            viewPager.setCurrentItem(0);
            // The pager adds its fragments on its first layout; the bookmark page's views exist
            // once that is done.
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    // bookmarkFragment stays null until instantiateItem has run for page 0, which
                    // is another reason this call waits for the posted runnable.
                    bookmarkFragment.showBookmarks();
                }
            });
        } else {
            viewPager.setCurrentItem(1);
        }
    }
}
