package com.re.co.b;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RulesConfig implements Serializable {

    @SerializedName("AutoAgreeTime")
    public long autoAgreeTime = 24;
    @SerializedName("NatureProtectTime")
    private long natureProtectTime;

    public long getAutoAgreeTime() {
        return autoAgreeTime;
    }

    public long getNatureProtectTime() {
        return natureProtectTime;
    }

    public void setAutoAgreeTime(long autoAgreeTime) {
        this.autoAgreeTime = autoAgreeTime;
    }

    public void setNatureProtectTime(long natureProtectTime) {
        this.natureProtectTime = natureProtectTime;
    }
}
