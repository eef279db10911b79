// Stand-in for the maker's picture-select library (not served, not rebuilt): the screen that hosts
// its select fragments. The app never opens it: its own SelPictureActivity does the selection.
package com.stark.picselect.activity;

import androidx.fragment.app.FragmentActivity;

public class PictureSelectActivity extends FragmentActivity {

    /**
     * Would renumber the chosen items of every tab; the stand-in has no tabs.
     */
    public void refreshAllPosition() {
    }
}
