/*
 * Stand-in for the ad SDK (com.privitro): one ad network of a position's request strategy.
 * No ad network is here, so no strategy holds one.
 */
package com.privitro.common.bean;

public class ItemBean {
}
