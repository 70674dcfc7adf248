package unnamed;

import android.app.Application;

import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;

/**
 * The connection, system and audit lists each have their own loading flag, items list and page
 * counter. The desktop syslog is not paged.
 */
public class LogViewModel extends AppViewModel {

    public boolean connectionLoading = false;
    public boolean systemLoading = false;
    public boolean auditLoading = false;

    public ArrayList connectionLogItems;
    public ArrayList systemLogItems;
    public ArrayList auditLogItems;

    public LiveValue connectionLogs;
    public LiveValue systemLogs;
    public LiveValue desktopSyslogs;
    public LiveValue auditLogs;

    public AppComponents taskRunner;

    public int connectionPage = 0;
    public int systemPage = 0;
    public int auditPage = 0;

    public LogViewModel(Application nApplication) {
        super(nApplication);
        taskRunner = new AppComponents(11);
    }

    public final void loadConnectionLogs(int page) {
        // A call made while the flag is set returns without a request, so the flag must be reset
        // before the next page can load.
        if(connectionLoading) return;
        connectionLoading = true;
        // Page 0 discards the items already held, and other pages keep them.
        if (page == 0) {
            connectionLogItems.clear();
        }
        if (taskRunner == null)
            taskRunner = new AppComponents(11);

        Dispatcher2 connectionLogRequest = new Dispatcher2(0, this);

        ApiClient apiClient = LoginSession.apiClient;
        LogApi logApi = (LogApi) ServiceFactory.create(apiClient, LogApi.class, null);
        apiClient.prepare();
        // Only the third argument differs between the three paged loaders. Every page asks with a
        // size of 50.
        logApi.listLogs("log-list", LoginSession.getSessionId(), 1, page, 50)
                .send(new LogObserver(connectionLogRequest, connectionLogRequest, 9));
    }

    public final void loadSystemLogs(int page) {
        if(systemLoading) return;
        systemLoading = true;
        if(page == 0) {
            systemLogItems.clear();
        }
        if(taskRunner == null) taskRunner = new AppComponents(11);

        ValueHolder4 systemLogRequest = new ValueHolder4(28, this);

        ApiClient apiClient = LoginSession.apiClient;
        LogApi logApi = (LogApi) ServiceFactory.create(apiClient, LogApi.class, null);
        apiClient.prepare();
        logApi.listLogs("log-list", LoginSession.getSessionId(), 2, page, 50)
                .send(new LogObserver(systemLogRequest, systemLogRequest, 10));
    }

    /**
     * This loader has no loading flag, so overlapping calls each send their own request.
     */
    public final void loadDesktopSyslog() {
        if(taskRunner ==null) taskRunner = new AppComponents(11);
        CallbackDispatcher2 desktopSysLogRequest = new CallbackDispatcher2(23, this);

        ApiClient apiClient = LoginSession.apiClient;
        LogApi logApi = (LogApi) ServiceFactory.create(apiClient, LogApi.class, null);
        apiClient.prepare();
        logApi.request("desktop-syslog-list", LoginSession.getSessionId())
                .send(new LogObserver(desktopSysLogRequest, desktopSysLogRequest, 12));
    }

    public final void loadAuditLogs(int page) {
        if (auditLoading) return;
        auditLoading = true;
        if (page == 0) {
            auditLogItems.clear();
        }

        if (taskRunner == null)
            taskRunner = new AppComponents(11);

        final ActionDispatcher2 adgLogObserver = new ActionDispatcher2(25, this);

        ApiClient apiClient = LoginSession.apiClient;
        LogApi logApi = (LogApi) ServiceFactory.create(apiClient, LogApi.class, null);
        apiClient.prepare();
        logApi.listLogs("log-list", LoginSession.getSessionId(), 4, page, 50)
                .send(new LogObserver(adgLogObserver, adgLogObserver, 11));
    }
}
