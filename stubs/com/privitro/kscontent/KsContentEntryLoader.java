/*
 * Stand-in for the ad SDK's KS (Kuaishou) content, which is not part of this code: while the ad
 * stand-in is filled, the content is a plain view naming its content id; else the load fails.
 */
package com.privitro.kscontent;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privitro.utils.AdUtils;

public class KsContentEntryLoader {
    private ViewGroup container;
    private View contentView;

    public boolean load(Activity activity, ViewGroup container, long contentId, KsContentCallback callback) {
        if (!AdUtils.isAdFilled()) {
            callback.onKsContentLoadError("no KS content");
            return false;
        }
        TextView view = new TextView(activity);
        view.setText("KS content " + contentId);
        this.container = container;
        contentView = view;
        container.removeAllViews();
        container.addView(view);
        callback.onKsContentLoaded(view);
        return true;
    }

    /** Shows the loaded content again; it reports nothing, so a caller may reload from its callback. */
    public void reload() {
        if (contentView != null) {
            container.removeAllViews();
            container.addView(contentView);
        }
    }

    /** The stand-in shows no loading entry, so there is nothing to dismiss. */
    public void dismiss() {
    }
}
