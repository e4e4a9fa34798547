package app.map;

/** What the map-ready callback is handed to; MapCallbackStub casts it to Mapnew. */
public interface MapHost {
}
