package unnamed;

public @interface InternalMarker {
}
