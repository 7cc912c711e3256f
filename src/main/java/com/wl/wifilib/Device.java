package com.wl.wifilib;

import android.os.Parcel;
import android.os.Parcelable;

import com.ido.cleaner.StringDecryptor;

import java.net.InetAddress;

public class Device implements Parcelable {
    public String ipAddress = "";
    public String hostName = "";
    public String macAddress = "";
    public float signalStrength = 0;

    private String alias = "";

    public Device() {
    }

    public Device(InetAddress inetAddress) {
        ipAddress = inetAddress.getHostAddress();
        hostName = inetAddress.getCanonicalHostName();
    }

    public String getAlias() {
        return alias == null ? StringDecryptor.decrypt("GzVj") : alias;
    }

    @Override
    public String toString() {
        return StringDecryptor.decrypt("BQpPLRYSEScxUh4=") + ipAddress + '\'' +
                StringDecryptor.decrypt("bU9RKwYDBC8sCgRj") + hostName + '\'' +
                StringDecryptor.decrypt("bU9UJRZKTQ==") + macAddress + '\'' +
                StringDecryptor.decrypt("bU9NLRgSVw==") + signalStrength +
                StringDecryptor.decrypt("bU9bNhQZDnNm") + alias + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ipAddress);
        dest.writeString(this.hostName);
        dest.writeString(this.macAddress);
        dest.writeFloat(this.signalStrength);
        dest.writeString(this.alias);
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    protected Device(Parcel in) {
        this.ipAddress = in.readString();
        this.hostName = in.readString();
        this.macAddress = in.readString();
        this.signalStrength = in.readFloat();
        this.alias = in.readString();
    }

    public static final Parcelable.Creator<Device> CREATOR = new Parcelable.Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel source) {
            return new Device(source);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };
}
