/*
 * Routes list events to the owning fragment. Install-info and confirm clicks go straight to it.
 * Item clicks branch on the kind fixed at construction: they either open the app detail screen for
 * an AppData or hand a row position to the fragment's list view.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.velveza.aimaster.adm.appcentral.AppDetailActivity;
import com.velveza.aimaster.adm.appcentral.bean.AppData;

public final class AppListCallback implements ActionListener, AppRequestCallback, AppActionCallback {
   public final ListFragment owner;

   public AppListCallback(ListFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public void onInstallInfoClick(AppData data) {
      this.owner.openInstallInfo(data);
   }

   @Override
   public void onConfirmClick(AppData data) {
      this.owner.showConfirmDialog(data);
   }

   @Override
   public void onItemClick(int position, Object item) {
      // Kind 0 expects an AppData item and every other kind expects an AppRowViewHolder, so a
      // mismatched item makes the cast throw ClassCastException.
      switch (this.kind) {
         case 0:
            AppData appData = (AppData) item;
            ListFragment fragment = this.owner;
            Context ctx = fragment.getContext();
            if (ctx == null || appData == null) return;

            // The AppData reaches the detail screen only through the shared ValueHolder4
            // singleton; the intent carries just APP_TYPE 1 and IS_UPDATE true.
            ValueHolder4.getInstance().payload = appData;
            Intent intent = new Intent(fragment.getContext(), AppDetailActivity.class);
            intent.putExtra("APP_TYPE", 1);
            intent.putExtra("IS_UPDATE", true);
            ResultLauncher launcher = fragment.detailLauncher;
            if (launcher != null) launcher.launch(intent, null);
            break;
         default:
            AppRowViewHolder viewHolder = (AppRowViewHolder) item;
            BaseAppListFragment listFragment = this.owner;
            // A missing holder or a negative position ends the click without touching the list.
            if (viewHolder == null || position < 0) return;
            listFragment.recyclerView.i0(position);
      }
   }

   public final int kind;
}
