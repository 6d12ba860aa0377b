// Stand-in for TabView's TabViewChild (com.ycl.tabview.library): one bottom tab and its fragment.
package com.ycl.tabview.library;

import android.support.v4.app.Fragment;

public class TabViewChild {
    final int selIcon;
    final int unSelIcon;
    final String text;
    final Fragment fragment;

    public TabViewChild(int selIcon, int unSelIcon, String text, Fragment fragment) {
        this.selIcon = selIcon;
        this.unSelIcon = unSelIcon;
        this.text = text;
        this.fragment = fragment;
    }
}
