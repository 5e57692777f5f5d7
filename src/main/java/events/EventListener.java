package events;

/** The player's repeat counter: the number of plays left (0 turns repeat off). */
public interface EventListener {
    void updateProgressText(int count);
}
