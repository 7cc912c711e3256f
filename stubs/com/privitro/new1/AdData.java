/*
 * Stand-in for the ad SDK (com.privitro): what a preload hands on once its ad is loaded.
 */
package com.privitro.new1;

public interface AdData {
}
