// Stand-in for the maker's picker page, named only by MultiClickListener's unreachable cases.
package com.stark.picselect.fragment;

import androidx.fragment.app.Fragment;

public class SelectVideoFragment extends Fragment {
}
