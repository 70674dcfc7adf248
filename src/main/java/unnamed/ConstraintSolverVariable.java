/*
 * Variable of a constraint solver that carries a rank for ordering, a heap index, a constant value
 * and a growable list of the rows it appears in. addRow keeps that list free of duplicates and
 * removeRow takes entries out. setValueAndUpdateRows fixes the value and substitutes it into every
 * listed row. removeFromRows merges a given row into each listed row. Both of those methods then
 * empty the list. reset returns the object to an unknown, empty state so it can be reused.
 */
package unnamed;

import androidx.constraintlayout.core.SolverVariable$Type;

import java.util.Arrays;

public final class ConstraintSolverVariable implements Comparable {
    /**
     * Rank and heap index start at -1 to mark them as not yet assigned.
     */
    public int rank = -1;
    public int heapIndex = -1;
    public int level = 0;
    public boolean wasUpdated = false;
    public SolverVariable$Type variableType;
    public float constantValue;
    public final float[] strengthVector = new float[9];
    public final float[] deltaVector = new float[9];
    /**
     * Starts with 16 slots and doubles when full; only the first rowCount entries are in use.
     */
    public SolverRow[] constraintRows = new SolverRow[16];
    public int rowCount = 0;
    public int hitCount = 0;
    public boolean inGoal;

    public ConstraintSolverVariable(SolverVariable$Type variableType) {
        this.variableType = variableType;
    }

    @Override
    public final int compareTo(Object other) {
        ConstraintSolverVariable variable = (ConstraintSolverVariable)other;
        // Difference of ranks: it is negative when this variable ranks lower, so ranks 3 and 7
        // give -4.
        return this.rank - variable.rank;
    }

    public final void setValueAndUpdateRows(LinearSystem system, float value) {
        this.constantValue = value;
        this.wasUpdated = true;
        int count = this.rowCount;

       // Setting the heap index to -1 takes the variable out of any heap position once its value
       // is fixed.
       this.heapIndex = -1;

        // Each listed row replaces this variable with the new constant, and the list is emptied
        // afterward.
        for(int i = 0; i < count; ++i) {
            this.constraintRows[i].substituteVariable(system, this, false);
        }

        this.rowCount = 0;
    }

    public final void reset() {
        this.variableType = SolverVariable$Type.UNKNOWN;
        this.level = 0;
        this.rank = -1;
        this.heapIndex = -1;
        this.constantValue = 0.0F;
        this.wasUpdated = false;
        int count = this.rowCount;


        // Nulls the used slots so the array holds no references to old rows; the array keeps its
        // grown length.
        for(int i = 0; i < count; ++i) {
            this.constraintRows[i] = null;
        }
        this.rowCount = 0;
        this.hitCount = 0;
        this.inGoal = false;
        Arrays.fill(this.deltaVector, 0.0F);
    }

    @Override
    public final String toString() {
        return String.valueOf(this.rank);
    }

    public final void addRow(SolverRow row) {
        int i = 0;

        int count;
        // Duplicate guard: a row that is already listed is not added again.
        for(count = this.rowCount; i < count; ++i) {
            if (this.constraintRows[i] == row) {
                return;
            }
        }

        // Growth example: with 16 rows stored, the array is copied into 32 slots before the 17th
        // row is written.
        if (count >= this.constraintRows.length) {
            SolverRow[] rows = this.constraintRows;
            this.constraintRows = Arrays.copyOf(rows, rows.length * 2);
        }

        this.constraintRows[this.rowCount] = row;
        ++this.rowCount;
    }

    /**
     * Removes the first matching row and shifts the later ones left to keep their order; if the
     * row is absent, nothing changes.
     */
    public final void removeRow(SolverRow row) {
        int count = this.rowCount;

        for(int i = 0; i < count; ++i) {
            if (this.constraintRows[i] == row) {
                for(int j = i; j < count - 1; ++j) {
                    SolverRow[] rows = this.constraintRows;
                    rows[j] = rows[j + 1];
                }

                --this.rowCount;
                return;
            }
        }

    }

    public final void removeFromRows(LinearSystem system, SolverRow row) {
        int count = this.rowCount;

        for(int i = 0; i < count; ++i) {
            this.constraintRows[i].mergeRow(system, row, false);
        }

        this.rowCount = 0;
    }
}
