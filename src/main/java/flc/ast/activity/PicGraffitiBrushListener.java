/*
 * Turns a seek bar's progress into the graffiti brush width. Each change stores the new width on
 * the activity and then pushes the stored value to the graffiti view, so the two stay in step.
 */
package flc.ast.activity;

import android.widget.SeekBar;

import flc.ast.databinding.ActivityPicGraffitiBinding;

public final class PicGraffitiBrushListener implements SeekBar.OnSeekBarChangeListener {
    public final PicGraffitiActivity activity;

    public PicGraffitiBrushListener(PicGraffitiActivity picGraffitiActivity) {
        this.activity = picGraffitiActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        PicGraffitiActivity picGraffitiActivity = this.activity;
        // Width is progress * 2 + 5, so progress 0 gives 5 and progress 10 gives 25; non-negative
        // progress never goes below 5.
        PicGraffitiActivity.setPaintWidth(picGraffitiActivity, (progress * 2) + 5);
        ((ActivityPicGraffitiBinding) picGraffitiActivity.mDataBinding).graffitiView.setWidth(PicGraffitiActivity.getPaintWidth(picGraffitiActivity));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
