/*
 * One row of a constraint solver's linear system, read as constantVariable = constant + the sum of
 * coefficient × variable, with the terms kept in a RowTable. The init methods fill the row with
 * slack and error terms. findLeavingVariable chooses a pivot, setPivot solves the row for it, and
 * substituteVariable and mergeRow eliminate variables. When elimination leaves no terms, both the
 * row and the LinearSystem are marked solved.
 */
package unnamed;

import androidx.constraintlayout.core.SolverVariable$Type;

import java.util.ArrayList;

public class SolverRow {
   /**
    * The variable this row is solved for; null until setPivot runs.
    */
   public ConstraintSolverVariable constantVariable;
   public float constant;
   public final RowTable table;
   public final ArrayList variableList;
   public boolean isSolved;

   public SolverRow(SizedCache variablePool) {
      this.constantVariable = null;
      this.constant = 0.0F;
      this.variableList = new ArrayList();
      this.isSolved = false;
      this.table = new RowTable(this, variablePool);
   }

   /**
    * Two error variables of the same weight are added with coefficients +1 and -1, so the row's
    * error can take either sign.
    */
   public final void addError(LinearSystem system, int weight) {
      ConstraintSolverVariable error = system.createErrorVariable(weight);
      this.table.addCoefficient(error, 1.0F);
      error = system.createErrorVariable(weight);
      this.table.addCoefficient(error, -1.0F);
   }

   /**
    * The constant is set to the absolute value of value, and a negative value flips every sign.
    * For value -5 the constant becomes 5, with slack +1, slackError -1 and error -1. A value of 0
    * leaves the constant as it was, so the row should be fresh.
    */
   public final void initRowLessOrEqual(ConstraintSolverVariable slackVariable, ConstraintSolverVariable slackError, ConstraintSolverVariable errorVariable, int value) {
      boolean negativeValue = false;
      if (value != 0) {
         if (value < 0) {
            value *= -1;
            negativeValue = true;
         }

         this.constant = (float) value;
      }

      if (!negativeValue) {
         this.table.addCoefficient(slackVariable, -1.0F);
         this.table.addCoefficient(slackError, 1.0F);
         this.table.addCoefficient(errorVariable, 1.0F);
      } else {
         this.table.addCoefficient(slackVariable, 1.0F);
         this.table.addCoefficient(slackError, -1.0F);
         this.table.addCoefficient(errorVariable, -1.0F);
      }
   }

   /**
    * Same as initRowLessOrEqual except for the sign of the error variable: -1 for a non-negative
    * value and +1 for a negative one.
    */
   public final void initRowGreaterOrEqual(ConstraintSolverVariable slackVariable, ConstraintSolverVariable slackError, ConstraintSolverVariable errorVariable, int value) {
      boolean negativeValue = false;
      if (value != 0) {
         if (value < 0) {
            value *= -1;
            negativeValue = true;
         }

         this.constant = (float) value;
      }

      if (!negativeValue) {
         this.table.addCoefficient(slackVariable, -1.0F);
         this.table.addCoefficient(slackError, 1.0F);
         this.table.addCoefficient(errorVariable, -1.0F);
      } else {
         this.table.addCoefficient(slackVariable, 1.0F);
         this.table.addCoefficient(slackError, -1.0F);
         this.table.addCoefficient(errorVariable, 1.0F);
      }
   }

   public ConstraintSolverVariable getPivotCandidate(boolean[] exclude) {
      // Passing null means no variable is exempt apart from those in exclude.
      return this.findLeavingVariable(exclude, (ConstraintSolverVariable) null);
   }

   public boolean isEmpty() {
      // The row counts as empty only with no pivot variable, a zero constant and no terms.
      return this.constantVariable == null && this.constant == 0.0F && this.table.getSize() == 0;
   }

   public final ConstraintSolverVariable findLeavingVariable(boolean[] exclude, ConstraintSolverVariable except) {
      int pivotStrength = this.table.getSize();
      ConstraintSolverVariable pivotVariable = null;
      float minAmount = 0.0F;

      // Only negative coefficients on SLACK or ERROR variables are considered, skipping those
      // marked in exclude by rank and the except variable. The most negative wins, and on a tie
      // the first one scanned is kept. With slack -1, an unrestricted variable -3 and error -2,
      // the result is the error variable; if nothing qualifies the result is null.
      for (int i = 0; i < pivotStrength; ++i) {
         float amount = this.table.getCoefficientAt(i);
         if (amount < 0.0F) {
            ConstraintSolverVariable potentialPivot = this.table.getVariableAt(i);
            if (exclude == null || !exclude[potentialPivot.rank]) {
               if (potentialPivot != except) {
                  SolverVariable$Type potentialPivotType = potentialPivot.variableType;
                  if ((potentialPivotType == SolverVariable$Type.SLACK || potentialPivotType == SolverVariable$Type.ERROR) && amount < minAmount) {
                     minAmount = amount;
                     pivotVariable = potentialPivot;
                  }
               }
            }
         }
      }

      return pivotVariable;
   }

