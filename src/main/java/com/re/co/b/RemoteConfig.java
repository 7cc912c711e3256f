/*
 * Holds the app's cloud config as Gson reads it from JSON. Each field takes the value under the
 * key named in its @SerializedName. Each starts with a non-null default, so a key absent from the
 * JSON leaves an empty list, an empty holder or a default value in place.
 */
package com.re.co.b;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The app's cloud config. */
public class RemoteConfig extends AbsConfigBean {
    /**
     * Starts as an empty list, so callers can iterate it without a null check when the key is
     * absent.
     */
    @SerializedName("bdChannels")
    private List<BdChannelBean> bdChannels = new ArrayList<>();
    @SerializedName("tabNames")
    private TabNames tabNames = new TabNames();
    @SerializedName("common")
    private Common common = new Common();
    @SerializedName("rules")
    private RulesConfig rules = new RulesConfig();

    public List<BdChannelBean> getBdChannels() {
        return bdChannels;
    }

    public TabNames getTabNames() {
        return tabNames;
    }

    public Common getCommon() {
        return common;
    }

    public RulesConfig getRules() {
        return rules;
    }

    /** A channel of the Baidu news feed. */
    public static class BdChannelBean implements Serializable {
        @SerializedName("name")
        private String name;
        @SerializedName("channel")
        private int channel;

        public String getName() {
            return name;
        }

        public int getChannel() {
            return channel;
        }
    }

    public static class TabNames implements Serializable {
        /**
         * An empty string, not null, when the JSON lacks baiduTab.
         */
        @SerializedName("baiduTab")
        public String baiduTab = "";
    }

    public static class Common implements Serializable {
        /**
         * A primitive, so it is false when the key is absent.
         */
        @SerializedName("speedTestVideo")
        public boolean speedTestVideo;
    }
}
