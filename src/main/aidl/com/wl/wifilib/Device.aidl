package com.wl.wifilib;

parcelable Device;
