// Stand-in for the maker's picture-select library (not served, not rebuilt): a tab of PictureSelectActivity.
package com.stark.picselect.fragment;

import androidx.fragment.app.Fragment;

public class SelectVideoFragment extends Fragment {
}
