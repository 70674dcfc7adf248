/*
 * Offers four actions, each launching its FtpBackupViewModel$...$1 block through ut6.c on the
 * scope vm6.a returns; getErrorLog passes a title, while startTask and stopTask pass a task id.
 * Only pollingTaskList keeps its job: it hands the previous pollingJob to i(null) before storing
 * the new one, so repeated calls leave a single stored reference. The other three keep no handle,
 * so one call never touches a run started by an earlier call.
 */
package com.velveza.aimaster.adm.backuprestore.ftp.viewmodel;

import kotlinx.coroutines.c;

import unnamed.ObjectFactory2;
import unnamed.c51;
import unnamed.cz0;
import unnamed.em2;
import unnamed.ky5;
import unnamed.nc3;
import unnamed.o45;
import unnamed.ok0;
import unnamed.pb3;
import unnamed.ut6;
import unnamed.vm6;
import unnamed.wz0;

public final class FtpBackupViewModel extends ky5 {

   public final em2 repositoryLazy = kotlin.a.a(new ObjectFactory2(14));
   /**
    * Initializers run top to bottom, so each *Lazy field must stay declared above the field that
    * reads its getValue, or that read hits null.
    */
   public final nc3 repository = (nc3)repositoryLazy.getValue();
   public final em2 serviceLazy = kotlin.a.a(new ObjectFactory2(15));
   public final pb3 service = (pb3)serviceLazy.getValue();
   public final em2 handlerLazy = kotlin.a.a(new ObjectFactory2(16));
   public final pb3 handler = (pb3)handlerLazy.getValue();
   public final em2 loggerLazy = kotlin.a.a(new ObjectFactory2(17));
   public final pb3 logger = (pb3)loggerLazy.getValue();
   public final em2 extraLazy = kotlin.a.a(new ObjectFactory2(18));
   public o45 pollingJob;


   public final void getErrorLog(String title) {
      ok0 scope = vm6.a(this);
      // reads the dispatcher holder before launching
      wz0 dispatcher = c51.a;
      ut6.c(scope, cz0.f, null, new FtpBackupViewModel$getErrorLog$1(this, title, null), 2);
   }


   public final void pollingTaskList() {
      c job = this.pollingJob;
      if(job != null) {
         job.i(null);
      }

      ok0 scope = vm6.a(this);
      wz0 dispatcher = c51.a;
      this.pollingJob = ut6.c(scope, cz0.f, null, new FtpBackupViewModel$pollingTaskList$1(this, null), 2);
   }


   public final void startTask(String taskId) {
      ok0 scope = vm6.a(this);
      wz0 dispatcher = c51.a;
      ut6.c(scope, cz0.f, null, new FtpBackupViewModel$startTask$1(this, taskId, null), 2);
   }


   public final void stopTask(String taskId) {
      ok0 scope = vm6.a(this);
      wz0 dispatcher = c51.a;
      ut6.c(scope, cz0.f, null, new FtpBackupViewModel$stopTask$1(this, taskId, null), 2);
   }
}
