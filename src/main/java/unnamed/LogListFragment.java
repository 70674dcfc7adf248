package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.component.PostponeSwipeRefreshLayout;

import java.util.ArrayList;

public class LogListFragment extends BaseFragment {
    public ModeAdapter adapter;
    public ConstraintLayout contentLayout;
    public PostponeSwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LogViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View v = inflater.inflate(2131493088, container, false);

        this.contentLayout = v.findViewById(2131296910);
        this.refreshLayout = v.findViewById(2131297323);
        this.recyclerView = v.findViewById(2131297320);

        this.adapter = new ModeAdapter(2);
        if (getHostActivity() != null) {
            getHostActivity().l(new MenuActionHandler(1, this), getViewOwner());
        }

        if (getHostActivity() != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(1);
            this.adapter.listener = new FragmentCallbacks(this);
            DividerDecoration itemDecoration = new DividerDecoration();
            itemDecoration.color = this.getHostActivity().getColor(2131099867);
            this.recyclerView.setLayoutManager(layoutManager);
            this.recyclerView.setAdapter(this.adapter);
            this.recyclerView.i(itemDecoration);
            this.recyclerView.j(new ScrollPagingListener(5, this));
        }

        this.refreshLayout.setProgressBackgroundColorSchemeResource(2131101104);
        this.refreshLayout.setColorSchemeResources(2131099933, 2131099934);
        this.refreshLayout.setOnRefreshListener(new FragmentCallbacks(this));

        if (getHostActivity() != null) {
            ComponentActivity activity = getHostActivity();
            Intrinsics.checkNotNullParameter(activity, "owner");
            ModelStore store = activity.g();
            ModelFactory factory = activity.e();
            FontTable provider = ProviderFactories.create(factory, "factory", store, factory, activity.f());
            KotlinClassRef modelClass = ClassRefs.of(LogViewModel.class);
            String name = modelClass.getQualifiedName();
            if (name == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            this.viewModel = (LogViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
            if (this.viewModel.desktopSyslogs == null) {
                this.viewModel.desktopSyslogs = new LiveValue();
            }

            if (this.viewModel.auditLogItems == null) {
                this.viewModel.auditLogItems = new ArrayList<>();
            }

            this.viewModel.desktopSyslogs.observe(getViewOwner(), new IndexedObserver(12, this));
        }


        this.refreshLayout.r();
        this.viewModel.loadAuditLogs(0);
        return v;
    }
}
