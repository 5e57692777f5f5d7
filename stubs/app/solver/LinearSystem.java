/*
 * Stand-in for ConstraintLayout's LinearSystem as app.solver.LinearRow uses it: variables by id, created on first use,
 * and a flag that a row changed.
 */
package app.solver;

import java.util.HashMap;

public class LinearSystem {
    public boolean changed;

    private final HashMap<Integer, SolverVariable> variables = new HashMap<>();

    public SolverVariable getVariable(int id) {
        SolverVariable variable = variables.get(id);
        if (variable == null) {
            variable = new SolverVariable();
            variable.id = id;
            variables.put(id, variable);
        }
        return variable;
    }
}
