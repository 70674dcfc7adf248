// Stands in for the NAS group.cgi calls the create-group wizard and the group editor make besides those in
// AccessHandlers: act=unused, the lowest group id from 1000 up that no group has (from AccessHandlers.AccessState's
// groups); act=get, one group (gid, name, description) with its members (name, uid) and its access to each share folder.
// Path and parameter names: unnamed/UserService.java.
package nasstandin;

import static nasstandin.NasServer.handle;
import static nasstandin.NasServer.map;
import static nasstandin.NasServer.ok;

import java.util.ArrayList;
import java.util.List;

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
        handle(AccessHandlers.GROUP, "get", r -> {
            AccessHandlers.AccessState a = AccessHandlers.st(r);
            r.requireSession();
            AccessHandlers.Group g = a.groups.get(r.intParam("gid", -1));
            if (g == null) throw new NasServer.NasError(AccessHandlers.NO_SUCH, "no such group");
            List<Object> members = new ArrayList<>();
            for (String m : g.members) {
                NasState.Account acc = r.state.accounts.get(m);
                members.add(map("name", m, "uid", acc == null ? "" : String.valueOf(acc.extra.get("uid"))));
            }
            List<Object> shares = new ArrayList<>();
            for (String s : a.shares.keySet()) shares.add(map("name", s, "access", g.shares.getOrDefault(s, 0)));
            return ok("gid", String.valueOf(g.gid), "name", g.name, "description", g.description, "members", members, "shares", shares);
        });
    }
}
