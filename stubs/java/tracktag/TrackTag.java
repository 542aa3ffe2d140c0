// Stand-in for a track-tag type named only by MultiClickListener's unreachable track-selection case.
package tracktag;

import trackgroup.TrackGroupInfo;

public class TrackTag {
    public TrackGroupInfo groupInfo;
    public int trackIndex;
}
