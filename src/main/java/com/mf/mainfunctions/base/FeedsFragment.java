/*
 * Feed fragment base: subclasses report a feed type; returnTop does nothing.
 */
package com.mf.mainfunctions.base;

public abstract class FeedsFragment extends BaseModuleFutureFragment {

    public abstract String getFeedType();

    public void returnTop() {

    }
}
