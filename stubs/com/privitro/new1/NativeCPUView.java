/*
 * Stand-in for the Baidu content SDK's article view, which is not part of this code: shows the
 * article's title.
 */
package com.privitro.new1;

import android.content.Context;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.IBasicCPUData;

public class NativeCPUView extends TextView {
    public NativeCPUView(Context context) {
        super(context);
        setPadding(24, 24, 24, 24);
    }

    public void setItemData(IBasicCPUData data) {
        setText(data.getTitle());
    }
}
