// Stands in for the NAS group.cgi call the create-group wizard makes besides those in AccessHandlers:
// act=unused, the lowest group id from 1000 up that no group has (from AccessHandlers.AccessState's groups).
// Path and parameter names: unnamed/UserService.java.
package nasstandin;

import static nasstandin.NasServer.handle;
import static nasstandin.NasServer.ok;

public final class AccessWizardHandlers {
    private AccessWizardHandlers() {
    }

    public static void register() {
        handle(AccessHandlers.GROUP, "unused", r -> {
            AccessHandlers.AccessState a = AccessHandlers.st(r);
            r.requireSession();
            int gid = 1000;
            while (a.groups.containsKey(gid)) gid++;
            return ok("gid", String.valueOf(gid));
        });
    }
}
