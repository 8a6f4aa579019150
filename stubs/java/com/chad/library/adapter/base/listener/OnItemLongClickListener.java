// Stand-in for BaseRecyclerViewAdapterHelper 2.x (listener.OnItemLongClickListener): reports a long
// press on a row with its data position.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemLongClickListener extends SimpleClickListener {
    @Override
    public abstract void onSimpleItemLongClick(BaseQuickAdapter adapter, View view, int position);
}
