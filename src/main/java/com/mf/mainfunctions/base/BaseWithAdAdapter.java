/*
 * Provides a RecyclerView adapter base that places one native ad row in a list. Subclasses report
 * where the ad row sits, with -1 meaning there is none, and they insert and remove that row. This
 * class keeps a single ad holder and drives the ad loader. loadNativeAd first has the subclass
 * insert the row if it is missing; otherwise, once getAdViewHolder has created the holder, it
 * builds the loader and scene on first use and starts a load. A ready ad is shown in the holder's
 * FrameLayout, and the row is removed if showing fails or the ad is closed.
 */
package com.mf.mainfunctions.base;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.privitro.common.bean.ItemBean;
import com.privitro.new1.AdLoaderFactory;
import com.privitro.new1.NativeAdConfig;
import com.privitro.new1.NativeAdListener;
import com.privitro.new1.NativeAdLoader;
import com.privitro.utils.AdUtils;
import com.privitro.utils.DimenUtils;
import com.ido.cleaner.StringDecryptor;
import com.no.notification_organizer_ui.R;

import java.util.List;

public abstract class BaseWithAdAdapter<T extends BaseViewHolder> extends RecyclerView.Adapter<T> {
    private static final String TAG = StringDecryptor.decrypt("Aw5KISIeHiYAC3ggFAceKzM=");

    /**
     * 广告位置
     **/
    protected abstract int getAdPosition();

    /**
     * 删除广告
     **/
    protected abstract void removeAd(int adPosition);

    /**
     * 添加广告
     **/
    protected abstract void addAd();

    /**
     * Holder for the ad row; flAd is the container the loaded native ad is shown into, looked up
     * in the inflated ad layout.
     */
    public static class ADViewHolder extends BaseViewHolder {
        public final FrameLayout flAd;

        public ADViewHolder(@NonNull View itemView) {
            super(itemView);
            flAd = itemView.findViewById(R.id.fl_ad);
        }
    }

    /**
     * The one ad holder, created by getAdViewHolder and reused on every bind, so the same ad view
     * moves instead of being inflated again; loadNativeAd loads nothing while it is null.
     */
    protected ADViewHolder adViewHolder;

    /**
     * Built together with the loader on the first load that gets past the guards, then reused; it
     * carries the listener and the request config.
     */
    protected NativeAdLoader.Scene mNativeAdScene;

    protected NativeAdLoader mNativeAdLoader;

    /**
     * Set to true when loadNativeAd inserts the ad row instead of loading.
     */
    boolean newAddAd = false;

    /**
     * Placement key for the loader; it also serves as the config's position tag, which selects the
     * request strategy.
     */
    protected abstract String getAdPlacement();

    /**
     * Supplies the chance value sent alongside the fixed chance key in the config.
     */
    protected abstract String getChanceValueStr();


    /**
     * Inflates the holder against parent only the first time. Later calls detach its itemView from
     * any current parent first, because a view can have only one parent and attaching it again
     * would throw.
     */
    public ADViewHolder getAdViewHolder(Context context, ViewGroup parent) {
        if (adViewHolder == null) {
            adViewHolder = new ADViewHolder(LayoutInflater.from(context).inflate(R.layout.wf_view_ad, parent, false));
        } else {
            ViewGroup viewGroup = (ViewGroup) adViewHolder.itemView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(adViewHolder.itemView);
            }
        }
        return adViewHolder;
    }


    /**
     * 加载广告
     */
    public void loadNativeAd(final Context context) {
        // With no ad row yet, the subclass inserts one and the method returns without loading, so
        // a later call is needed to load once the holder exists.
        if (getAdPosition() == -1) {
            addAd();
            newAddAd = true;
            return;
        }
        // Without a holder there is nowhere to show the ad, so nothing is requested.
        if (adViewHolder == null) return;

        // Any exception from building the scene or starting the load is ignored and the method
        // just returns.
        try {
            // Built only once, so the listener keeps the context from this first call, and later
            // loads still show the ad into that Activity.
            if (mNativeAdLoader == null) {
                mNativeAdLoader = AdLoaderFactory.createNativeLoader(getAdPlacement());
                mNativeAdScene = new NativeAdLoader.Scene.Builder(new NativeAdListener() {

                    @Override
                    public void onAdPrepared() {
                        final FrameLayout flAd = adViewHolder.flAd;
                        if (flAd == null) return;
                        // The cast requires the captured context to be an Activity; this callback
                        // runs outside the surrounding try.
                        boolean isShownAd = mNativeAdLoader.showAd((Activity) context, flAd);
                        // If the loader could not show the ad and the row is still in the list,
                        // the empty row is removed.
                        if (!isShownAd && adViewHolder.flAd != null && getAdPosition() != -1) {
                            removeAd(getAdPosition());
                        }
                    }

                    @Override
                    public void onAdImpressed() {
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdClosed() {
                        // Closing the ad removes its row; -1 means the row is already gone.
                        int adPosition = getAdPosition();
                        if (adPosition == -1) return;
                        removeAd(adPosition);
                    }

                    @Override
                    public void onAdFailed() {
                    }


                }, new NativeAdConfig() {
                    @Override
                    public int getAdRequestAcceptedAdWidthInDp() {
                        // Accepted width comes from DimenUtils given 10; height is a fixed 64 dp.
                        return DimenUtils.getAdWidthDp(10);
                    }

                    @Override
                    public int getAdRequestAcceptedAdHeightInDp() {
                        return 64;
                    }

                    @Nullable
                    @Override
                    public List<ItemBean> getAdRequestStrategy() {
                        // The request strategy is looked up by the placement tag.
                        return AdUtils.getAdRequestStrategy(getAdPositionTag());
                    }


                    @NonNull
                    @Override
                    public String getAdPositionTag() {
                        return getAdPlacement();
                    }

                    @Nullable
                    @Override
                    public String getChanceKey() {
                        return StringDecryptor.decrypt("AgdYKhYS");
                    }

                    @Nullable
                    @Override
                    public String getChanceValue() {
                        return getChanceValueStr();
                    }

                }).build();
            }

            // The scene is set again before every load, including repeat loads on the existing
            // loader.
            mNativeAdLoader.setScene(mNativeAdScene);
            mNativeAdLoader.load((Activity) context);
        } catch (Exception e) {
        }
    }


}
