// Stand-in for BaseRecyclerViewAdapterHelper 2.x (listener.SimpleClickListener): a touch listener
// added to the RecyclerView that reports a tap or a long press on a row with its data position
// (header left out).
package com.chad.library.adapter.base.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    public RecyclerView recyclerView;
    public GestureDetector gestureDetector;

    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public void onSimpleItemLongClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * Only row taps and long presses are reported here. The library's SimpleClickListener also
     * reports taps on a row's child views through onItemChildClick.
     */
    public void report(MotionEvent event, boolean longPress) {
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        if (child != null) {
            BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
            int position = recyclerView.getChildAdapterPosition(child) - adapter.getHeaderLayoutCount();
            if (position >= 0 && longPress) {
                onSimpleItemLongClick(adapter, child, position);
            } else if (position >= 0) {
                onSimpleItemClick(adapter, child, position);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector == null) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    report(event, false);
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent event) {
                    report(event, true);
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
