/*
 * Stand-in for the ad SDK (com.privitro): an ad of the news feed.
 */
package com.privitro.new1;

public abstract class FeedAd implements AdContent {
}
