/*
 * Stores one row's coefficients as a singly linked list threaded through three parallel arrays
 * (variable id, coefficient, next slot), kept in ascending variable id order because each new
 * entry is linked right after the last smaller id. add sums into an existing coefficient while put
 * overwrites it; both unlink entries that drop out, try slots freed by remove, and double the
 * arrays when no slot is left. Every insert and removal also adjusts the variable's usageCount and
 * its row membership through addToRow/removeFromRow, so the owning LinearRow and its variables
 * stay in step. Positional lookups walk the list from head, and stored ids are turned back into
 * variables through the SolverVariable array in cache.tertiary.
 */
package app.solver;

import app.data.repo.SettingsHolder;
import strings.StringUtils;

import java.util.Arrays;

public final class ArrayLinkedVariables {

    /**
     * While the arrays have not yet filled, tail is the slot filled last; once full is set it is
     * pinned to the last index or pointed at the most recently freed slot.
     */
    public int tail;
    public int head;

    /**
     * values, variableIds and nextIndices are parallel: slot i holds a coefficient, its variable
     * id, and the next slot in list order or -1 at the list end; an id of -1 marks a slot freed by
     * remove.
     */
    public float[] values;
    public boolean full;
    /**
     * size counts linked entries and also bounds every list walk, so each walk stops after size
     * steps.
     */
    public int size;
    public int[] variableIds;
    public final LinearRow row;
    public int[] nextIndices;
    /**
     * capacity tracks the array length and doubles on each growth.
     */
    public int capacity;
    /**
     * cache.tertiary is cast to SolverVariable[] and indexed by variable id to map stored ids back
     * to variables.
     */
    public final SettingsHolder cache;

    /**
     * Starts empty with room for 8 entries; head and tail at -1 so the first insert lands in slot
     * 0.
     */
    public ArrayLinkedVariables(LinearRow row, SettingsHolder cache) {
        this.size = 0;
        this.capacity = 8;
        this.variableIds = new int[this.capacity];
        this.nextIndices = new int[this.capacity];
        this.values = new float[this.capacity];
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.row = row;
        this.cache = cache;
    }

