/*
 * Shows nearby networks as rows of network name and signal quality. setData copies the given list
 * into the adapter's own list and redraws every row. Later changes to the caller's list do not
 * reach the adapter until setData is called again.
 */
package com.wl.wifilib.module.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wl.wifilib.R;

import god.WifiItem;

import java.util.ArrayList;
import java.util.List;

/** A row per nearby network. */
public final class WifiAdapter extends RecyclerView.Adapter<WifiAdapter.WifiVH> {
    private final Context mContext;
    private final List<WifiItem> mData = new ArrayList<>();

    public WifiAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<WifiItem> data) {
        mData.clear();
        // A null list empties the adapter instead of failing.
        if (data != null) {
            mData.addAll(data);
        }
        // Refreshes the whole list; no row-level differences are worked out.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WifiVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached; RecyclerView
        // attaches the row itself.
        return new WifiVH(LayoutInflater.from(mContext).inflate(R.layout.wf_item_wifi, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WifiVH holder, int position) {
        holder.tvSsid.setText(mData.get(position).getSsid());
        holder.tvLevel.setText(mData.get(position).getQuality());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Finds the two TextViews once per row, so binding does no view lookups.
     */
    static final class WifiVH extends RecyclerView.ViewHolder {
        final TextView tvSsid;
        final TextView tvLevel;

        WifiVH(View itemView) {
            super(itemView);
            tvSsid = itemView.findViewById(R.id.tv_ssid);
            tvLevel = itemView.findViewById(R.id.tv_level);
        }
    }
}
