package unnamed;

import java.util.Arrays;

/**
 * Goal row whose first size entries of variables are live. Each variable carries a nine-entry
 * deltaVector.
 */
public final class SolverGoalRow extends SolverRow {
    public ConstraintSolverVariable[] variables;
    public ConstraintSolverVariable[] sortedVariables;
    public int size;
    public MotionSpec candidate;

    @Override
    public final ConstraintSolverVariable getPivotCandidate(boolean[] zArr) {
        int i = -1;
        for (int i2 = 0; i2 < this.size; i2++) {
            ConstraintSolverVariable[] constraintSolverVariableArr = this.variables;
            ConstraintSolverVariable constraintSolverVariable = constraintSolverVariableArr[i2];
            if (!zArr[constraintSolverVariable.rank]) {
                MotionSpec motionSpec = this.candidate;
                motionSpec.variable = constraintSolverVariable;
                if (i == -1) {
                    int i3 = 8;
                    while (true) {
                        if (i3 >= 0) {
                            float f = ((ConstraintSolverVariable) motionSpec.variable).deltaVector[i3];
                            // A positive leading entry, or an all-zero vector, means this variable
                            // is never picked as the first candidate.
                            if (f <= 0.0f) {
                                if (f < 0.0f) {
                                    i = i2;
                                    break;
                                }
                                i3--;
                            } else {
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                } else {
                    ConstraintSolverVariable constraintSolverVariable2 = constraintSolverVariableArr[i];
                    int i4 = 8;
                    while (true) {
                        if (i4 < 0) {
                            break;
                        }
                        float f2 = constraintSolverVariable2.deltaVector[i4];
                        float f3 = ((ConstraintSolverVariable) motionSpec.variable).deltaVector[i4];
                        // Equal entries move on to the next lower index. A full tie keeps the
                        // earlier pick.
                        if (f3 == f2) {
                            i4--;
                        } else if (f3 < f2) {
                            i = i2;
                            break;
                        } else {
                            break;
                        }
                    }
                }
            }
        }
        // Null when no eligible variable has a negative leading entry.
        if (i == -1) {
            return null;
        }
        return this.variables[i];
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final void mergeRow(LinearSystem linearSystem, SolverRow solverRow, boolean z) {
        ConstraintSolverVariable constraintSolverVariable = solverRow.constantVariable;
        // A row with no constant variable leaves the goal unchanged.
        if (constraintSolverVariable == null) {
            return;
        }
        float[] fArr = constraintSolverVariable.deltaVector;
        RowVariables rowVariables = solverRow.table;
        int count = rowVariables.size();
        for (int i = 0; i < count; i++) {
            ConstraintSolverVariable variable = rowVariables.getVariable(i);
            float f = rowVariables.getValue(i);
            MotionSpec motionSpec = this.candidate;
            motionSpec.variable = variable;
            boolean z2 = variable.inGoal;
            // A variable already in the goal adds f times the substituted vector to its own. Any
            // result below 1e-4 in magnitude snaps to 0. If all nine entries end at 0, the
            // variable is removed through the candidate's goal.
            if (z2) {
                int i2 = 0;
                boolean z3 = true;
                while (true) {
                    if (i2 >= 9) {
                        break;
                    }
                    float[] fArr2 = ((ConstraintSolverVariable) motionSpec.variable).deltaVector;
                    float f2 = fArr2[i2] + (fArr[i2] * f);
                    fArr2[i2] = f2;
                    if (Math.abs(f2) < 1.0E-4f) {
                        ((ConstraintSolverVariable) motionSpec.variable).deltaVector[i2] = 0.0f;
                    } else {
                        z3 = false;
                    }
                    i2++;
                }
                if (z3) {
                    ((SolverGoalRow) motionSpec.goal).removeVariable((ConstraintSolverVariable) motionSpec.variable);
                }
            } else {
                // A variable not yet in the goal has its vector overwritten, not added to, and is
                // then inserted. For example, 0.5 * 2 gives 1.0, while 0.00005 becomes 0.
                for (int i3 = 0; i3 < 9; i3++) {
                    float f3 = fArr[i3];
                    if (f3 != 0.0f) {
                        float f4 = f3 * f;
                        if (Math.abs(f4) < 1.0E-4f) {
                            f4 = 0.0f;
                        }
                        ConstraintSolverVariable constraintSolverVariable2 = (ConstraintSolverVariable) motionSpec.variable;
                        constraintSolverVariable2.deltaVector[i3] = f4;
                    } else {
                        ((ConstraintSolverVariable) motionSpec.variable).deltaVector[i3] = 0.0f;
                    }
                }
                insertVariable(variable);
            }
            this.constant = (solverRow.constant * f) + this.constant;
        }
        // The substituted variable itself always leaves the goal once its row is folded in.
        removeVariable(constraintSolverVariable);
    }

    public final void insertVariable(ConstraintSolverVariable constraintSolverVariable) {
        int i = this.size + 1;
        ConstraintSolverVariable[] constraintSolverVariableArr = this.variables;
        // A full array doubles in capacity, for example from 8 slots to 16. sortedVariables is
        // kept at least as large as variables.
        if (i > constraintSolverVariableArr.length) {
            ConstraintSolverVariable[] constraintSolverVariableArr2 = Arrays.copyOf(constraintSolverVariableArr, constraintSolverVariableArr.length * 2);
            this.variables = constraintSolverVariableArr2;
            this.sortedVariables = Arrays.copyOf(constraintSolverVariableArr2, constraintSolverVariableArr2.length * 2);
        }
        ConstraintSolverVariable[] constraintSolverVariableArr3 = this.variables;
        int i2 = this.size;
        constraintSolverVariableArr3[i2] = constraintSolverVariable;
        int i3 = i2 + 1;
        this.size = i3;
        if (i3 > 1 && constraintSolverVariableArr3[i2].rank > constraintSolverVariable.rank) {
            int i5 = 0;
            int i6;
            while (true) {
                i6 = this.size;
                if (i5 >= i6) {
                    break;
                }
                this.sortedVariables[i5] = this.variables[i5];
                i5++;
            }
            Arrays.sort(this.sortedVariables, 0, i6, new SwitchComparator(19));
            for (int i7 = 0; i7 < this.size; i7++) {
                this.variables[i7] = this.sortedVariables[i7];
            }
        }
        // Marks membership, so that mergeRow takes the accumulate path for this variable next
        // time.
        constraintSolverVariable.inGoal = true;
        constraintSolverVariable.addRow(this);
    }

    /**
     * Removes only the first occurrence and shifts later entries left, keeping their order. Does
     * nothing if the variable is absent.
     */
    public final void removeVariable(ConstraintSolverVariable constraintSolverVariable) {
        int i = 0;
        while (true) {
            int i2 = this.size;
            if (i < i2) {
                if (this.variables[i] == constraintSolverVariable) {
                    int i3;
                    while (true) {
                        i3 = this.size;
                        if (i >= i3 - 1) {
                            break;
                        }
                        ConstraintSolverVariable[] constraintSolverVariableArr = this.variables;
                        int i4 = i + 1;
                        constraintSolverVariableArr[i] = constraintSolverVariableArr[i4];
                        i = i4;
                    }
                    this.size = i3 - 1;
                    constraintSolverVariable.inGoal = false;
                    return;
                }
                i++;
            } else {
                return;
            }
        }
    }

    @Override
    public final String toString() {
        // Reuses candidate as a formatting view, which overwrites candidate.variable.
        MotionSpec motionSpec = this.candidate;
        String str = " goal -> (" + this.constant + ") : ";
        for (int i = 0; i < this.size; i++) {
            motionSpec.variable = this.variables[i];
            str = str + motionSpec + " ";
        }
        return str;
    }

    public SolverGoalRow(SizedCache sizedCache) {
        super(sizedCache);
    }
}
