package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.v1.bean.GroupData;
import com.velveza.aimaster.adm.access.control.v1.bean.UserData;
import com.velveza.aimaster.adm.access.control.v1.group.GroupCreateActivity;
import com.velveza.aimaster.adm.access.control.v2.user.create.data.ConfirmData;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;

/**
 * Last step of the v1 create-group wizard (the member step moves here, the wizard's
 * create button calls onNext and its back button onBack). It lists the group the earlier steps filled in; create
 * sends it to group.cgi (act=add: name, gid, description, members joined by commas) and, once the NAS has it,
 * closes the wizard; a refusal is shown and the step stays.
 */
public class GroupNextStepFragment extends GroupFormFragment {
    public final ConfirmDataAdapter adapter = new ConfirmDataAdapter();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_create_confirmation, container, false);
        RecyclerView list = view.findViewById(R.id.recycler_view);
        GroupData group = loadGroupData();
        // The forward button creates the group here (the steps before label it "Next").
        if (getGroupCreateActivity() != null) getGroupCreateActivity().btnCancelOrSkip.setText(R.string.save_changes);
        ArrayList<ConfirmData> rows = new ArrayList<>();
        if (group != null) {
            rows.add(new ConfirmData(getString(R.string.name), group.getName()));
            rows.add(new ConfirmData(getString(R.string.description), group.getDescription()));
            rows.add(new ConfirmData(getString(R.string.GID), group.getGid()));
            rows.add(new ConfirmData(getString(R.string.access_control_title_members), memberNames(group)));
        }
        adapter.items = rows;
        list.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        list.setAdapter(adapter);
        return view;
    }

    @Override
    public final void onNextStep() {
        GroupData group = loadGroupData();
        if (group == null || getActivity() == null) {
            return;
        }
        UserService service = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), UserService.class, null);
        service.addGroup("add", LoginSession.getSid(), group.getName(), group.getGid(), group.getDescription(), memberNames(group))
                .enqueue(new AppCentralCallback(null, json -> {
                    GroupCreateActivity activity = getGroupCreateActivity();
                    if (activity == null) return;
                    AccessControlState.groupData = null;
                    activity.finish();
                }) {
                    @Override
                    public void onFailure(int code, String message) {
                        if (getActivity() != null) LoginErrors.showLoginError(getActivity(), code, message);
                    }
                });
    }

    @Override
    public final void onBackStep() {
        if (getGroupCreateActivity() != null) {
            getGroupCreateActivity().navigateTo(new GroupMembersFragment());
        }
    }

    private static String memberNames(GroupData group) {
        StringBuilder names = new StringBuilder();
        if (group.getMemberList() != null) {
            for (UserData user : group.getMemberList()) {
                names.append(names.length() == 0 ? "" : ",").append(user.getName());
            }
        }
        return names.toString();
    }
}
