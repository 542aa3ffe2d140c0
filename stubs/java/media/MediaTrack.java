// Stand-in for a media-track type named only by MultiClickListener's unreachable track-selection case.
package media;

public class MediaTrack {
}
