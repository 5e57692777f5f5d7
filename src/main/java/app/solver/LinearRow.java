/*
 * Holds one equation of a linear system in the form variable = constant + sum of coefficient times
 * term, with the terms in an ArrayLinkedVariables that refers back to this row. The createRow
 * methods build inequality rows from two variables, a slack variable and an integer margin;
 * getPivotCandidate chooses a term, pivot rewrites the row to express that term, and substitute
 * and substituteRow fold fixed values or other rows into it, setting solved and system.changed
 * once no terms remain.
 */
package app.solver;

import app.data.repo.SettingsHolder;
import strings.StringUtils;

import java.util.ArrayList;

public class LinearRow {

    /**
     * The variable this row is expressed for; null until a pivot assigns one.
     */
    public SolverVariable variable;
    public float constant;
    public final ArrayList history;

    public boolean solved;
    public final ArrayLinkedVariables terms;

    public LinearRow(SettingsHolder cache) {
        this.variable = null;
        this.constant = 0;
        this.history = new ArrayList();
        this.solved = false;
        this.terms = new ArrayLinkedVariables(this, cache);
    }


    /**
     * The second put overwrites the first, so the variable with this id ends with coefficient -1.
     */
    public final void addSlack(LinearSystem system, int id) {
        this.terms.put((system.getVariable(id)), 1);
        this.terms.put((system.getVariable(id)), -1);
    }

    /**
     * constant becomes the absolute margin and a negative margin flips every term sign; a zero
     * margin leaves constant as it was. Example: margin -5 gives constant 5 with first +1, second
     * -1, slack -1.
     */
    public final void createRowGreaterThan(SolverVariable first, SolverVariable second, SolverVariable slack, int margin) {
        int isNegated = 0;
        if (margin != 0) {
            if (margin < 0) {
                margin = margin * -1;
                isNegated = 1;
            }
            constant = margin;
        }


        if (isNegated == 0) {
            this.terms.put(first, -1);
            this.terms.put(second, 1);
            this.terms.put(slack, 1);
            return;
        }
        this.terms.put(first, 1);
        this.terms.put(second, -1);
        this.terms.put(slack, -1);
    }

    /**
     * Same as createRowGreaterThan except the slack takes the opposite sign: margin 5 gives
     * constant 5 with first -1, second +1, slack -1.
     */
    public final void createRowLowerThan(SolverVariable first, SolverVariable second, SolverVariable slack, int margin) {
        int isNegated = 0;
        if (margin != 0) {
            if (margin < 0) {
                margin = margin * -1;
                isNegated = 1;
            }
            constant = margin;
        }

        if (isNegated == 0) {
            this.terms.put(first, -1);
            this.terms.put(second, 1);
            this.terms.put(slack, -1);
        } else {
            this.terms.put(first, 1);
            this.terms.put(second, -1);
            this.terms.put(slack, 1);
        }
    }

    public SolverVariable pickPivot(boolean[] blockedVars) {
        return getPivotCandidate(blockedVars, null);
    }

    public boolean isEmpty() {
        return variable == null && this.constant == 0 && this.terms.count() == 0;
    }

    /**
     * Returns the type 3 or 4 term with the most negative coefficient, passing over positive ones,
     * ids flagged in exclusionMap and skip; null when none qualify. Example: weights -1 (type 3),
     * -4 (type 4) and -6 (type 1) pick the -4 term.
     */
    public final SolverVariable getPivotCandidate(boolean[] exclusionMap, SolverVariable skip) {
        SolverVariable pivotCandidate = null;
        float bestMagnitude = 0;
        int entryCount = this.terms.count();

        for (int i = 0; i < entryCount; ++i) {
            float termWeight = this.terms.valueAt(i);
            if (termWeight < 0) {
                SolverVariable term = this.terms.variableAt(i);
                if (exclusionMap == null || !exclusionMap[term.id]) {
                    if (term != skip) {
                        int termType = term.type;

                        if (
                                (termType == 3 || termType == 4)
                                        && termWeight < bestMagnitude
                        ) {
                            bestMagnitude = termWeight;
                            pivotCandidate = term;
                        }
                    }
                }

            }
        }


        return pivotCandidate;
    }


