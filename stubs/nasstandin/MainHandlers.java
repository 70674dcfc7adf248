// Stands in for the NAS calls the main screen makes (portal/apis/admin.cgi power acts and the non-stop
// RAID query, settings/findme.cgi, external/extdisk.cgi): power state, beep and the external disks kept
// in a MainState, so a reboot, shutdown, suspend, beep or eject the app asks for is what it reads back.
// Also the NAS's logo (resources/images/login/logo.jpg, under portal/ too): a small placeholder picture made here.
package nasstandin;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

import static nasstandin.NasServer.handle;
import static nasstandin.NasServer.map;
import static nasstandin.NasServer.ok;

public final class MainHandlers {
    public static final String ADMIN = "portal/apis/admin.cgi";
    public static final String FINDME = "portal/apis/settings/findme.cgi";
    public static final String EXTDISK = "portal/apis/external/extdisk.cgi";
    // Error codes: 5303 invalid or missing parameter, 5015 no such device, 5005 device busy.

    public static final class ExtDisk {
        public String alias, fstype = "ntfs", model, vendor, type = "USB", status = "normal";
        public long capacity, used;
        public int slot;
        public boolean busy;
    }

    public static final class MainState {
        /** "on", or what the last power act left the NAS doing: "rebooting", "shutdown", "suspend". */
        public String power = "on";
        public int rebootCount, shutdownCount, suspendCount;
        /** The running non-stop RAID operation ("none", or e.g. "reshape"). */
        public String nonstop = "none";
        public boolean beeping;
        public final List<ExtDisk> disks = new ArrayList<>();

        public MainState() {
            ExtDisk d = new ExtDisk();
            d.alias = "USB1";
            d.model = "Flash Disk";
            d.vendor = "Generic";
            d.capacity = 64_000_000_000L;
            d.used = 12_000_000_000L;
            d.slot = 1;
            disks.add(d);
        }

        public ExtDisk disk(String alias) {
            for (ExtDisk d : disks) {
                if (d.alias.equals(alias)) return d;
            }
            return null;
        }
    }

    private MainHandlers() {
    }

    static MainState st(NasServer.Request r) {
        r.requireSession();
        return r.state.part(MainState.class, MainState::new);
    }

    static Map<String, Object> power(NasServer.Request r, String to) {
        MainState st = st(r);
        st.power = to;
        if (to.equals("rebooting")) st.rebootCount++;
        else if (to.equals("shutdown")) st.shutdownCount++;
        else st.suspendCount++;
        return ok();
    }

    /** A small placeholder JPEG: a blue square with a white bar. */
    static byte[] logo() throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, y >= 28 && y < 36 && x >= 12 && x < 52 ? 0xffffff : 0x1f5fa8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }

    public static void register() {
        NasServer.Handler logo = r -> new NasServer.Reply(200, "image/jpeg", logo());
        handle("resources/images/login/logo.jpg", logo);
        handle("portal/resources/images/login/logo.jpg", logo);
        handle(ADMIN, "restart", r -> power(r, "rebooting"));
        handle(ADMIN, "shutdown", r -> power(r, "shutdown"));
        handle(ADMIN, "suspend", r -> power(r, "suspend"));
        handle(ADMIN, "get-nonstop", r -> ok("nonstop", st(r).nonstop));
        handle(FINDME, "start", r -> {
            st(r).beeping = true;
            return ok();
        });
        handle(FINDME, "stop", r -> {
            st(r).beeping = false;
            return ok();
        });
        handle(EXTDISK, "list", r -> {
            List<Map<String, Object>> disks = new ArrayList<>();
            for (ExtDisk d : st(r).disks) {
                disks.add(map("alias", d.alias, "capacity", d.capacity, "devicesize", d.capacity,
                        "free", d.capacity - d.used, "fstype", d.fstype, "model", d.model, "slot", d.slot,
                        "status", d.status, "type", d.type, "vendor", d.vendor));
            }
            return ok("disks", disks, "usb-disk", disks.isEmpty() ? "" : "1");
        });
        handle(EXTDISK, "remove", r -> {
            MainState st = st(r);
            String alias = r.param("alias");
            if (alias == null || alias.isEmpty()) throw new NasServer.NasError(5303, "alias is missing");
            ExtDisk d = st.disk(alias);
            if (d == null) throw new NasServer.NasError(5015, "no such device");
            if (d.busy) throw new NasServer.NasError(5005, "device is busy");
            st.disks.remove(d);
            return ok();
        });
    }
}