   public final void setPivot(ConstraintSolverVariable v) {
      // A previous pivot goes back into the table as a -1 term and loses its heap index, before
      // the new variable takes its place.
      if (this.constantVariable != null) {
         this.table.addCoefficient(this.constantVariable, -1.0F);
         this.constantVariable.heapIndex = -1;
         this.constantVariable = null;
      }

      // Solving c = K + a_v·v + rest for v divides everything by -a_v. For a_v = -2, K = 6 and a w
      // term of 4, the row becomes v = 3 + 2w.
      float amount = this.table.removeVariable(v, true) * -1.0F;
      this.constantVariable = v;
      if (amount != 1.0F) {
         this.constant /= amount;
         RowTable table = this.table;
         int nextIndex = table.head;

         // The loop walks the table's linked index chain from head and stops at -1 or after size
         // steps, scaling every remaining coefficient.
         for (int counter = 0; nextIndex != -1 && counter < table.size; ++counter) {
            float[] coefficients = table.coefficients;
            coefficients[nextIndex] /= amount;
            nextIndex = table.nextIndex[nextIndex];
         }

      }
   }

   public final void substituteVariable(LinearSystem system, ConstraintSolverVariable variable, boolean rowHasConstantVariable) {
      // Only variables whose value is already fixed are folded in; any other variable leaves the
      // row untouched.
      if (variable.wasUpdated) {
         float amount = this.table.getCoefficient(variable);
         // The fixed value times its coefficient joins the constant: coefficient 2 with value 5
         // adds 10.
         this.constant += variable.constantValue * amount;
         this.table.removeVariable(variable, rowHasConstantVariable);
         if (rowHasConstantVariable) {
            variable.removeRow(this);
         }

         // With no terms left, the row and the whole system are flagged solved.
         if (this.table.getSize() == 0) {
            this.isSolved = true;
            system.solved = true;
         }

      }
   }

   public void mergeRow(LinearSystem system, SolverRow row, boolean rowHasConstantVariable) {
      RowTable table = this.table;
      // The other row's pivot is replaced by that row's right-hand side scaled by its coefficient
      // here. If this row has 3x and the other row is x = 2 + y, this row gains 3y and its
      // constant grows by 6.
      float amount = table.getCoefficient(row.constantVariable);
      table.removeVariable(row.constantVariable, rowHasConstantVariable);
      RowTable rowTable = row.table;
      int size = rowTable.getSize();

      for (int i = 0; i < size; ++i) {
         ConstraintSolverVariable var = rowTable.getVariableAt(i);
         float desiredValue = rowTable.getCoefficient(var);
         table.add(var, desiredValue * amount, rowHasConstantVariable);
      }

      this.constant += row.constant * amount;
      if (rowHasConstantVariable) {
         row.constantVariable.removeRow(this);
      }

      // Unlike substituteVariable, this marks the row solved only when it also has a pivot
      // variable.
      if (this.constantVariable != null && this.table.getSize() == 0) {
         this.isSolved = true;
         system.solved = true;
      }

   }

   @Override
   public String toString() {
      // The text reads pivot = constant ± terms, with 0 standing in for a missing pivot.
      String s = this.constantVariable == null ? "0" : "" + this.constantVariable;
      s = ViewModelProviderHelper.concat(s, " = ");
      boolean addedFirst = false;
      if (this.constant != 0.0F) {
         s = ProcessUtils.newBuilder(s).append(this.constant).toString();
         addedFirst = true;
      }

      int count = this.table.getSize();

      for (int i = 0; i < count; ++i) {
         ConstraintSolverVariable v = this.table.getVariableAt(i);
         if (v != null) {
            float amount = this.table.getCoefficientAt(i);
            if (amount != 0.0F) {
               String name = v.toString();
               // The first term shows a leading "- " only when it is negative; later terms are
               // joined with " + " or " - " and their amounts made positive.
               if (!addedFirst) {
                  if (amount < 0.0F) {
                     s = ViewModelProviderHelper.concat(s, "- ");
                     amount *= -1.0F;
                  }
               } else if (amount > 0.0F) {
                  s = ViewModelProviderHelper.concat(s, " + ");
               } else {
                  s = ViewModelProviderHelper.concat(s, " - ");
                  amount *= -1.0F;
               }

               // A coefficient of 1 prints only the name. For pivot x, constant 2 and terms y (1)
               // and z (-3), the result is x = 2.0 + y - 3.0 z.
               if (amount == 1.0F) {
                  s = ViewModelProviderHelper.concat(s, name);
               } else {
                  s = s + amount + " " + name;
               }

               addedFirst = true;
            }
         }
      }

      // A row with neither a constant nor any non-zero term ends in 0.0.
      if (!addedFirst) {
         s = ViewModelProviderHelper.concat(s, "0.0");
      }

      return s;
   }
}
