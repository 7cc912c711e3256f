package com.wl.wifilib.module.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ido.cleaner.StringDecryptor;
import com.wl.wifilib.R;

import god.ModuleCallback;

public final class MainModuleAdapter extends RecyclerView.Adapter<MainModuleVH> {
    private Context mContext;
    private ModuleCallback mCallback;
    private boolean mShowApkManager;
    private int mRemindPosition;

    public MainModuleAdapter(Context context, ModuleCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    @Override public MainModuleVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.wf_item_module, parent, false);
        return new MainModuleVH(itemView);
    }

    @Override public void onBindViewHolder(MainModuleVH holder, final int position) {
        holder.getLlModuleItem().setOnClickListener(view -> onModuleItemClick(this, position, view));
        switch (position) {
            case 0:
                holder.getTv().setText(StringDecryptor.decrypt("pPG6oenJjPbEiKnC"));
                if (getMRemindPosition() != position) {
                    holder.getIv().setImageResource(R.mipmap.icon_module1);
                    holder.getTv().setTextColor(Color.BLACK);
                    holder.getTv().setBackground(null);
                    holder.getIvCount().setVisibility(View.GONE);
                } else {
                    holder.getIv().setImageResource(R.mipmap.icon_remind_module1);
                    holder.getTv().setTextColor(Color.WHITE);
                    holder.getTv().setBackgroundResource(R.drawable.shape_unlock_privilege_tv_bg);
                    holder.getIvCount().setVisibility(View.VISIBLE);
                    holder.getIvCount().setImageResource(R.mipmap.icon_remind_module);
                }
                break;

            case 1:
                holder.getTv().setText(getMShowApkManager() ?
                        StringDecryptor.decrypt("pMGwrNbyj8LEiJflkufs") :
                        StringDecryptor.decrypt("pNGXoMrWjvbSiYHB"));
                if (getMRemindPosition() != position) {
                    holder.getIv().setImageResource(getMShowApkManager() ? R.mipmap.icon_module2 : R.mipmap.icon_module3);
                    holder.getTv().setTextColor(Color.BLACK);
                    holder.getTv().setBackground(null);
                    holder.getIvCount().setVisibility(View.GONE);
                } else {
                    holder.getIv().setImageResource(getMShowApkManager() ? R.mipmap.icon_remind_module2 : R.mipmap.icon_remind_module3);
                    holder.getTv().setTextColor(Color.WHITE);
                    holder.getTv().setBackgroundResource(R.drawable.shape_unlock_privilege_tv_bg);
                    holder.getIvCount().setVisibility(View.VISIBLE);
                    holder.getIvCount().setImageResource(R.mipmap.icon_remind_module_no_count);
                }
                break;
            case 2:
                holder.getTv().setText(getMShowApkManager() ?
                        StringDecryptor.decrypt("pNGXoMrWjvbSiYHB") :
                        StringDecryptor.decrypt("pOm8odjvj8Thhrnb"));
                if (getMRemindPosition() != position) {
                    holder.getIv().setImageResource(getMShowApkManager() ? R.mipmap.icon_module3 : R.mipmap.icon_module4);
                    holder.getTv().setTextColor(Color.BLACK);
                    holder.getTv().setBackground(null);
                    holder.getIvCount().setVisibility(View.GONE);
                } else {
                    holder.getIv().setImageResource(getMShowApkManager() ? R.mipmap.icon_remind_module3 : R.mipmap.icon_remind_module4);
                    holder.getTv().setTextColor(Color.WHITE);
                    holder.getTv().setBackgroundResource(R.drawable.shape_unlock_privilege_tv_bg);
                    holder.getIvCount().setVisibility(View.VISIBLE);
                    holder.getIvCount().setImageResource(R.mipmap.icon_remind_module_no_count);
                }
                break;
            case 3:
                holder.getTv().setText(getMShowApkManager() ?
                        StringDecryptor.decrypt("pOm8odjvj8Thhrnb") :
                        StringDecryptor.decrypt("Aj9srez6jPbo"));
                if (getMRemindPosition() != position) {
                    holder.getIv().setImageResource(getMShowApkManager() ? R.mipmap.icon_module4 : R.mipmap.icon_module5);
                    holder.getTv().setTextColor(Color.BLACK);
                    holder.getTv().setBackground(null);
                    holder.getIvCount().setVisibility(View.GONE);
                } else {
                    holder.getIv().setImageResource(getMShowApkManager() ? R.mipmap.icon_remind_module4 : R.mipmap.icon_remind_module5);
                    holder.getTv().setTextColor(Color.WHITE);
                    holder.getTv().setBackgroundResource(R.drawable.shape_unlock_privilege_tv_bg);
                    holder.getIvCount().setVisibility(View.VISIBLE);
                    holder.getIvCount().setImageResource(R.mipmap.icon_remind_module_no_count);
                }
                break;
            case 4:
                holder.getTv().setText(getMShowApkManager() ?
                        StringDecryptor.decrypt("Aj9srez6jPbo") :
                        StringDecryptor.decrypt("qdm8o8/QjdLAiK3x"));
                if (getMRemindPosition() != position) {
                    holder.getIv().setImageResource(getMShowApkManager() ? R.mipmap.icon_module5 : R.mipmap.icon_module6);
                    holder.getTv().setTextColor(Color.BLACK);
                    holder.getTv().setBackground(null);
                    holder.getIvCount().setVisibility(View.GONE);
                } else {
                    holder.getIv().setImageResource(getMShowApkManager() ? R.mipmap.icon_remind_module5 : R.mipmap.icon_remind_module6);
                    holder.getTv().setTextColor(Color.WHITE);
                    holder.getTv().setBackgroundResource(R.drawable.shape_unlock_privilege_tv_bg);
                    holder.getIvCount().setVisibility(View.VISIBLE);
                    holder.getIvCount().setImageResource(R.mipmap.icon_remind_module_no_count);
                }
                break;
            case 5:
                holder.getTv().setText(getMShowApkManager() ?
                        StringDecryptor.decrypt("qdm8o8/QjdLAiK3x") :
                        StringDecryptor.decrypt("pvi8otrljNHkiaTE"));
                if (getMRemindPosition() != position) {
                    holder.getIv().setImageResource(getMShowApkManager() ? R.mipmap.icon_module6 : R.mipmap.icon_module7);
                    holder.getTv().setTextColor(Color.BLACK);
                    holder.getTv().setBackground(null);
                    holder.getIvCount().setVisibility(View.GONE);
                } else {
                    holder.getIv().setImageResource(getMShowApkManager() ? R.mipmap.icon_remind_module6 : R.mipmap.icon_remind_module7);
                    holder.getTv().setTextColor(Color.WHITE);
                    holder.getTv().setBackgroundResource(R.drawable.shape_unlock_privilege_tv_bg);
                    holder.getIvCount().setVisibility(View.VISIBLE);
                    holder.getIvCount().setImageResource(R.mipmap.icon_remind_module_no_count);
                }
                break;
            case 6:
                holder.getTv().setText(getMShowApkManager() ?
                        StringDecryptor.decrypt("pvi8otrljNHkiaTE") :
                        StringDecryptor.decrypt("qO+jo+rSjeDgiKnC"));
                if (getMRemindPosition() != position) {
                    holder.getIv().setImageResource(getMShowApkManager() ? R.mipmap.icon_module7 : R.mipmap.icon_module8);
                    holder.getTv().setTextColor(Color.BLACK);
                    holder.getTv().setBackground(null);
                    holder.getIvCount().setVisibility(View.GONE);
                } else {
                    holder.getIv().setImageResource(getMShowApkManager() ? R.mipmap.icon_remind_module7 : R.mipmap.icon_remind_module8);
                    holder.getTv().setTextColor(Color.WHITE);
                    holder.getTv().setBackgroundResource(R.drawable.shape_unlock_privilege_tv_bg);
                    holder.getIvCount().setVisibility(View.VISIBLE);
                    holder.getIvCount().setImageResource(R.mipmap.icon_remind_module_no_count);
                }
                break;
            case 7:
                holder.getTv().setText(StringDecryptor.decrypt("qO+jo+rSjeDgiKnC"));
                if (getMRemindPosition() != position) {
                    holder.getIv().setImageResource(R.mipmap.icon_module8);
                    holder.getTv().setTextColor(Color.BLACK);
                    holder.getTv().setBackground(null);
                    holder.getIvCount().setVisibility(View.GONE);
                } else {
                    holder.getIv().setImageResource(R.mipmap.icon_remind_module8);
                    holder.getTv().setTextColor(Color.WHITE);
                    holder.getTv().setBackgroundResource(R.drawable.shape_unlock_privilege_tv_bg);
                    holder.getIvCount().setVisibility(View.VISIBLE);
                    holder.getIvCount().setImageResource(R.mipmap.icon_remind_module_no_count);
                }
                break;
        }
    }

    // Maps the clicked position to its module; the layout shifts by one when the APK manager entry is shown.
    private static void onModuleItemClick(MainModuleAdapter mainModuleAdapter, int position, View view) {
        switch (position) {
            case 0:
                mainModuleAdapter.mCallback.onModuleClick(ModuleType.JUNKCLEAN);
                break;
            case 1:
                mainModuleAdapter.mCallback.onModuleClick(mainModuleAdapter.mShowApkManager ? ModuleType.APKMANAGER : ModuleType.WECHATCLEAN);
                break;
            case 2:
                mainModuleAdapter.mCallback.onModuleClick(mainModuleAdapter.mShowApkManager ? ModuleType.WECHATCLEAN : ModuleType.BOOSTSPEED);
                break;
            case 3:
                mainModuleAdapter.mCallback.onModuleClick(mainModuleAdapter.mShowApkManager ? ModuleType.BOOSTSPEED : ModuleType.CPUCOOLER);
                break;
            case 4:
                mainModuleAdapter.mCallback.onModuleClick(mainModuleAdapter.mShowApkManager ? ModuleType.CPUCOOLER : ModuleType.SAVEPOWER);
                break;
            case 5:
                mainModuleAdapter.mCallback.onModuleClick(mainModuleAdapter.mShowApkManager ? ModuleType.SAVEPOWER : ModuleType.SCANVIRUS);
                break;
            case 6:
                mainModuleAdapter.mCallback.onModuleClick(mainModuleAdapter.mShowApkManager ? ModuleType.SCANVIRUS : ModuleType.NOTIFYMANAGE);
                break;
            case 7:
                mainModuleAdapter.mCallback.onModuleClick(ModuleType.NOTIFYMANAGE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return getMShowApkManager() ? 8 : 7;
    }

    public final int getMRemindPosition() {
        return mRemindPosition;
    }

    public final void setMRemindPosition(int position) {
        mRemindPosition = position;
    }

    public final void setRemindPosition(int position) {
        mRemindPosition = position;
        notifyDataSetChanged();
    }

    public final boolean getMShowApkManager() {
        return mShowApkManager;
    }

    public final void setMShowApkManager(boolean show) {
        mShowApkManager = show;
    }

    public final void setShowApkManager(boolean show) {
        mShowApkManager = show;
        notifyDataSetChanged();
    }

    public final Context getMContext() {
        return mContext;
    }

    public final void setMContext(Context context) {
        mContext = context;
    }

    public final ModuleCallback getMCallback() {
        return mCallback;
    }

    public final void setMCallback(ModuleCallback callback) {
        mCallback = callback;
    }
}
