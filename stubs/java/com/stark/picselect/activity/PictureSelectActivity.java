// Stand-in for the maker's picker screen, named only by MultiClickListener's unreachable cases.
package com.stark.picselect.activity;

import androidx.fragment.app.FragmentActivity;

public class PictureSelectActivity extends FragmentActivity {
    public void refreshAllPosition() {
    }
}
