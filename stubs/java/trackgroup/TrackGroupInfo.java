// Stand-in for a track-group type named only by MultiClickListener's unreachable track-selection case.
package trackgroup;

import media.MediaTrack;

public class TrackGroupInfo {
    public MediaTrack track;
    public boolean adaptiveSupported;
}
