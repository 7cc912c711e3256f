package com.wl.wifilib.scansubnet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ido.cleaner.StringDecryptor;
import com.mf.mainfunctions.R;
import com.wl.wifilib.Device;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ScanSubnetResultAdapter extends RecyclerView.Adapter<ScanSubnetResultVH> {
    private Context mContext;
    private List<? extends Device> mDevices;

    public ScanSubnetResultAdapter(Context context, List<? extends Device> devices) {
        super();
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt("IgBXMBAPHg=="));
        Intrinsics.checkNotNullParameter(devices, StringDecryptor.decrypt("JQpPLRYSGQ=="));
        mContext = context;
        mDevices = devices;
    }

    @Override
    public int getItemCount() {
        List devices = mDevices;
        return devices == null ? 0 : devices.size();
    }


    public final Context getMContext() {
        return mContext;
    }


    public final List<Device> getMDevices() {
        return (List<Device>) mDevices;
    }


    public final void setMContext(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt("fRxcMFhIVA=="));
        mContext = context;
    }


    public final void setMDevices(List<? extends Device> devices) {
        Intrinsics.checkNotNullParameter(devices, StringDecryptor.decrypt("fRxcMFhIVA=="));
        mDevices = devices;
    }


    @Override
    public void onBindViewHolder(ScanSubnetResultVH holder, int position) {
        Intrinsics.checkNotNullParameter(holder, StringDecryptor.decrypt("KQBVIBAF"));
        Device device = mDevices.get(position);
        if (device.getAlias() == null) {
            holder.getIvDeviceType().setImageResource(R.mipmap.icon_device_type_unknow);
        } else if (Intrinsics.areEqual(StringDecryptor.decrypt("qeSAouvr"), device.getAlias())) {
            holder.getIvDeviceType().setImageResource(R.mipmap.icon_device_type_iphone);
        } else {
            holder.getIvDeviceType().setImageResource(R.mipmap.icon_device_type_android);
        }
        holder.getTvIp().setText(device.ipAddress);
        TextView brandView = holder.getTvBrand();
        String brandText;
        if (Intrinsics.areEqual(device.getAlias(), StringDecryptor.decrypt("GzVj"))) {
            brandText = StringDecryptor.decrypt("p/OTo+rSguD/ip3D");
        } else {
            brandText = device.getAlias();
            if (position == 0) {
                brandText = Intrinsics.stringPlus(brandText, StringDecryptor.decrypt("rtOxov3mjdTFh5f6kNPtof3m"));
            }
        }
        brandView.setText(brandText);
        holder.getTvRelation().setText(StringDecryptor.decrypt(position == 0 ? "p/OVounN"
                : "qPa1o+Ho"));
        TextView deviceTypeView = holder.getTvDeviceType();
        String typeText = Intrinsics.areEqual(device.getAlias(), StringDecryptor.decrypt("GzVj")) ? StringDecryptor.decrypt("p/OTo+rSguD/ip3D") : device.getAlias();
        deviceTypeView.setText(typeText);
        if (position == mDevices.size() - 1) {
            holder.getViewDivider().setVisibility(View.GONE);
        } else {
            holder.getViewDivider().setVisibility(View.VISIBLE);
        }
    }


    @Override
    public ScanSubnetResultVH onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, StringDecryptor.decrypt("MQ5LIRsD"));
        LayoutInflater from = LayoutInflater.from(mContext);
        View view = from.inflate(R.layout.layout_scansubnet_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, StringDecryptor.decrypt("NwZcMw=="));
        return new ScanSubnetResultVH(view);
    }
}
