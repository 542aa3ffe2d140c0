// Stand-in for ExoPlayer's track selection view, named only by MultiClickListener's unreachable case 1.
package com.google.android.exoplayer2.ui;

import android.view.View;

import java.util.HashMap;
import java.util.List;

public class TrackSelectionView {
    public View c;
    public View d;
    public List<Object> f;
    public HashMap<Object, Object> g;
    public boolean h;
    public boolean i;
    public boolean l;

    public void a() {
    }
}
