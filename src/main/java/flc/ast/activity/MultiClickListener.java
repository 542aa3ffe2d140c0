/*
 * Dispatches a click by an integer type fixed at construction: 0 starts playback on a
 * StandardGSYVideoPlayer, 1 edits a TrackSelectionView's selection map and then calls its a(), and
 * 2, 3 and any other value make the PictureSelectActivity hosting the fragment target call
 * refreshAllPosition. The target is cast separately in each case, so a target that does not match
 * its type's cast fails with ClassCastException on click.
 */
package flc.ast.activity;

import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.picselect.fragment.SelectAllFragment;
import com.stark.picselect.fragment.SelectPhotoFragment;
import com.stark.picselect.fragment.SelectVideoFragment;

import android.view.View;
import android.widget.CheckedTextView;

import java.util.ArrayList;
import java.util.HashMap;

import trackgroup.TrackGroupInfo;

import trackselection.TrackSelection;

import tracktag.TrackTag;

import media.MediaTrack;

import util.IntUtil;

// Click listener shared by several views; the type selects which target is handled.
public final class MultiClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public MultiClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((StandardGSYVideoPlayer) this.target).startPlayLogic();
                break;
            case 1:
                TrackSelectionView selectionView = (TrackSelectionView) this.target;
                // Keyed by MediaTrack with one TrackSelection per track; the branches below edit
                // this map in place.
                HashMap selections = selectionView.g;

                if (view == selectionView.c) {
                    selectionView.l = true;
                    selections.clear();
                } else if (view == selectionView.d) {
                    selectionView.l = false;
                    selections.clear();
                } else {
                    selectionView.l = false;
                    Object tag = view.getTag();
                    // Throws NullPointerException if the clicked view carries no tag, before the
                    // cast to TrackTag.
                    tag.getClass();
                    TrackTag trackTag = (TrackTag) tag;
                    TrackGroupInfo groupInfo = trackTag.groupInfo;
                    MediaTrack mediaTrack = groupInfo.track;
                    TrackSelection selection = (TrackSelection) selections.get(mediaTrack);
                    int index = trackTag.trackIndex;
                    if (selection == null) {
                        // When i is false, a first selection on a new track clears every other
                        // track's entry.
                        if (!selectionView.i && selections.size() > 0) {
                            selections.clear();
                        }
                        selections.put(mediaTrack, new TrackSelection(mediaTrack, IntUtil.listOf(index)));
                    } else {
                        // Copied so the old TrackSelection's list is left untouched; each change
                        // stores a new TrackSelection.
                        ArrayList list = new ArrayList<>(selection.trackIndices);
                        boolean checked = ((CheckedTextView) view).isChecked();
                        int multiple;
                        if (selectionView.h && groupInfo.adaptiveSupported) {
                            multiple = 1;
                        } else {
                            multiple = 0;
                        }
                        // Removable when multiple is set, or when i is true and f has more than
                        // one element; e.g. h false, i true and f of size 1 give 0, so a checked
                        // click changes nothing.
                        int removable = multiple == 0 && (!selectionView.i || selectionView.f.size() <= 1) ? 0 : 1;
                        if (checked && removable != 0) {
                            // Removes by value; passing the int would remove by position.
                            list.remove(Integer.valueOf(index));
                            // An emptied list drops the track's entry instead of storing an empty
                            // selection.
                            if (list.isEmpty()) {
                                selections.remove(mediaTrack);
                            } else {
                                selections.put(mediaTrack, new TrackSelection(mediaTrack, list));
                            }
                        } else if (!checked) {
                            // E.g. existing [0, 2] and a click on unchecked index 1: multiple 1
                            // gives [0, 2, 1], multiple 0 gives [1].
                            if (multiple != 0) {
                                list.add(Integer.valueOf(index));
                                selections.put(mediaTrack, new TrackSelection(mediaTrack, list));
                            } else {
                                selections.put(mediaTrack, new TrackSelection(mediaTrack, IntUtil.listOf(index)));
                            }
                        }
                    }
                }
                selectionView.a();
                break;
            case 2:
                ((PictureSelectActivity) ((SelectAllFragment) this.target).getActivity()).refreshAllPosition();
                break;
            case 3:
                ((PictureSelectActivity) ((SelectPhotoFragment) this.target).getActivity()).refreshAllPosition();
                break;
            // Any type other than 0 to 3 arrives here, so its target must be a
            // SelectVideoFragment.
            default:
                ((PictureSelectActivity) ((SelectVideoFragment) this.target).getActivity()).refreshAllPosition();
                break;
        }

    }
}
