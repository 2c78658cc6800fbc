package app.res.marker;

/**
 * A theme's resource provider: the divider drawable its lists use.
 */
public interface ResourceMarker {

	int getDividerResId();
}
