package com.wl.wifilib.module.main.adapter;

/** The function modules of the module grid. */
public enum ModuleType {
    JUNKCLEAN, APKMANAGER, WECHATCLEAN, BOOSTSPEED, CPUCOOLER, SAVEPOWER, SCANVIRUS, NOTIFYMANAGE
}
