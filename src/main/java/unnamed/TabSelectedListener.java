/*
 * Tab listener shared by several screens, where kind selects how host is cast and used. On
 * selection, kinds 0, 1 and 3 to 7 and the default case move the host's view pager to the selected
 * tab's d. Kind 2 scrolls a fragment's grid layout manager, and kinds 8 and 9 drive a ViewPager or
 * ViewPager2 host directly. Unselect and reselect do nothing beyond a null check on the tab, and
 * kinds 8 and 9 skip even that check.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aimaster.adm.access.control.AccessControlActivity;
import com.velveza.aimaster.adm.appcentral.AppCentralActivity;
import com.velveza.aimaster.adm.backuprestore.BackupRestoreActivity;
import com.velveza.aimaster.adm.defender.adm500.AdmDefenderActivity;
import com.velveza.aimaster.adm.drasustor.DrVelvezaActivity;
import com.velveza.aimaster.adm.information.SystemInformationActivity;
import com.velveza.aimaster.adm.onlineuser.OnlineUserActivity;
import com.velveza.aimaster.adm.web.center.WebCenterActivity;
import com.velveza.aimaster.main.AdmFragment;
import com.velveza.aimaster.utils.grid.GridPageLayoutManager;

public final class TabSelectedListener implements TabListener {
   /**
    * Chooses the branch in every callback; its value must match host's type, or the casts in
    * onTabSelected throw ClassCastException.
    */
   public final int kind;
   /**
    * An activity, a fragment, a ViewPager or a ViewPager2, depending on kind; it is held strongly
    * for the listener's lifetime.
    */
   public final Object host;

   public TabSelectedListener(int kind, Object host) {
      this.kind = kind;
      this.host = host;
   }

   private final void onTabAdded(com.google.android.material.tabs.b tab) {
   }

   private final void onTabRemoved(com.google.android.material.tabs.b tab) {
   }

   private final void onTabStateChanged(com.google.android.material.tabs.b tab) {
   }

   private final void onTabFocused(com.google.android.material.tabs.b tab) {
   }

   @Override
   public final void onTabUnselected(com.google.android.material.tabs.b tab) {
      // Kinds 8 and 9 skip the tab null check here, the same as in onTabSelected.
      switch (this.kind) {
         case 8:
            break;
         case 9:
            break;
         default:
            Checks.checkNotNullParameter(tab, "tab");
      }
   }

   @Override
   public final void onTabSelected(com.google.android.material.tabs.b tab) {
      // Each activity case reads the binding when a tab is selected, not when the listener is
      // built, so the listener may be created before the binding is set, as long as the binding
      // exists by the first selection.
      switch (this.kind) {
         case 0: {
            Checks.checkNotNullParameter(tab, "tab");
            PagerBinding binding = ((AccessControlActivity) this.host).binding;
            // If the helper returns instead of throwing, throw null still ends the call with a
            // NullPointerException, so the pager is never used without a binding.
            if (binding == null) {
               Checks.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            binding.viewPager.setCurrentItem(tab.d);
            break;
         }
         case 1: {
            Checks.checkNotNullParameter(tab, "tab");
            PagerBinding binding = ((AdmDefenderActivity) this.host).binding;
            if (binding == null) {
               Checks.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            }

            binding.viewPager.setCurrentItem(tab.d);
            break;
         }
         case 2: {
            Checks.checkNotNullParameter(tab, "tab");
            GridPageLayoutManager layoutManager = ((AdmFragment) this.host).layoutManager;
            // Without a layout manager the selection is ignored rather than failing.
            if (layoutManager != null) {
               int currentPage = layoutManager.getCurrentPage();
               int position = tab.d;
               // Scrolls only when the target page differs, which avoids a redundant smooth
               // scroll; e.g. current page 2 and tab 2 does nothing.
               if (currentPage != position) {
                  layoutManager.smoothScrollToPage(position);
               }
            }
            break;
         }
         case 3: {
            Checks.checkNotNullParameter(tab, "tab");
            PagerBinding binding = ((AppCentralActivity) this.host).binding;
            if (binding == null) {
               Checks.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            }

            binding.viewPager.setCurrentItem(tab.d);
            break;
         }
         case 4: {
            Checks.checkNotNullParameter(tab, "tab");
            TabLayoutBinding binding = ((BackupRestoreActivity) this.host).binding;
            if (binding == null) {
               Checks.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            }

            binding.viewPager.setCurrentItem(tab.d);
            break;
         }
         case 5: {
            Checks.checkNotNullParameter(tab, "tab");
            PagerBinding binding = ((DrVelvezaActivity) this.host).binding;
            if (binding == null) {
               Checks.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            }

            binding.viewPager.setCurrentItem(tab.d);
            break;
         }
         case 6: {
            Checks.checkNotNullParameter(tab, "tab");
            PagerBinding binding = ((OnlineUserActivity) this.host).binding;
            if (binding == null) {
               Checks.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            }

            binding.viewPager.setCurrentItem(tab.d);
            break;
         }
         case 7: {
            Checks.checkNotNullParameter(tab, "tab");
            PagerBinding binding = ((SystemInformationActivity) this.host).binding;
            if (binding == null) {
               Checks.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            }

            binding.viewPager.setCurrentItem(tab.d);
            break;
         }
         // Kinds 8 and 9 cast host to the pager itself and skip the null check, so a null tab
         // throws NullPointerException when tab.d is read.
         case 8:
            ((ViewPager) this.host).setCurrentItem(tab.d);
            break;
         case 9:
            ((ViewPager2) this.host).b(tab.d, true);
            break;
         // Any kind not listed, including negative values, lands here and casts host to the web
         // center activity.
         default: {
            Checks.checkNotNullParameter(tab, "tab");
            TabLayoutBinding binding = ((WebCenterActivity) this.host).binding;
            if (binding == null) {
               Checks.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            }

            binding.viewPager.setCurrentItem(tab.d);
         }
      }
   }

   /**
    * Only the null check runs here; reselecting a tab does not move the pager again.
    */
   @Override
   public final void onTabReselected(com.google.android.material.tabs.b tab) {
      switch (this.kind) {
         case 8:
            break;
         case 9:
            break;
         default:
            Checks.checkNotNullParameter(tab, "tab");
      }
   }
}
