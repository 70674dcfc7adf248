/*
 * Single-argument callback whose mode decides what the two constructor objects are and how the
 * argument is used. Mode 0 removes a job from a registry under its lock. Modes 1 and 2 take the
 * argument as a password, show a progress dialog and ask the volume fragment's view model to
 * unlock a volume or an archive. Other modes attach a password dialog to a view and return a
 * PendingAction. Modes 0 to 2 return Unit.
 */
package unnamed;

import android.view.View;

import com.velveza.aimaster.adm.sotragemanager.data.MyArchiveInformation;
import com.velveza.aimaster.adm.sotragemanager.data.VolumeData;
import com.velveza.aimaster.adm.sotragemanager.fragment.VolumeFragment;

public final class VolumeCallback implements SingleArgFunction {
   public final int mode;

   /**
    * Its type depends on mode: a JobRegistry, a VolumeFragment or a PasswordDialog.
    */
   public final Object first;

   /**
    * Its type depends on mode: a continuation, VolumeData, MyArchiveInformation or a View.
    */
   public final Object second;

   public VolumeCallback(int mode, Object first, Object second) {
      this.mode = mode;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object apply3(Object throwable) {
      switch (this.mode) {
         case 0: {
            JobRegistry registry = (JobRegistry) this.first;
            kotlinx.coroutines.c continuation = (kotlinx.coroutines.c) this.second;
            Throwable cause = (Throwable) throwable;
            // The removal runs while holding registry.lock, so it is serialized with any other
            // code that synchronizes on that lock.
            synchronized (registry.lock) {
               registry.jobs.remove(continuation);
               break;
            }
         }
         case 1: {
            VolumeFragment fragment = (VolumeFragment) this.first;
            VolumeData volume = (VolumeData) this.second;
            String password = (String) throwable;
            // The password is checked before any dialog is shown or any unlock request is made.
            KotlinChecks.checkNotNullParameter(password, "password");
            VolumeFragment.showProgressDialog(fragment);
            // The type string "volume" goes to unlockVolume. Any other type goes to
            // unlockOtherVolume, and both use the same id and password.
            if (KotlinChecks.areEqual(volume.getVolumeType(), "volume")) {
               fragment.getViewModel().unlockVolume(volume.getId(), password);
            } else {
               fragment.getViewModel().unlockOtherVolume(volume.getId(), password);
            }

            return Unit.INSTANCE;
         }
         case 2: {
            VolumeFragment fragment = (VolumeFragment) this.first;
            MyArchiveInformation archive = (MyArchiveInformation) this.second;
            String password = (String) throwable;
            KotlinChecks.checkNotNullParameter(password, "password");
            VolumeFragment.showProgressDialog(fragment);
            // Archives are unlocked by their aid instead of a volume id.
            fragment.getViewModel().unlockArchive(archive.getAid(), password);
            break;
         }
         default: {
            PasswordDialog dialog = (PasswordDialog) this.first;
            View view = (View) this.second;
            EffectScope scope = (EffectScope) throwable;
            dialog.attach(view);
            // The dialog is attached to the view before the PendingAction that wraps both is
            // built.
            return new PendingAction(8, dialog, view);
         }
      }

      return Unit.INSTANCE;
   }
}
