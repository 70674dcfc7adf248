// Stands in for the NAS storage manager API (storageManager/volume.cgi, archive.cgi, and the disk and
// disk-box lists, whose paths the tree does not name: chosen in StorageService): disks, disk boxes,
// volumes and MyArchives kept in a StorageState, so what the app creates, changes or removes it reads back.
package nasstandin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static nasstandin.NasServer.handle;
import static nasstandin.NasServer.map;
import static nasstandin.NasServer.ok;

public final class StorageHandlers {
    public static final String VOLUME = "portal/apis/storageManager/volume.cgi";
    public static final String ARCHIVE = "portal/apis/storageManager/archive.cgi";
    public static final String DISK = "portal/apis/storageManager/disk.cgi";
    public static final String DISKBOX = "portal/apis/storageManager/diskbox.cgi";

    static final long TB = 1_000_000_000_000L;
    // Error codes: 5303 invalid or missing parameter, 5015 no such disk/volume/box,
    // 5005 disk or box in use, 5008 alias already used, 5001 wrong password, 5013 an encrypted
    // MyArchive's password is needed and was not sent (the app then asks for it).

    public static final class DiskRec {
        public int did, boxId, slot, port, vid = -1, aid = -1, temp = 35;
        public long capacity;
        public String device, model, serial, type = "HDD", state = "normal";
        public boolean archive, rotated = true;
    }

    public static final class BoxRec {
        public int id, port, slots;
        public String name, type;
    }

    public static final class VolumeRec {
        public int vid;
        public String level, fstype, state = "healthy";
        public long used;
        public final List<Integer> disks = new ArrayList<>();
        public final List<Integer> spares = new ArrayList<>();
    }

    public static final class ArchiveRec {
        public int aid, did;
        public String alias, fstype, password = "", state = "active";
        public boolean encrypted, automount, export;
        public long used;
    }

    /** The storage of one NAS: a SATA box (NasState.sataBays, 4 unless set) with two disks in volume 1, and a MyArchive bay on USB. */
    public static final class StorageState {
        public final Map<Integer, BoxRec> boxes = new LinkedHashMap<>();
        public final Map<Integer, DiskRec> disks = new LinkedHashMap<>();
        public final Map<Integer, VolumeRec> volumes = new LinkedHashMap<>();
        public final Map<Integer, ArchiveRec> archives = new LinkedHashMap<>();
        public boolean btrfs = true;
        int nextVid = 1, nextAid = 1;

        public StorageState(NasState nas) {
            addBox(0, nas.model, "sata", 0, nas.sataBays);
            for (int i = 0; i < nas.sataBays; i++) addDisk(i, 0, i + 1, (i < 2 ? 4 : 2) * TB, false);
            addBox(1, "USB1", "usb", 1, 1);
            addDisk(nas.sataBays, 1, 1, TB, true);
            VolumeRec v = new VolumeRec();
            v.vid = nextVid++;
            v.level = "raid1";
            v.fstype = "ext4";
            v.used = 350_000_000_000L;
            v.disks.addAll(Arrays.asList(0, 1));
            for (int d : v.disks) disks.get(d).vid = v.vid;
            volumes.put(v.vid, v);
        }

        public BoxRec addBox(int id, String name, String type, int port, int slots) {
            BoxRec b = new BoxRec();
            b.id = id;
            b.name = name;
            b.type = type;
            b.port = port;
            b.slots = slots;
            boxes.put(id, b);
            return b;
        }

        public DiskRec addDisk(int did, int boxId, int slot, long capacity, boolean archive) {
            DiskRec d = new DiskRec();
            d.did = did;
            d.boxId = boxId;
            d.slot = slot;
            d.port = boxes.get(boxId).port;
            d.capacity = capacity;
            d.archive = archive;
            d.device = "sd" + (char) ('a' + did);
            d.model = archive ? "USB-DISK" : "HDD-" + capacity / TB + "TB";
            d.serial = "WD" + (100000 + did);
            disks.put(did, d);
            return d;
        }

        /** Usable size of a RAID level over disks (bytes; the smallest disk counts for each member). */
        public long capacity(String level, List<DiskRec> members) {
            long min = members.stream().mapToLong(d -> d.capacity).min().orElse(0);
            long sum = members.stream().mapToLong(d -> d.capacity).sum();
            int n = members.size();
            switch (level) {
                case "single": return n == 1 ? min : -1;
                case "linear": return n >= 2 ? sum : -1;
                case "raid0": return n >= 2 ? n * min : -1;
                case "raid1": return n >= 2 ? min : -1;
                case "raid5": return n >= 3 ? (n - 1) * min : -1;
                case "raid6": return n >= 4 ? (n - 2) * min : -1;
                case "raid10": return n >= 4 && n % 2 == 0 ? n / 2 * min : -1;
                default: return -1;
            }
        }

