package ads;

/**
 * An ad unit that loads with retries: whether a load is under way and how many tries it has made. reset() on its
 * ObjectAdapter clears both and loads again.
 */
public abstract class AdLoader {
    public boolean loading;
    public int attempts;

    public abstract void load();
}
