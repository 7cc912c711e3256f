package com.mf.mainfunctions.modules.notifyorg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.b.common.util.AppUtils;
import com.bumptech.glide.Glide;
import com.d.database.db.ExpressDatabase;
import com.d.database.entity.NotificationRecord;
import com.ido.cleaner.StringDecryptor;
import com.mf.mainfunctions.base.BaseViewHolder;
import com.mf.mainfunctions.base.BaseWithAdAdapter;
import com.no.notification_organizer_ui.R;

import god.CheckState;
import god.Dispatcher;
import god.Event;

import java.util.ArrayList;
import java.util.List;

public class JunkNotifyAdapter extends BaseWithAdAdapter<BaseViewHolder> {
    private List<NotificationRecord> data;
    private final Context context;
    private static final String TAG = StringDecryptor.decrypt("CxpXLzsYHicnFnggFAceKzM=");
    private static final int AD_POSITION = 1;

    public JunkNotifyAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected String getAdPlacement() {
        return StringDecryptor.decrypt("Aw5XKhAFLDsvDA==");
    }

    @Override
    protected String getChanceValueStr() {
        return StringDecryptor.decrypt("DwBNLToFDS8vBkMhBw==");
    }

    @Override
    protected int getAdPosition() {
        // records of type 10 are the ad slot
        if (data != null && ((data.size() == 1) || (data.size() > 1 && data.get(1).getType() != 10))) {
            return -1;
        }
        return AD_POSITION;
    }

    @Override
    protected void addAd() {
        NotificationRecord record = new NotificationRecord();
        record.setType(10);
        data.add(AD_POSITION, record);
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    notifyDataSetChanged();
                } catch (Exception ignored) {
                }
            }
        });
    }

    @Override
    protected void removeAd(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    public List<NotificationRecord> getData() {
        if (data == null) {
            return new ArrayList<>();
        }
        return data;
    }

    public void setData(List<NotificationRecord> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    private void doCheck() {

        int checkedSize = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isCheck() && data.get(i).getType() != 10) {
                checkedSize++;
            }
        }
        CheckState checkState = new CheckState();
        checkState.setAllChecked(data.size() - 1 == checkedSize);
        checkState.setCheckedCount(checkedSize);
        Dispatcher.post(new Event(23, checkState));
    }

    public void removeChecked(){
        for (int i = data.size() - 1; i >= 0; i--) {
            if (data.get(i).isCheck() && data.get(i).getType() != 10){
                data.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    public void setAllChecked(boolean check) {
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getType() != 10) {
                    data.get(i).setCheck(check);
                    ExpressDatabase.getInstance(context.getApplicationContext()).getRecordDao().update(data.get(i));
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }


    public void addItem(NotificationRecord record) {
        data.add(record);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.cbClean.setChecked(data.get(position).isCheck());
            viewHolder.tvTitle.setText(data.get(position).getTitle());
            viewHolder.tvContent.setText(data.get(position).getContent());

            if (data.get(position).getPackageName() != null) {
                Glide.with(context).load(data.get(position).getPackageName()).into(((ViewHolder) holder).ivIcon);
            } else {
                viewHolder.ivIcon.setImageResource(R.drawable.icon_notify_first);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.getAdapterPosition() == -1) {
                        return;
                    }
                    if (data.get(holder.getAdapterPosition()).getPackageName() == null) {
                        return;
                    }
                    if (AppUtils.isAppInstalled(data.get(holder.getAdapterPosition()).getPackageName())){
                        try {
                            Intent localIntent = context.getPackageManager().getLaunchIntentForPackage(data.get(holder.getAdapterPosition()).getPackageName());
                            context.startActivity(localIntent);
                        }catch (Exception e){
                        }
                    }
                }
            });
            viewHolder.cbClean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (holder.getAdapterPosition() == -1) {
                                return;
                            }
                            data.get(holder.getAdapterPosition()).setCheck(((ViewHolder) holder).cbClean.isChecked());
                            ExpressDatabase.getInstance(context.getApplicationContext()).getRecordDao().update(data.get(holder.getAdapterPosition()));
                            doCheck();
                        }
                    }, 50);
                }
            });

        } else if (holder instanceof ADViewHolder) {
            loadNativeAd(context);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 10) {
            return getAdViewHolder(context, parent);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_notification, parent, false);
            return new ViewHolder(view);
        }
    }

    public static class ViewHolder extends BaseViewHolder {
        ImageView ivIcon;
        TextView tvTitle;
        TextView tvContent;
        CheckBox cbClean;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            cbClean = itemView.findViewById(R.id.cb_clean);
        }
    }


}
