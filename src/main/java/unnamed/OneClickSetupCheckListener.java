/*
 * Reacts to checkbox changes on the one-click setup screen, and switchIndex picks the behaviour.
 * Indexes 0 and 1 form a pair: checking one unchecks the other, and every change to either one
 * then refreshes the disk layout and the summary. Index 2, 3 and any other value each stand for
 * one of three exclusive boxes: checking one unchecks the other two and refreshes nothing. Every
 * path reads the activity's binding and ends in throwUninitialized when it is null.
 */
package unnamed;

import android.widget.CompoundButton;

import com.velveza.aimaster.initial.InitialOneClickSetupActivity;

public final class OneClickSetupCheckListener implements CompoundButton.OnCheckedChangeListener {
  /**
   * Fixed at construction; values from 4 upward all take the default branch.
   */
  public final int switchIndex;
  public final InitialOneClickSetupActivity activity;

  public OneClickSetupCheckListener(InitialOneClickSetupActivity activity, int i) {
    this.switchIndex = i;
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
    int i = this.switchIndex;
    InitialOneClickSetupActivity initialOneClickSetupActivity = this.activity;
    switch (i) {
      case 0:
        int i2 = InitialOneClickSetupActivity.DEFAULT_MODE;
        // Runs before the z check, so a null button fails on every path.
        RuntimeChecks.checkParameter(compoundButton, "<unused var>");
        if (z) {
          ActivityInitialOneClickSetupBinding setupBinding = initialOneClickSetupActivity.binding;
          if (setupBinding != null) {
            // The parameter is reused to hold the partner box, the second paired check.
            compoundButton = setupBinding.secondPairedCheck;
            compoundButton.setChecked(false);
          } else {
            RuntimeChecks.throwUninitialized("mBinding");
            // throw null ends the path for the compiler and would raise NullPointerException if
            // throwUninitialized ever returned.
            throw null;
          }
        }
        // These run whether the box was checked or cleared, and only after the partner has been
        // cleared.
        initialOneClickSetupActivity.updateDiskLayout();
        initialOneClickSetupActivity.updateSummary();
        return;
      case 1:
        int i3 = InitialOneClickSetupActivity.DEFAULT_MODE;
        RuntimeChecks.checkParameter(compoundButton, "<unused var>");
        if (z) {
          ActivityInitialOneClickSetupBinding setupBinding2 = initialOneClickSetupActivity.binding;
          if (setupBinding2 != null) {
            // Mirrors case 0: checking the second paired box clears the first.
            compoundButton = setupBinding2.firstPairedCheck;
            compoundButton.setChecked(false);
          } else {
            RuntimeChecks.throwUninitialized("mBinding");
            throw null;
          }
        }
        initialOneClickSetupActivity.updateDiskLayout();
        initialOneClickSetupActivity.updateSummary();
        return;
      // The first exclusive box clears the second and the third, and nothing is refreshed.
      case 2:
        int i4 = InitialOneClickSetupActivity.DEFAULT_MODE;
        RuntimeChecks.checkParameter(compoundButton, "<unused var>");
        if (z) {
          ActivityInitialOneClickSetupBinding setupBinding3 = initialOneClickSetupActivity.binding;
          if (setupBinding3 != null) {
            setupBinding3.secondExclusiveCheck.setChecked(false);
            // The binding is read again before the second clear instead of reusing setupBinding3.
            ActivityInitialOneClickSetupBinding setupBinding4 = initialOneClickSetupActivity.binding;
            if (setupBinding4 != null) {
              compoundButton = setupBinding4.thirdExclusiveCheck;
              compoundButton.setChecked(false);
            } else {
              RuntimeChecks.throwUninitialized("mBinding");
              throw null;
            }
          } else {
            RuntimeChecks.throwUninitialized("mBinding");
            throw null;
          }
        }
        return;
      // The second exclusive box clears the first and the third.
      case 3:
        int i5 = InitialOneClickSetupActivity.DEFAULT_MODE;
        RuntimeChecks.checkParameter(compoundButton, "<unused var>");
        if (z) {
          ActivityInitialOneClickSetupBinding setupBinding5 = initialOneClickSetupActivity.binding;
          if (setupBinding5 != null) {
            setupBinding5.firstExclusiveCheck.setChecked(false);
            ActivityInitialOneClickSetupBinding setupBinding6 = initialOneClickSetupActivity.binding;
            if (setupBinding6 != null) {
              compoundButton = setupBinding6.thirdExclusiveCheck;
              compoundButton.setChecked(false);
            } else {
              RuntimeChecks.throwUninitialized("mBinding");
              throw null;
            }
          } else {
            RuntimeChecks.throwUninitialized("mBinding");
            throw null;
          }
        }
        return;
      // The third exclusive box clears the first and the second.
      default:
        int i6 = InitialOneClickSetupActivity.DEFAULT_MODE;
        RuntimeChecks.checkParameter(compoundButton, "<unused var>");
        if (z) {
          ActivityInitialOneClickSetupBinding setupBinding7 = initialOneClickSetupActivity.binding;
          if (setupBinding7 != null) {
            setupBinding7.firstExclusiveCheck.setChecked(false);
            ActivityInitialOneClickSetupBinding setupBinding8 = initialOneClickSetupActivity.binding;
            if (setupBinding8 == null) {
              RuntimeChecks.throwUninitialized("mBinding");
              throw null;
            }
            compoundButton = setupBinding8.secondExclusiveCheck;
            compoundButton.setChecked(false);
          } else {
            RuntimeChecks.throwUninitialized("mBinding");
            throw null;
          }
        }
        return;
    }
  }
}
