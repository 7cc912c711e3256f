/*
 * Holds the views of one module row in a RecyclerView, looking each up once in the constructor so
 * the adapter can bind data through the getters without searching the layout again on every bind.
 */
package com.wl.wifilib.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wl.wifilib.R;

public final class MainModuleVH extends RecyclerView.ViewHolder {

    private final LinearLayout llModuleItem;

    private final ImageView iv;

    private final TextView tv;
    private final ImageView ivCount;

    public final ImageView getIv() {
        return iv;
    }

    public final TextView getTv() {
        return tv;
    }

    public final ImageView getIvCount() {
        return ivCount;
    }

    public final LinearLayout getLlModuleItem() {
        return llModuleItem;
    }

    /**
     * Each lookup runs once per holder, and findViewById returns null when the inflated row layout
     * lacks the requested id, so the adapter should only reuse this holder with a layout that
     * defines all four ids.
     */
    public MainModuleVH(View itemView) {
        super(itemView);
        llModuleItem = (LinearLayout) itemView.findViewById(R.id.ll_module_item);
        iv = (ImageView) itemView.findViewById(R.id.iv);
        tv = (TextView) itemView.findViewById(R.id.tv);
        ivCount = (ImageView) itemView.findViewById(R.id.iv_remind_count);
    }
}
