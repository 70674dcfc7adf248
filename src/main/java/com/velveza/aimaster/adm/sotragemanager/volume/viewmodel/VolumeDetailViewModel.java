package com.velveza.aimaster.adm.sotragemanager.volume.viewmodel;

import com.velveza.aimaster.adm.sotragemanager.data.VolumeInformation;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.c;

import unnamed.ModelFactory2;
import unnamed.ViewModelProviderHelper;
import unnamed.c51;
import unnamed.cz0;
import unnamed.em2;
import unnamed.ky5;
import unnamed.o45;
import unnamed.ok0;
import unnamed.pb3;
import unnamed.qe2;
import unnamed.ut6;
import unnamed.vm6;
import unnamed.wz0;

public final class VolumeDetailViewModel extends ky5 {
   public VolumeInformation volumeInformation;
   public o45 informationJob;
   public final em2 loadingFlow = kotlin.a.a(new ModelFactory2(24));
   public final pb3 loadingState;
   public final em2 missingVolumeFlow = kotlin.a.a(new ModelFactory2(25));
   public final pb3 missingVolumeState;
   public final em2 errorFlow = kotlin.a.a(new ModelFactory2(26));
   public final pb3 errorState;
   public final em2 modelFlow;
   public int retryCount;
   public List volumeList;

   /**
    * The flow fields are set by their initializers before this body runs, so reading them here is
    * in order. volumeList starts empty, never null.
    */
   public VolumeDetailViewModel() {
      this.loadingState = (pb3)this.loadingFlow.getValue();
      this.missingVolumeState = (pb3)this.missingVolumeFlow.getValue();
      this.errorState = (pb3)this.errorFlow.getValue();
      this.volumeList = EmptyList.c;
      this.modelFlow = kotlin.a.a(new ModelFactory2(27));
   }

   /**
    * Without volumeInformation, this posts 53031 to the missing-volume state and launches nothing.
    * informationJob is left untouched.
    */
   public final void ejectDiskBox(String boxName) {
      qe2.e(boxName, "boxName");
      VolumeInformation information = this.volumeInformation;
      if (information == null) {
         ViewModelProviderHelper.postError(53031, "", (pb3)this.missingVolumeFlow.getValue());
      } else {
         c job = this.informationJob;
         if (job != null) {
            job.i(null);
         }

         ok0 scope = vm6.a(this);
         wz0 dispatcher = c51.a;
         ut6.c(scope, cz0.f, null, new VolumeDetailViewModel$ejectDiskBox$1(information, this, boxName, null), 2);
      }

   }

   /**
    * Only this method stores its job. ejectDiskBox and removeVolume call i(null) on the stored job
    * before launching their own job, which is not kept.
    */
   public final void getVolumeInformation() {
      c job = this.informationJob;
      if (job != null) {
         job.i(null);
      }

      ok0 scope = vm6.a(this);
      wz0 dispatcher = c51.a;
      this.informationJob = ut6.c(scope, cz0.f, null, new VolumeDetailViewModel$getVolumeInformation$1(this, null), 2);
   }

   public final void removeVolume(String password) {
      qe2.e(password, "password");
      c job = this.informationJob;
      if (job != null) {
         job.i(null);
      }

      ok0 scope = vm6.a(this);
      wz0 dispatcher = c51.a;
      ut6.c(scope, cz0.f, null, new VolumeDetailViewModel$removeVolume$1(this, password, null), 2);
   }
}
