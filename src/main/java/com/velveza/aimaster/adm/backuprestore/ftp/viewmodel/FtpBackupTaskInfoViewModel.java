/*
 * Keeps one task id and one load job: each loadTaskInformation call first passes the job it last
 * stored to i(null), then stores the job ut6.c returns for a new
 * FtpBackupTaskInfoViewModel$loadTaskInformation$1 run.
 */
package com.velveza.aimaster.adm.backuprestore.ftp.viewmodel;

import kotlinx.coroutines.c;

import unnamed.ObjectFactory2;
import unnamed.c51;
import unnamed.cz0;
import unnamed.em2;
import unnamed.ky5;
import unnamed.o45;
import unnamed.ok0;
import unnamed.pb3;
import unnamed.ut6;
import unnamed.vm6;
import unnamed.wz0;

public final class FtpBackupTaskInfoViewModel extends ky5 {

   public final em2 infoLazy = kotlin.a.a(new ObjectFactory2(12));
   /**
    * Field initializers run in declaration order, so infoLazy must stay above this line or
    * getValue would be called on null.
    */
   public final pb3 info = (pb3)infoLazy.getValue();
   public final em2 listLazy = kotlin.a.a(new ObjectFactory2(13));
   public String taskId = "";
   public o45 loadJob;


   public final void loadTaskInformation() {
      c job = this.loadJob;
      if(job != null) {
         job.i(null);
      }

      ok0 scope = vm6.a(this);
      // reads the dispatcher holder before launching
      wz0 dispatcher = c51.a;
      this.loadJob = ut6.c(scope, cz0.f, null, new FtpBackupTaskInfoViewModel$loadTaskInformation$1(this, null), 2);
   }
}