    /**
     * Rewrites the row to express variableToExpress: the old variable moves into the terms at -1,
     * the chosen term is removed, and constant and terms are divided by minus its coefficient.
     * Example: 0 = 6 + 2x + 4y pivoted on x gives coefficient -2, so x = -3 - 2y.
     */
    public final void pivot(SolverVariable variableToExpress) {
        if (variable != null) {
            terms.put(variable, -1);
            variable.index = -1;
            variable = null;
        }
        float coefficient = (terms.remove(variableToExpress, true)) * -1;
        variable = variableToExpress;

        // A coefficient of 1 would leave every value unchanged, so the division pass is skipped.
        if (coefficient == 1) return;


        constant = (constant / coefficient);

        int currentEntryIndex = terms.head;
        int c = 0;
        while (currentEntryIndex != -1 && c < terms.size) {
            terms.values[currentEntryIndex] = terms.values[currentEntryIndex] / coefficient;
            currentEntryIndex = terms.nextIndices[currentEntryIndex];
            c++;
        }
    }

    /**
     * Replaces a restricted variable by its fixed value other.scale: coefficient times scale moves
     * into constant and the term is dropped. A null or unrestricted variable leaves the row as it
     * was.
     */
    public final void substitute(LinearSystem system, SolverVariable other, boolean string) {
        if (other != null && other.restricted) {

            float coefficient = this.terms.valueOf(other);
            this.constant += other.scale * coefficient;

            terms.remove(other, string);

            if (string) {
                other.removeFromRow(this);
            }

            if (this.terms.count() == 0) {
                this.solved = true;
                system.changed = true;
            }
        }
    }


    /**
     * Replaces other.variable here with other's whole expression, scaled by that variable's
     * coefficient m in this row. Example: z = 1 + 2x with other x = 3 + y gives m 2, so z = 7 +
     * 2y. If other.variable is absent, m is 0 and add ignores every contribution.
     */
    public void substituteRow(
            LinearSystem system,
            LinearRow other,
            boolean snapshot
    ) {
        float multiplier = terms.valueOf(other.variable);
        terms.remove(other.variable, snapshot);

        for (int i = 0, size = other.terms.count(); i < size; i++) {
            SolverVariable v = other.terms.variableAt(i);
            float contribution = other.terms.valueOf(v) * multiplier;
            // add merges with existing terms and drops sums within 0.001 of zero.
            terms.add(v, contribution, snapshot);
        }

        this.constant += other.constant * multiplier;

        if (snapshot) {
            other.variable.removeFromRow(this);
        }

        // Only a row that has a variable is marked solved when its terms are gone.
        if (this.variable != null) {

            if (terms.count() == 0) {
                solved = true;
                system.changed = true;
            }
        }
    }

    /**
     * Renders "variable = constant ± terms", using "0" for a null variable, leaving out a zero
     * constant and a coefficient of 1, and ending in "0.0" when nothing else was written. Example:
     * constant 0 with x at -1 and y at 2.5 gives "v = - x + 2.5 y".
     */
    @Override
    public String toString() {
        String variableText = this.variable == null ? "0" : this.variable + "";

        String result = StringUtils.concat(variableText, " = ");

        boolean hasTerms;
        if (this.constant != 0) {

            StringBuilder builder = TextUtils2.toBuilder(result).append(this.constant);

            result = builder.toString();

            hasTerms = true;
        } else {
            hasTerms = false;
        }

        int count = this.terms.count();

        for (int i = 0; i < count; ++i) {

            SolverVariable term = this.terms.variableAt(i);

            if (term != null) {

                float amount = this.terms.valueAt(i);

                if (amount != 0) {
                    String termText = term.toString();
                    if (hasTerms) {
                        if (amount > 0) {
                            result = StringUtils.concat(result, " + ");
                        } else {
                            result = StringUtils.concat(result, " - ");
                            amount *= -1;
                        }
                    } else {
                        if (amount < 0) {
                            result = StringUtils.concat(result, "- ");
                            amount = (amount * -1);
                        }
                    }

                    if (amount == 1) {
                        result = StringUtils.concat(result, termText);
                    } else {
                        StringBuilder builder = TextUtils2.toBuilder(result).append(amount).append(" ");
                        result = builder.append(termText).toString();
                    }

                    hasTerms = true;
                }
            }
        }

        if (!hasTerms) {
            result = StringUtils.concat(result, "0.0");
        }

        return result;
    }


}
