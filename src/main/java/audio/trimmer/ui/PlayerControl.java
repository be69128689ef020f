package audio.trimmer.ui;

/** A player that can be controlled; MediaPlayerWrapper is one. */
public interface PlayerControl {
}
