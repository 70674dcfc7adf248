package com.velveza.aimaster.adm.sotragemanager.volume.viewmodel;

import com.velveza.aimaster.adm.sotragemanager.data.MyArchiveInformation;
import com.velveza.aimaster.adm.sotragemanager.model.StorageManagerModel;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.c;

import unnamed.InitializerFactory;
import unnamed.InstanceFactory;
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

/**
 * Each state field is read from its flow holder once. Only getMyArchiveInformation keeps its job
 * in informationJob. The other actions launch jobs that are not kept anywhere.
 */
public final class MyArchiveDetailViewModel extends ky5 {
   public MyArchiveInformation archiveInformation;
   public o45 informationJob;
   public final em2 loadingFlow = kotlin.a.a(new InstanceFactory(25));
   public final pb3 loadingState;
   public final em2 errorFlow = kotlin.a.a(new InstanceFactory(26));
   public final pb3 errorState;
   public final em2 successFlow = kotlin.a.a(new InstanceFactory(27));
   public final pb3 successState;
   public final em2 aliasFlow = kotlin.a.a(new InstanceFactory(28));
   public final pb3 aliasState;
   public final em2 missingArchiveFlow = kotlin.a.a(new InstanceFactory(29));
   public final pb3 missingArchiveState;
   public final em2 unmountFlow = kotlin.a.a(new InitializerFactory(0));
   public final pb3 unmountState;
   public final em2 archiveModel;
   public int requestCount;
   public List archiveList;

   /**
    * Field initializers run before this body, so every flow holder is already assigned when its
    * state is read here. archiveList starts as an empty list, never null.
    */
   public MyArchiveDetailViewModel() {
      this.loadingState = (pb3)this.loadingFlow.getValue();
      this.errorState = (pb3)this.errorFlow.getValue();
      this.successState = (pb3)this.successFlow.getValue();
      this.aliasState = (pb3)this.aliasFlow.getValue();
      this.missingArchiveState = (pb3)this.missingArchiveFlow.getValue();
      this.unmountState = (pb3)this.unmountFlow.getValue();
      this.archiveList = EmptyList.c;
      this.archiveModel = kotlin.a.a(new InitializerFactory(1));
   }

   /**
    * Static accessor for the model held by archiveModel. That field is the last one the
    * constructor assigns.
    */
   public static final StorageManagerModel getArchiveModel(MyArchiveDetailViewModel viewModel) {
      return (StorageManagerModel)viewModel.archiveModel.getValue();
   }

   public final void editAlias(String archiveName, String alias) {
      ok0 scope = vm6.a(this);
      wz0 dispatcher = c51.a;
      ut6.c(scope, cz0.f, null, new MyArchiveDetailViewModel$editAlias$1(this, archiveName, alias, null), 2);
   }

   /**
    * With no archiveInformation loaded, this posts error 53031 to the missing-archive state and
    * launches nothing. informationJob is left untouched in that case.
    */
   public final void ejectDiskBox(String boxName) {
      qe2.e(boxName, "boxName");
      MyArchiveInformation information = this.archiveInformation;
      if (information == null) {
         ViewModelProviderHelper.postError(53031, "", (pb3)this.missingArchiveFlow.getValue());
      } else {
         c job = this.informationJob;
         if (job != null) {
            job.i(null);
         }

         ok0 scope = vm6.a(this);
         wz0 dispatcher = c51.a;
         // The coroutine gets the information captured above, so a later change to
         // archiveInformation does not reach this launch.
         ut6.c(scope, cz0.f, null, new MyArchiveDetailViewModel$ejectDiskBox$1(information, this, boxName, null), 2);
      }

   }

   /**
    * Any previous information job gets i(null) before the new one is launched and stored. Only
    * this method replaces informationJob.
    */
   public final void getMyArchiveInformation() {
      c job = this.informationJob;
      if (job != null) {
         job.i(null);
      }

      ok0 scope = vm6.a(this);
      wz0 dispatcher = c51.a;
      this.informationJob = ut6.c(scope, cz0.f, null, new MyArchiveDetailViewModel$getMyArchiveInformation$1(this, null), 2);
   }

   public final void remountMyArchive(String archiveName) {
      ok0 scope = vm6.a(this);
      wz0 dispatcher = c51.a;
      ut6.c(scope, cz0.f, null, new MyArchiveDetailViewModel$remountMyArchive$1(this, archiveName, null), 2);
   }

   /**
    * Like ejectDiskBox, this calls i(null) on the stored information job before launching, but
    * does not store its own job.
    */
   public final void removeMyArchive(String password) {
      qe2.e(password, "password");
      c job = this.informationJob;
      if (job != null) {
         job.i(null);
      }

      ok0 scope = vm6.a(this);
      wz0 dispatcher = c51.a;
      ut6.c(scope, cz0.f, null, new MyArchiveDetailViewModel$removeMyArchive$1(this, password, null), 2);
   }

   public final void unmountMyArchive(String archiveName) {
      ok0 scope = vm6.a(this);
      wz0 dispatcher = c51.a;
      ut6.c(scope, cz0.f, null, new MyArchiveDetailViewModel$unmountMyArchive$1(this, archiveName, null), 2);
   }
}
