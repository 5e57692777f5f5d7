package callbacks;

/**
 * How an app-open ad unit tells its waterfall that it has nothing to show: no ad arrived in time,
 * or the loaded one failed to show.
 */
public interface AdResultListener {
    void onAdFailed();

    void onAdFailedToShow();
}
