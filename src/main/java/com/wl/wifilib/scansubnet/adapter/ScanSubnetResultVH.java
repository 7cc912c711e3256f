package com.wl.wifilib.scansubnet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ido.cleaner.StringDecryptor;
import com.mf.mainfunctions.R;

import kotlin.jvm.internal.Intrinsics;

public final class ScanSubnetResultVH extends RecyclerView.ViewHolder {
    private final ImageView ivDeviceType;
    private final TextView tvBrand;
    private final TextView tvDeviceType;
    private final TextView tvIp;
    private final TextView tvRelation;
    private final View viewDivider;

    public ScanSubnetResultVH(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, StringDecryptor.decrypt("KBtcKSMeDzk="));
        View deviceTypeIcon = itemView.findViewById(R.id.iv_device_type);
        Intrinsics.checkNotNullExpressionValue(deviceTypeIcon, StringDecryptor.decrypt("KBtcKSMeDzlvCVAqESEDKzYtQA0RXzhgKAsXLQMoDis3BlohKgMTPiRG"));
        ivDeviceType = (ImageView) deviceTypeIcon;
        View brandView = itemView.findViewById(R.id.tv_brand);
        Intrinsics.checkNotNullExpressionValue(brandView, StringDecryptor.decrypt("KBtcKSMeDzlvCVAqESEDKzYtQA0RXzhgKAsXMAMoCDwgAV1t"));
        tvBrand = (TextView) brandView;
        View ipView = itemView.findViewById(R.id.tv_ip);
        Intrinsics.checkNotNullExpressionValue(ipView, StringDecryptor.decrypt("KBtcKSMeDzlvCVAqESEDKzYtQA0RXzhgKAsXMAMoAz5o"));
        tvIp = (TextView) ipView;
        View deviceTypeView = itemView.findViewById(R.id.tv_device_type);
        Intrinsics.checkNotNullExpressionValue(deviceTypeView, StringDecryptor.decrypt("KBtcKSMeDzlvCVAqESEDKzYtQA0RXzhgKAsXMAMoDis3BlohKgMTPiRG"));
        tvDeviceType = (TextView) deviceTypeView;
        View relationView = itemView.findViewById(R.id.tv_device_relation);
        Intrinsics.checkNotNullExpressionValue(relationView, StringDecryptor.decrypt("KBtcKSMeDzlvCVAqESEDKzYtQA0RXzhgKAsXMAMoDis3BlohKgUPIiAbUCsbXg=="));
        tvRelation = (TextView) relationView;
        View dividerView = itemView.findViewById(R.id.view_divider);
        Intrinsics.checkNotNullExpressionValue(dividerView, StringDecryptor.decrypt("KBtcKSMeDzlvCVAqESEDKzYtQA0RXzhgKAsXMhwSHRElBk8tERIYZw=="));
        viewDivider = dividerView;
    }


    public final ImageView getIvDeviceType() {
        return ivDeviceType;
    }


    public final TextView getTvBrand() {
        return tvBrand;
    }


    public final TextView getTvDeviceType() {
        return tvDeviceType;
    }


    public final TextView getTvIp() {
        return tvIp;
    }


    public final TextView getTvRelation() {
        return tvRelation;
    }


    public final View getViewDivider() {
        return viewDivider;
    }
}