        List<DiskRec> members(VolumeRec v) {
            List<DiskRec> l = new ArrayList<>();
            for (int d : v.disks) if (disks.containsKey(d)) l.add(disks.get(d));
            return l;
        }
    }

    private StorageHandlers() {
    }

    static StorageState st(NasServer.Request r) {
        r.requireSession();
        return r.state.part(StorageState.class, () -> new StorageState(r.state));
    }

    public static void register() {
        handle(VOLUME, "btrfs-support", r -> ok("support", st(r).btrfs));
        handle(VOLUME, "list", r -> {
            StorageState s = st(r);
            List<Object> vols = new ArrayList<>();
            for (VolumeRec v : s.volumes.values()) vols.add(volumeJson(s, v, false));
            return ok("bay", r.state.sataBays, "cachesup", false, "sysvol", s.volumes.isEmpty() ? 0 : 1, "volumes", vols);
        });
        handle(VOLUME, "get", r -> {
            StorageState s = st(r);
            VolumeRec v = s.volumes.get(r.intParam("vid", -1));
            if (v == null) throw new NasServer.NasError(5015, "no such volume");
            Map<String, Object> m = volumeJson(s, v, true);
            if (r.param("volume", "").contains("worm")) m.put("worm", new ArrayList<>());
            return m;
        });
        handle(VOLUME, "add", StorageHandlers::addVolume);
        handle(VOLUME, "delete", r -> {
            StorageState s = st(r);
            VolumeRec v = s.volumes.get(r.intParam("vid", -1));
            if (v == null) throw new NasServer.NasError(5015, "no such volume");
            checkPassword(r, r.param("volume"));
            for (DiskRec d : s.disks.values()) {
                if (d.vid == v.vid) {
                    d.vid = -1;
                    d.state = "normal";
                }
            }
            s.volumes.remove(v.vid);
            return ok();
        });

        handle(DISK, "list", r -> {
            StorageState s = st(r);
            List<Object> l = new ArrayList<>();
            for (DiskRec d : s.disks.values()) l.add(diskJson(s, d));
            return ok("bay", r.state.sataBays, "md2", 0, "disks", l);
        });
        handle(DISKBOX, "list", r -> {
            StorageState s = st(r);
            List<Object> l = new ArrayList<>();
            for (BoxRec b : s.boxes.values()) {
                List<Object> ds = new ArrayList<>();
                for (DiskRec d : s.disks.values()) if (d.boxId == b.id) ds.add(diskJson(s, d));
                l.add(map("baseid", b.id, "boxname", b.name, "disks", ds, "port", b.port, "slots", b.slots, "type", b.type));
            }
            return ok("diskbox", l);
        });
        handle(DISKBOX, "eject", r -> {
            StorageState s = st(r);
            BoxRec box = s.boxes.get(r.intParam("bid", -1));
            if (box == null) {
                for (BoxRec b : s.boxes.values()) if (b.name != null && b.name.equalsIgnoreCase(r.param("name", ""))) box = b;
            }
            if (box == null) throw new NasServer.NasError(5303, "no such box");
            if (box.id == 0) throw new NasServer.NasError(5015, "the NAS's own bays can't be ejected");
            int id = box.id;
            s.disks.values().removeIf(d -> d.boxId == id);
            s.volumes.values().removeIf(v -> s.members(v).isEmpty());
            s.archives.values().removeIf(a -> !s.disks.containsKey(a.did));
            s.boxes.remove(id);
            return ok();
        });

        handle(ARCHIVE, "list", r -> {
            StorageState s = st(r);
            List<Object> l = new ArrayList<>();
            for (ArchiveRec a : s.archives.values()) {
                DiskRec d = s.disks.get(a.did);
                BoxRec b = s.boxes.get(d.boxId);
                l.add(map("aid", a.aid, "boxid", b.id, "alias", a.alias, "boxname", b.name, "port", b.port, "state", a.state));
            }
            return ok("1stsata", r.state.hasMyArchive ? "1" : "0", "archives", l);
        });
        handle(ARCHIVE, "get", r -> {
            StorageState s = st(r);
            ArchiveRec a = archive(s, r);
            DiskRec d = s.disks.get(a.did);
            BoxRec b = s.boxes.get(d.boxId);
            return ok("aid", a.aid, "boxid", b.id, "alias", a.alias, "automount", a.automount, "bound", false,
                    "boxname", b.name, "capacity", d.capacity, "disks", List.of(diskJson(s, d)), "encrypted", a.encrypted,
                    "fstype", a.fstype, "password", !a.password.isEmpty(), "port", b.port, "rate", 100,
                    "state", a.state, "usbon", "usb".equals(b.type), "used", a.used, "version", 1);
        });
        handle(ARCHIVE, "add", r -> {
            StorageState s = st(r);
            DiskRec d = s.disks.get(r.intParam("did", -1));
            if (d == null) throw new NasServer.NasError(5015, "no such disk");
            if (d.vid >= 0 || d.aid >= 0) throw new NasServer.NasError(5005, "disk in use");
            String alias = r.param("alias", "").trim();
            if (alias.isEmpty()) throw new NasServer.NasError(5303, "alias is missing");
            for (ArchiveRec o : s.archives.values()) {
                if (o.alias.equalsIgnoreCase(alias)) throw new NasServer.NasError(5008, "alias already used");
            }
            boolean enc = "on".equals(r.param("enc"));
            String pswd = r.param("pswd", "");
            if (enc && pswd.length() < 8) throw new NasServer.NasError(5303, "password too short");
            ArchiveRec a = new ArchiveRec();
            a.aid = s.nextAid++;
            a.did = d.did;
            a.alias = alias;
            a.fstype = r.param("fs", "ext4");
            a.encrypted = enc;
            a.password = enc ? pswd : "";
            a.export = "on".equals(r.param("export"));
            a.automount = "on".equals(r.param("auto"));
            d.aid = a.aid;
            s.archives.put(a.aid, a);
            return ok("aid", a.aid);
        });
        handle(ARCHIVE, "change", r -> {
            StorageState s = st(r);
            ArchiveRec a = archive(s, r);
            String alias = r.param("alias", "").trim();
            if (alias.isEmpty()) throw new NasServer.NasError(5303, "alias is missing");
            for (ArchiveRec o : s.archives.values()) {
                if (o != a && o.alias.equalsIgnoreCase(alias)) throw new NasServer.NasError(5008, "alias already used");
            }
            if (a.encrypted) {
                if (r.param("password", "").isEmpty()) throw new NasServer.NasError(5013, "password required");
                if (!a.password.equals(r.param("password", ""))) throw new NasServer.NasError(5001, "wrong password");
                if ("true".equals(r.param("chpswd"))) {
                    String np = r.param("newpswd", "");
                    if (np.length() < 8) throw new NasServer.NasError(5303, "password too short");
                    a.password = np;
                }
                a.automount = "true".equals(r.param("automount"));
                a.export = "true".equals(r.param("export"));
            }
            a.alias = alias;
            return ok();
        });
        handle(ARCHIVE, "delete", r -> {
            StorageState s = st(r);
            ArchiveRec a = archive(s, r);
            checkPassword(r, r.param("myArchive"));
            DiskRec d = s.disks.get(a.did);
            if (d != null) d.aid = -1;
            s.archives.remove(a.aid);
            return ok();
        });
        handle(ARCHIVE, "unmount", r -> {
            ArchiveRec a = archive(st(r), r);
            a.state = a.encrypted ? "locked" : "inactive";
            return ok();
        });
        handle(ARCHIVE, "remount", r -> {
            ArchiveRec a = archive(st(r), r);
            if (a.encrypted && r.param("enc", "").isEmpty()) throw new NasServer.NasError(5013, "password required");
            if (a.encrypted && !a.password.equals(r.param("enc", ""))) throw new NasServer.NasError(5001, "wrong password");
            a.state = "active";
            return ok();
        });
    }

