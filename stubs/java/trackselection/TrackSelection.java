// Stand-in for a track-selection type named only by MultiClickListener's unreachable track-selection case.
package trackselection;

import java.util.List;

import media.MediaTrack;

public class TrackSelection {
    public final MediaTrack track;
    public final List<Integer> trackIndices;

    public TrackSelection(MediaTrack track, List<Integer> trackIndices) {
        this.track = track;
        this.trackIndices = trackIndices;
    }
}