    /**
     * Adds value to the variable's coefficient, inserting it if absent; a value within 0.001 of
     * zero is ignored outright. updateRows only decides whether removeFromRow runs when the sum
     * cancels, while a fresh insert always calls addToRow.
     */
    public final void add(SolverVariable variable, float value, boolean updateRows) {
        if (value > -0.001F && value < 0.001F) {
            return;
        }

        // An empty list always restarts at slot 0, whatever earlier use left in the arrays.
        if (this.head == -1) {
            this.head = 0;
            this.values[0] = value;
            this.variableIds[0] = variable.id;
            this.nextIndices[0] = -1;
            ++variable.usageCount;
            variable.addToRow(this.row);
            ++this.size;
            if (!this.full) {
                tail++;
                if (tail >= this.variableIds.length) {
                    this.full = true;
                    tail = this.variableIds.length - 1;
                }
            }
            return;
        }
        // prevIndex ends as the last visited entry with a smaller id, so linking after it keeps
        // ascending id order; -1 means the new entry becomes the head.
        int prevIndex = -1;
        for (int currentTargetIndex = this.head, j = 0; currentTargetIndex != -1 && j < this.size; currentTargetIndex = this.nextIndices[currentTargetIndex], ++j) {
            int currentId = this.variableIds[currentTargetIndex];

            if (currentId == variable.id) {
                float newValue = this.values[currentTargetIndex] + value;

                // values within 0.001 of zero count as zero
                if (newValue > -0.001F && newValue < 0.001F) {
                    newValue = 0;
                }
                this.values[currentTargetIndex] = newValue;
                // Cancelled entry: it is unlinked and size drops, and when full tail is pointed at
                // its slot. Example: adding 2.5 to -2.5 gives 0, so the entry leaves the list.
                if (newValue == 0) {
                    if (currentTargetIndex == this.head) {
                        this.head = this.nextIndices[currentTargetIndex];
                    } else {
                        this.nextIndices[prevIndex] = this.nextIndices[currentTargetIndex];
                    }
                    if (updateRows) {
                        variable.removeFromRow(this.row);
                    }
                    if (this.full) {
                        this.tail = currentTargetIndex;
                    }
                    --variable.usageCount;
                    --this.size;
                }
                return;
            }

            if (currentId < variable.id) {
                prevIndex = currentTargetIndex;
            }
        }
        // Slot choice: the slot after tail while not full; when full, tail's slot if it is marked
        // -1; otherwise a scan for the first -1 slot, done only while size is below the array
        // length.
        int newTargetIndex = this.tail;
        if (this.full) {
            if (this.variableIds[newTargetIndex] != -1) {
                newTargetIndex = this.variableIds.length;
            }
        } else {
            newTargetIndex++;
        }

        if (newTargetIndex >= this.variableIds.length && this.size < this.variableIds.length) {
            for (int i = 0; i < this.variableIds.length; ++i) {
                if (this.variableIds[i] == -1) {
                    newTargetIndex = i;
                    break;
                }
            }
        }

        // No free slot: all three arrays double and the entry goes at the old length. Example:
        // capacity 8 holding 8 entries gives index 8, capacity 16 and tail 7, which the later
        // increment moves to 8.
        if (newTargetIndex >= this.variableIds.length) {
            newTargetIndex = this.variableIds.length;
            this.capacity *= 2;
            this.full = false;
            this.tail = newTargetIndex - 1;
            this.values = Arrays.copyOf(this.values, this.capacity);
            this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
            this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
        }

        this.variableIds[newTargetIndex] = variable.id;
        this.values[newTargetIndex] = value;
        if (prevIndex != -1) {
            this.nextIndices[newTargetIndex] = this.nextIndices[prevIndex];
            this.nextIndices[prevIndex] = newTargetIndex;
        } else {
            this.nextIndices[newTargetIndex] = this.head;
            this.head = newTargetIndex;
        }

        ++variable.usageCount;
        variable.addToRow(this.row);
        ++this.size;
        if (!this.full) {
            tail++;
        }

        // Once tail passes the last slot the arrays count as full and tail is pinned to the last
        // index.
        if (tail >= this.variableIds.length) {
            this.full = true;
            tail = this.variableIds.length - 1;
        }
    }

    /**
     * Detaches this row from each listed variable; array contents stay in place, but resetting
     * head, tail, full and size makes them unreachable and sends the next insert to slot 0.
     */
    public final void clear() {
        int currentVariableIndex = this.head;
        for (int i = 0; currentVariableIndex != -1 && i < this.size; i++) {
            // Ids that map to null in the lookup array are skipped.
            SolverVariable solverVariable = ((SolverVariable[]) cache.tertiary)[this.variableIds[currentVariableIndex]];
            if (solverVariable != null) {
                solverVariable.removeFromRow(this.row);
            }
            currentVariableIndex = this.nextIndices[currentVariableIndex];
        }
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.size = 0;
    }

    /**
     * Linear walk from head; an absent variable reads as coefficient 0.
     */
    public final float valueOf(SolverVariable variable) {
        for (int i = this.head, j = 0; i != -1 && j < this.size; ++j, i = this.nextIndices[i]) {
            if (this.variableIds[i] == variable.id)
                return this.values[i];
        }
        return 0;
    }

    public final int count() {
        return this.size;
    }

    /**
     * i is a position in list order, that is by ascending id, not a slot index; each call walks
     * from head, so visiting every position costs quadratic time. Out-of-range i gives null.
     */
    public final SolverVariable variableAt(int i) {
        for (int i2 = this.head, j = 0; i2 != -1 && j < this.size; j++, i2 = this.nextIndices[i2]) {
            if (j == i) {
                return ((SolverVariable[]) this.cache.tertiary)[this.variableIds[i2]];
            }
        }
        return null;
    }

    /**
     * Same positional walk as variableAt; out-of-range i gives 0.
     */
    public final float valueAt(int i) {
        for (int i2 = this.head, j = 0; i2 != -1 && j < this.size; j++, i2 = this.nextIndices[i2]) {
            if (j == i) {
                return this.values[i2];
            }
        }
        return 0;
    }