    static Object addVolume(NasServer.Request r) {
        StorageState s = st(r);
        String level = r.param("raid", "");
        List<DiskRec> members = disksOf(s, r.param("did", ""));
        List<DiskRec> spares = disksOf(s, r.param("sd", ""));
        List<DiskRec> all = new ArrayList<>(members);
        all.addAll(spares);
        if (members.isEmpty() || all.stream().map(d -> d.did).distinct().count() != all.size()) {
            throw new NasServer.NasError(5303, "bad disk list");
        }
        for (DiskRec d : all) if (d.vid >= 0 || d.aid >= 0) throw new NasServer.NasError(5005, "disk in use");
        if (s.capacity(level, members) < 0) throw new NasServer.NasError(5303, "disks don't fit raid level " + level);
        if (!spares.isEmpty() && (level.equals("single") || level.equals("linear") || level.equals("raid0"))) {
            throw new NasServer.NasError(5303, "no spare disk for raid level " + level);
        }
        String fs = r.param("fs", "ext4");
        if (!fs.equals("ext4") && !(fs.equals("btrfs") && s.btrfs)) throw new NasServer.NasError(5303, "file system " + fs);
        VolumeRec v = new VolumeRec();
        v.vid = s.nextVid++;
        while (s.volumes.containsKey(v.vid)) v.vid = s.nextVid++;
        v.level = level;
        v.fstype = fs;
        for (DiskRec d : members) {
            d.vid = v.vid;
            v.disks.add(d.did);
        }
        for (DiskRec d : spares) {
            d.vid = v.vid;
            d.state = "spare";
            v.spares.add(d.did);
        }
        s.volumes.put(v.vid, v);
        return ok("vid", v.vid);
    }

