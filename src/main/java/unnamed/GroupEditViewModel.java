/*
 * Holds the state of a group being edited and talks to the user service for group searches.
 * hasChanges compares originalGroup with editedGroup by name, then description, then members, then
 * per-folder access rights, and stops at the first difference. searchGroups posts the current
 * selectedMembers to groupLoader and then queries the service; the response reaches groupListener,
 * which posts a success result to the same loader. The BiConsumer listeners turn error codes into
 * error results on saveLoader, deleteLoader or groupLoader.
 */
package unnamed;

import android.app.Application;

import com.velveza.aimaster.adm.access.control.v1.bean.GroupData;
import com.velveza.aimaster.adm.access.control.v1.bean.ShareFolderData;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public class GroupEditViewModel extends AppViewModel {

    public String groupName;
    /**
     * hasChanges reports a change only when both are set; if either is null, it returns false.
     */
    public GroupData originalGroup, editedGroup;
    /**
     * Only groupLoader is created here, lazily by searchGroups; saveLoader and deleteLoader must
     * be assigned before any listener that posts to them fires.
     */
    public AnyThreadLiveData groupLoader, saveLoader, deleteLoader;
    public ArrayList selectedMembers;

    public final Consumer<Object> groupListener = groups -> this.groupLoader.update(ResultFactory.success(groups));
    /**
     * Error code 5401 is rewritten to 540111 before it is posted to deleteLoader, and any other
     * code passes unchanged. The next two listeners do the same for saveLoader, using 540113 and
     * 54016.
     */
    public final BiConsumer<Integer, String> memberListener = (code, message) -> this.deleteLoader.update(ResultFactory.error(code == 5401 ? 540111 : code, message));
    public final BiConsumer<Integer, String> accessListener = (code, message) -> this.saveLoader.update(ResultFactory.error(code == 5401 ? 540113 : code, message));
    public final BiConsumer<Integer, String> saveListener = (code, message) -> this.saveLoader.update(ResultFactory.error(code == 5401 ? 54016 : code, message));
    /**
     * Passes the code unchanged to groupLoader as an error result.
     */
    public final BiConsumer<Integer, String> deleteListener = (code, message) -> this.groupLoader.update(ResultFactory.error(code, message));

    /** The activity's default view-model factory builds it with no arguments (AppViewModel allows no Application). */
    public GroupEditViewModel() {
        this(null);
    }

    public GroupEditViewModel(Application application) {
        super(application);
    }

    public final boolean hasChanges() {
        boolean hasChanges = false;
        if (originalGroup != null && editedGroup != null) {
            // The name test compares originalGroup's name with originalGroup's own new name, while
            // the description test compares the original group against the edited one.
            hasChanges = !originalGroup.getName().equals(originalGroup.getNewName()) ||
                    !originalGroup.getDescription().equals(editedGroup.getDescription());

            if (!hasChanges) {
                ArrayList originalMembers = originalGroup.getMemberList();
                ArrayList editedMembers = editedGroup.getMemberList();
                boolean isSame = originalMembers.size() == editedMembers.size();
                // Sizes must match, and each list's elements must all appear in the other. Repeat
                // counts are not compared, so [a, a, b] and [a, b, b] count as the same.
                if (isSame) {
                    ArrayList list = new ArrayList<>(originalMembers);
                    list.removeAll(editedMembers);
                    isSame = list.isEmpty();
                    if (isSame) {
                        list = new ArrayList<>(editedMembers);
                        list.removeAll(originalMembers);
                        isSame = list.isEmpty();
                    }
                }
                hasChanges = !isSame;

                if (!hasChanges) {
                    ArrayList<ShareFolderData> originalRights = originalGroup.getAccessRightList();
                    ArrayList<ShareFolderData> editedRights = editedGroup.getAccessRightList();
                    boolean isSameLen = originalRights.size() == editedRights.size();
                    boolean isSameRight = true;
                    if (isSameLen) {
                        // For each original folder, any edited folder equal to it but with a
                        // different group right marks a change. Folders with no equal partner are
                        // not flagged when the sizes match.
                        for (int i = 0; i < originalRights.size(); i++) {
                            ShareFolderData originalData = originalRights.get(i);
                            for (int j = 0; j < editedRights.size(); j++) {
                                ShareFolderData editedData = editedRights.get(j);
                                if (originalData.equals(editedData) &&
                                        originalData.getGroupRight() != editedData.getGroupRight()) {
                                    isSameRight = false;
                                    break;
                                }
                            }
                            if (!isSameRight) {
                                break;
                            }
                        }
                    }
                    hasChanges = !isSameLen || !isSameRight;
                }
            }
        }
        return hasChanges;
    }

    public final void searchGroups(String query) {
        if (query == null) {
            return;
        }

        if (groupLoader == null) {
            groupLoader = new AnyThreadLiveData();
        }

        // Posts selectedMembers, wrapped as a result, before the request is sent.
        groupLoader.update(ResultFactory.wrap(selectedMembers));

        // The service is built anew on each call from the session's address.
        UserService service = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), UserService.class, null);
        // Sends the trimmed query with the session id and fixed string arguments; the handler gets
        // groupListener, so results land on groupLoader.
        service.queryGroups("list",
                        LoginSession.getSid(), "0",
                        query.trim(), "NAME",
                        "1", "1", "0", "-1")
                .enqueue(new ListResponseHandler(this, groupListener, 0));
    }
}
