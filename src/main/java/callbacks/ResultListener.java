package callbacks;

/** A SCAR signal-collection step of the other SCAR version that hands on its result. */
public interface ResultListener {
    void onResult(Object result);
}