    static List<DiskRec> disksOf(StorageState s, String ids) {
        List<DiskRec> l = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (id.isBlank()) continue;
            DiskRec d;
            try {
                d = s.disks.get(Integer.parseInt(id.trim()));
            } catch (NumberFormatException e) {
                d = null;
            }
            if (d == null) throw new NasServer.NasError(5015, "no such disk " + id);
            l.add(d);
        }
        l.sort(Comparator.comparingInt(d -> d.did));
        return l;
    }

    static ArchiveRec archive(StorageState s, NasServer.Request r) {
        ArchiveRec a = s.archives.get(r.intParam("aid", -1));
        if (a == null) throw new NasServer.NasError(5015, "no such MyArchive");
        return a;
    }

    /** Removing storage asks for the signed-in account's password. */
    static void checkPassword(NasServer.Request r, String password) {
        if (password == null || !password.equals(r.requireSession().account.password)) {
            throw new NasServer.NasError(5001, "wrong password");
        }
    }

    static Map<String, Object> diskJson(StorageState s, DiskRec d) {
        BoxRec b = s.boxes.get(d.boxId);
        return map("did", d.did, "aid", d.aid, "vid", d.vid, "baseid", b.id, "boxid", b.id, "boxname", b.name,
                "dispname", "Disk " + (d.did + 1), "capacity", d.capacity, "temp", d.temp, "nvme", false, "type", d.type,
                "bigger", 0, "device", d.device, "model", d.model, "port", d.port, "ridx", d.vid < 0 ? -1 : ridx(s, d),
                "serial", d.serial, "slot", d.slot, "state", d.state, "archive", d.archive, "rotated", d.rotated,
                "ssddzat", false, "ssdtrim", false, "error", "");
    }

    static int ridx(StorageState s, DiskRec d) {
        VolumeRec v = s.volumes.get(d.vid);
        return v == null ? -1 : v.disks.indexOf(d.did);
    }

    static Map<String, Object> volumeJson(StorageState s, VolumeRec v, boolean detail) {
        List<DiskRec> members = s.members(v);
        List<Object> ds = new ArrayList<>();
        for (DiskRec d : members) ds.add(diskJson(s, d));
        for (int sd : v.spares) if (s.disks.containsKey(sd)) ds.add(diskJson(s, s.disks.get(sd)));
        BoxRec b = members.isEmpty() ? null : s.boxes.get(members.get(0).boxId);
        long cap = Math.max(0, s.capacity(v.level, members));
        Map<String, Object> m = detail ? ok() : new LinkedHashMap<>();
        m.put("vid", v.vid);
        m.put("boxid", b == null ? 0 : b.id);
        m.put("boxname", b == null ? "" : b.name);
        m.put("capacity", cap);
        m.put("used", Math.min(v.used, cap));
        m.put("disks", ds);
        m.put("fstype", v.fstype);
        m.put("level", v.level);
        m.put("port", b == null ? 0 : b.port);
        m.put("state", v.state);
        if (!detail) {
            m.put("cache", false);
            m.put("ready", true);
            return m;
        }
        m.put("cachecapacity", 0);
        m.put("cachelevel", 0);
        m.put("cachemember", 0);
        m.put("cachemode", 0);
        m.put("cachestate", 0);
        m.put("chksize", false);
        m.put("crate", 0);
        m.put("fsinit", 100.0);
        m.put("fsstate", "0");
        m.put("growfs", false);
        m.put("member", members.size());
        m.put("rate", 100.0);
        m.put("speed", 0);
        m.put("remain", 0);
        m.put("redundant", redundancy(v.level, members.size()));
        m.put("failed", 0);
        m.put("removed", 0);
        m.put("spare", v.spares.size());
        m.put("total", members.size() + v.spares.size());
        m.put("ssddzat", false);
        m.put("ssdtrim", false);
        return m;
    }

    static int redundancy(String level, int n) {
        switch (level) {
            case "raid1": return n - 1;
            case "raid5": return 1;
            case "raid6": return 2;
            case "raid10": return n / 2;
            default: return 0;
        }
    }
}
