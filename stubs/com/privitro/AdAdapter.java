/*
 * Stand-in for the ad SDK (com.privitro), which is not part of this code: an adapter of one ad network.
 */
package com.privitro;

public interface AdAdapter {
}
