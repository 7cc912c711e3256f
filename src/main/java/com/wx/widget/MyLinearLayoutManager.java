/*
 * Calls an optional listener after each finished layout pass, for code that must wait until the
 * rows have their positions.
 */
package com.wx.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A LinearLayoutManager that tells when a layout pass is complete. */
public class MyLinearLayoutManager extends LinearLayoutManager {
    public interface OnLayoutCompleteListener {
        void onLayoutComplete();
    }

    /**
     * Holds at most one listener: setting another replaces it, and null turns the callback off.
     */
    private OnLayoutCompleteListener onLayoutCompleteListener;

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    public void setOnLayoutCompleteListener(OnLayoutCompleteListener listener) {
        onLayoutCompleteListener = listener;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        // super runs first so the listener sees the finished layout; with no listener set, nothing
        // else happens.
        super.onLayoutCompleted(state);
        if (onLayoutCompleteListener != null) {
            onLayoutCompleteListener.onLayoutComplete();
        }
    }
}
