package media.loader;

/** Provides the media a MediaLoader loads. */
public interface MediaProvider {
}