    /**
     * Sets the coefficient exactly, overwriting any earlier value, with no near-zero threshold;
     * only an exact 0 removes the variable, with row updates.
     */
    public final void put(SolverVariable variable, float value) {
        if (value == 0) {
            this.remove(variable, true);
            return;
        }

        if (this.head == -1) {
            this.head = 0;
            this.values[0] = value;
            this.variableIds[0] = variable.id;
            this.nextIndices[0] = -1;
            ++variable.usageCount;
            variable.addToRow(this.row);
            ++this.size;
            if (!this.full) {
                tail++;
                if (tail >= this.variableIds.length) {
                    this.full = true;
                    tail = this.variableIds.length - 1;
                }
            }

        } else {
            int prevIndex = -1;

            for (int current = this.head, counter = 0; current != -1 && counter < this.size; current = this.nextIndices[current], ++counter) {
                int currentId = this.variableIds[current];
                if (currentId == variable.id) {
                    this.values[current] = value;
                    return;
                }

                if (currentId < variable.id) {
                    prevIndex = current;
                }
            }

            int newIndex = this.tail;
            if (this.full) {
                if (this.variableIds[newIndex] != -1) {
                    newIndex = this.variableIds.length;
                }
            } else {
                newIndex++;
            }

            if (newIndex >= this.variableIds.length && this.size < this.variableIds.length) {
                for (int i = 0; i < this.variableIds.length; ++i) {
                    if (this.variableIds[i] == -1) {
                        newIndex = i;
                        break;
                    }
                }
            }

            if (newIndex >= this.variableIds.length) {
                newIndex = this.variableIds.length;
                this.capacity *= 2;
                this.full = false;
                this.tail = newIndex - 1;
                this.values = Arrays.copyOf(this.values, this.capacity);
                this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
                this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
            }

            this.variableIds[newIndex] = variable.id;
            this.values[newIndex] = value;
            if (prevIndex != -1) {
                this.nextIndices[newIndex] = this.nextIndices[prevIndex];
                this.nextIndices[prevIndex] = newIndex;
            } else {
                this.nextIndices[newIndex] = this.head;
                this.head = newIndex;
            }

            ++variable.usageCount;
            variable.addToRow(this.row);
            int newSize = ++this.size;
            if (!this.full) {
                tail++;
            }

            // Unlike add, put also marks the arrays full as soon as size reaches their length.
            if (newSize >= this.variableIds.length) {
                this.full = true;
            }

            if (this.tail >= this.variableIds.length) {
                this.full = true;
                this.tail = this.variableIds.length - 1;
            }

        }
    }

    /**
     * Unlinks the variable and returns its former coefficient, or 0 when absent. The slot is
     * marked -1 so later slot selection can reuse it, and when full tail points at it so the next
     * insert tries it first.
     */
    public final float remove(SolverVariable variable, boolean updateRows) {
        if (this.head != -1) {
            for (int prevIndex = -1, current = this.head, counter = 0; current != -1 && counter < this.size; prevIndex = current,
                    current = this.nextIndices[current], ++counter) {
                if (this.variableIds[current] == variable.id) {
                    if (current == this.head) {
                        this.head = this.nextIndices[current];
                    } else {
                        this.nextIndices[prevIndex] = this.nextIndices[current];
                    }

                    if (updateRows) {
                        variable.removeFromRow(this.row);
                    }

                    --variable.usageCount;
                    --this.size;
                    this.variableIds[current] = -1;
                    if (this.full) {
                        this.tail = current;
                    }

                    return this.values[current];
                }
            }
        }

        return 0;
    }

    @Override
    public final String toString() {
        String result = "";

        for (int current = this.head, counter = 0; current != -1 && counter < this.size; current = this.nextIndices[current], ++counter) {
            String prefix = StringUtils.concat(result, " -> ");
            StringBuilder builder = TextUtils2.toBuilder(prefix);
            result = builder.append(this.values[current]).append(" : ").toString();
            result = TextUtils2.toBuilder(result).append(((SolverVariable[]) cache.tertiary)[this.variableIds[current]]).toString();
        }

        return result;
    }
}
