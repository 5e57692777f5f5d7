/*
 * Stand-in for ConstraintLayout's solver variable as the app.solver fragments use it (the library's fields have other
 * names and its row methods take its own ArrayRow): an id, its kind, its row index and the rows it appears in.
 */
package app.solver;

import java.util.ArrayList;

public class SolverVariable {
    public int id = -1;
    public int usageCount;
    /** 3 and 4 mark slack and error variables. */
    public int type;
    public int index = -1;
    public boolean restricted;
    public float scale;

    private final ArrayList<Object> rows = new ArrayList<>();

    public final void addToRow(Object row) {
        if (!rows.contains(row)) {
            rows.add(row);
        }
    }

    public final void removeFromRow(Object row) {
        rows.remove(row);
    }

    @Override
    public String toString() {
        return "v" + id;
    }
}
