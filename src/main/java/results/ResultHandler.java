package results;

/** A SCAR signal-collection step that hands on its result. */
public interface ResultHandler {
    void onResult(Object result);
}
