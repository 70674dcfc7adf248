/*
 * View model for the user editor that keeps the user both as loaded and as edited and exposes
 * results through live data. isUserEdited compares the two copies field by field, lists included,
 * and reports whether anything changed; searchUsers posts the cached group list, then sends a list
 * request to the user service. The listener fields turn service callbacks into ResultFactory
 * success or error values on cacheA or cacheB, some of them remapping error codes.
 */
package unnamed;

import android.app.Application;

import com.velveza.aimaster.adm.access.control.v1.bean.QuotaSetting;
import com.velveza.aimaster.adm.access.control.v1.bean.ShareFolderData;
import com.velveza.aimaster.adm.access.control.v1.bean.UserData;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public class UserEditViewModel extends AppViewModel {
   /**
    * cacheA receives results from every listener except clickListenerB.
    */
   public AnyThreadLiveData cacheA;
   public AnyThreadLiveData cacheB;
   public AnyThreadLiveData cacheC;
   public ArrayList groupList;
   public UserData editedUser;
   public UserData originalUser;
   public String pendingSearch;
   /** The v1 user editor: the user it edits and the loaded user (the edited copy, as a ResultFactory). */
   public String userName;
   public AnyThreadLiveData dataLoad;
   /**
    * Relies on cacheA existing; searchUsers creates it before sending the request that is given
    * this listener.
    */
   public final Consumer<Object> clickListenerA = list -> this.cacheA.update(ResultFactory.success(list));
   /**
    * Unlike the others, this listener creates cacheB on first use.
    */
   public final Consumer<Object> clickListenerB = uid -> { if (this.cacheB == null) this.cacheB = new AnyThreadLiveData(); this.cacheB.update(ResultFactory.success(uid)); };
   /**
    * Remaps 5005 to 50056 and 5401 to 540110; any other code passes through, so 404 stays 404.
    * This listener and the three below post to cacheA without a null check.
    */
   public final BiConsumer<Integer, String> clickListenerC = (code, message) -> this.cacheA.update(ResultFactory.error(code == 5005 ? 50056 : code == 5401 ? 540110 : code, message));
   /**
    * Remaps only 5401, to 54019.
    */
   public final BiConsumer<Integer, String> clickListenerD = (code, message) -> this.cacheA.update(ResultFactory.error(code == 5401 ? 54019 : code, message));
   /**
    * Remaps 5006 to 50061 and 5401 to 54019.
    */
   public final BiConsumer<Integer, String> clickListenerE = (code, message) -> this.cacheA.update(ResultFactory.error(code == 5006 ? 50061 : code == 5401 ? 54019 : code, message));
   public final BiConsumer<Integer, String> clickListenerF = (code, message) -> this.cacheA.update(ResultFactory.error(code, message));

   /** The activity's default view-model factory builds it with no arguments (AppViewModel allows no Application). */
   public UserEditViewModel() {
      this(null);
   }

   public UserEditViewModel(Application application) {
      super(application);
   }

   /**
    * Returns false when either copy is missing, and also when every check matches; any mismatch
    * falls through to the final return true.
    */
   public final boolean isUserEdited() {
      UserData edited = this.editedUser;
      if (edited != null && this.originalUser != null) {
         // An empty password is replaced by a placeholder before comparing.
         if (edited.getPassword().isEmpty()) {
            // This writes into editedUser itself, so the fixed string stays after the call.
            this.editedUser.setPassword(")(*&^%$#@!~");
         }

         if (this.editedUser.getPassword().equals(this.originalUser.getPassword()) && this.editedUser.getEmail().equals(this.originalUser.getEmail()) && this.editedUser.getDescription().equals(this.originalUser.getDescription()) && this.editedUser.getDisable() == this.originalUser.getDisable()) {
            ArrayList editedGroups = this.editedUser.getSelectedGroupList();
            ArrayList originalGroups = this.originalUser.getSelectedGroupList();
            boolean sameGroups;
            // Same size plus empty differences both ways; removeAll drops every equal occurrence,
            // so duplicate counts are not compared: [a, a, b] and [a, b, b] count as equal.
            if (editedGroups.size() == originalGroups.size()) {
               ArrayList remaining = new ArrayList<>(editedGroups);
               remaining.removeAll(originalGroups);
               if (remaining.isEmpty()) {
                  ArrayList missing = new ArrayList<>(originalGroups);
                  missing.removeAll(editedGroups);
                  sameGroups = missing.isEmpty();
               } else {
                  sameGroups = false;
               }
            } else {
               sameGroups = false;
            }

            if (sameGroups) {
               ArrayList<ShareFolderData> editedRights = this.editedUser.getShareFolderAccessRightList();
               ArrayList<ShareFolderData> originalRights = this.originalUser.getShareFolderAccessRightList();
               boolean sameRights;
               checkRights: {
                  // Only folders matched by equals across the two lists are checked for a
                  // differing right type; with equal sizes, an unmatched folder does not count as
                  // a change.
                  if (editedRights.size() == originalRights.size()) {
                     for (int i = 0; i < editedRights.size(); i++) {
                        ShareFolderData folder = editedRights.get(i);
                        for (int j = 0; j < originalRights.size(); j++) {
                           ShareFolderData other = originalRights.get(j);
                           if (folder.equals(other) && folder.getRightType() != other.getRightType()) {
                              sameRights = false;
                              break checkRights;
                           }
                        }
                     }

                     sameRights = true;
                  } else {
                     sameRights = false;
                  }
               }

               if (sameRights) {
                  ArrayList editedQuotas = this.editedUser.getQuotaSettingList();
                  ArrayList originalQuotas = this.originalUser.getQuotaSettingList();
                  boolean sameQuotas;
                  // Both null counts as equal; exactly one null counts as changed.
                  if ((editedQuotas != null || originalQuotas == null) && (editedQuotas == null || originalQuotas != null)) {
                     if (editedQuotas == null) {
                        sameQuotas = true;
                     } else {
                        ArrayList editedLimited = new ArrayList<>(editedQuotas);
                        ArrayList originalLimited = new ArrayList<>(originalQuotas);

                        // Quotas without a limit are ignored in the comparison.
                        for (int i = 0; i < editedQuotas.size(); i++) {
                           QuotaSetting setting = (QuotaSetting)editedQuotas.get(i);
                           String limitSize = setting.getLimitSize();
                           if (limitSize.isEmpty() || limitSize.equals("0")) {
                              // remove drops the first equal entry; for example, edited [A limit
                              // "10", B limit "0"] and original [A limit "10"] both filter to [A]
                              // and compare equal.
                              editedLimited.remove(setting);
                           }
                        }

                        for (int i = 0; i < originalQuotas.size(); i++) {
                           QuotaSetting setting = (QuotaSetting)originalQuotas.get(i);
                           String limitSize = setting.getLimitSize();
                           if (limitSize.isEmpty() || limitSize.equals("0")) {
                              originalLimited.remove(setting);
                           }
                        }

                        // Same two-way difference test as for groups.
                        if (editedLimited.size() == originalLimited.size()) {
                           ArrayList remaining = new ArrayList<>(editedLimited);
                           remaining.removeAll(originalLimited);
                           if (remaining.isEmpty()) {
                              ArrayList missing = new ArrayList<>(originalLimited);
                              missing.removeAll(editedLimited);
                              sameQuotas = missing.isEmpty();
                           } else {
                              sameQuotas = false;
                           }
                        } else {
                           sameQuotas = false;
                        }
                     }
                  } else {
                     sameQuotas = false;
                  }

                  if (sameQuotas) {
                     return false;
                  }
               }
            }
         }

         return true;
      }

      return false;
   }

   /**
    * A null keyword is ignored; a blank one is still sent after trim.
    */
   public final void searchUsers(String keyword) {
      if (keyword == null) {
         return;
      }

      if (this.cacheA == null) {
         this.cacheA = new AnyThreadLiveData();
      }

      // The current groupList is posted through setValue before the request goes out.
      this.cacheA.setValue(ResultFactory.wrap(this.groupList));
      UserService service = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), UserService.class, null);
      // The UserEditHolder callback receives this view model and clickListenerA; the fixed string
      // arguments are passed as they stand.
      service.request("list", LoginSession.getSid(), "0", keyword.trim(), "NAME", "1", "1", "0", "-1").enqueue(new UserEditHolder(this, this.clickListenerA, 0));
   }
}
