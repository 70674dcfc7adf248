// The Android part of the Maven build (run by exec-maven-plugin in generate-sources):
//  1. copies src/main/java, less the files named in build-excluded.txt, into <build>/build-src;
//  2. unpacks each AAR's classes.jar and libs/*.jar into <build>/classes (test AARs into test-classes),
//     merging META-INF/services files;
//  3. rewrites each AAR's res/ for aapt v1 and runs aapt once over src/main/res and them;
//  4. writes an R class for every other AAR package, from its own R.txt with the merged ids.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * All state lives in static fields that aapt() fills in a fixed order: framework names, then
 * macros, then rewritten resources, then ids and local attributes. Each rewrite step relies on the
 * sets the earlier steps built.
 */
public class AndroidBuild {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static Path base, build;
    /**
     * If the dump prints no matching line, this stays empty, and every android: attribute and
     * android: reference in AAR resources is then stripped.
     */
    static Set<String> framework = new HashSet<>();          // "type/name" of framework-res
    /**
     * Maps a macro name to its trimmed text. A later AAR that defines the same name overwrites the
     * earlier value.
     */
    static Map<String, String> macros = new HashMap<>();
    /**
     * Sorted and deduplicated, so declared.xml lists each id once, in name order.
     */
    static Set<String> ids = new TreeSet<>();
    /**
     * Holds the android: attributes named in a declare-styleable that the framework lacks. Each
     * one is redeclared as android_<name>.
     */
    static Set<String> localAndroidAttrs = new TreeSet<>();

    public static void main(String[] args) throws Exception {
        Map<String, String> a = new HashMap<>();
        // Each argument is split at its first '=', so "x=a=b" gives key x and value "a=b". An
        // argument with no '=' makes substring(0, -1) throw. A repeated key keeps its last value.
        for (String s : args) a.put(s.substring(0, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
        base = Paths.get(a.get("basedir"));
        build = Paths.get(a.get("build"));
        copySources(Paths.get(a.get("excluded")));
        List<Path> resDirs = new ArrayList<>();
        // Keeps AAR order. Each key is "package|aarName", so two AARs with the same package stay
        // separate entries.
        Map<String, Path> rTxt = new LinkedHashMap<>();
        for (String scope : new String[] {"main", "test"}) {
            Path dir = build.resolve("aar-files").resolve(scope);
            if (!Files.isDirectory(dir)) continue;
            Path out = build.resolve(scope.equals("main") ? "classes" : "test-classes");
            List<Path> aars;
            // Sorting fixes the order, so when two AARs carry the same class or file, the
            // alphabetically later one overwrites it.
            try (Stream<Path> s = Files.list(dir)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
            // Test AARs get a null list, which means only their jars are unpacked and none of
            // their resources.
            for (Path aar : aars) unpack(aar, out, scope.equals("main") ? resDirs : null, rTxt);
        }
        // Runs only after every main AAR has been unpacked, because it needs all their res
        // directories and R.txt files.
        aapt(a.get("frameworkRes"), a.get("packages"), resDirs, rTxt);
    }

    static void copySources(Path list) throws IOException {
        Path src = base.resolve("src/main/java"), dst = build.resolve("build-src");
        Set<String> excluded = new HashSet<>();
        // A missing list excludes nothing. The "#" check looks at the untrimmed line, so "  # x"
        // becomes the entry "# x". Entries must match the forward-slash relative path, e.g.
        // "com/foo/Bar.java".
        if (Files.exists(list))
            for (String l : Files.readAllLines(list)) if (!l.isBlank() && !l.startsWith("#")) excluded.add(l.trim());
        // Clearing first means files deleted from the sources, or newly excluded, don't linger
        // from an earlier run. It also lets the Files.copy below run without REPLACE_EXISTING.
        deleteTree(dst);
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                // Windows separators become '/' so paths can match the list entries.
                String rel = src.relativize(p).toString().replace('\\', '/');
                if (excluded.contains(rel)) continue;
                Path t = dst.resolve(rel);
                Files.createDirectories(t.getParent());
                Files.copy(p, t);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // In reverse order, "a/b/c" comes before "a/b" and "a", so a directory is always
            // deleted after its contents.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }

    static void unpack(Path aar, Path classesOut, List<Path> resDirs, Map<String, Path> rTxt) throws Exception {
        // The AAR file name without ".aar" names its work directory and forms the second half of
        // its rTxt key.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path work = build.resolve("aar-res").resolve(name);
        // Only the main scope writes into the work directory, so only the main scope clears it.
        if (resDirs != null) deleteTree(work);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) { unjar(in, classesOut); }
                } else if (resDirs != null && !e.isDirectory() && (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml"))) {
                    Path t = work.resolve(n);
                    Files.createDirectories(t.getParent());
                    try (InputStream in = zip.getInputStream(e)) { Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING); }
                }
            }
        }
        if (resDirs == null) return;
        // The res directory is added only if the AAR shipped one.
        if (Files.isDirectory(work.resolve("res"))) resDirs.add(work.resolve("res"));
        Path manifest = work.resolve("AndroidManifest.xml");
        // An AAR needs both a manifest and an R.txt to get a generated R class.
        if (Files.exists(manifest) && Files.exists(work.resolve("R.txt"))) {
            // Takes the first package="..." in the manifest. For package="com.example.lib" in
            // lib-1.0.aar, the key is "com.example.lib|lib-1.0".
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            if (m.find()) rTxt.put(m.group(1) + "|" + name, work.resolve("R.txt"));
        }
    }

    static void unjar(InputStream in, Path out) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // The jar manifest and the .SF, .RSA and .DSA files directly under META-INF are
            // skipped. This keeps any one jar's manifest or signature out of the shared output
            // directory.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
            Path t = out.resolve(n);
            Files.createDirectories(t.getParent());
            // A service file that already exists is merged rather than replaced. Existing lines
            // keep their order, new lines are appended, and duplicates are dropped. For example,
            // "a.Impl" plus incoming "a.Impl\nb.Impl" gives "a.Impl", "b.Impl".
            if (n.startsWith("META-INF/services/") && Files.exists(t)) {
                Set<String> lines = new LinkedHashSet<>(Files.readAllLines(t));
                lines.addAll(Arrays.asList(new String(z.readAllBytes(), StandardCharsets.UTF_8).split("\n")));
                Files.write(t, lines);
            } else {
                // Copies only the current entry's bytes from the zip stream.
                Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // ---- resources ----

    static void aapt(String frameworkRes, String packages, List<Path> aarRes, Map<String, Path> rTxt) throws Exception {
        // The output is read to the end before waitFor. The regex turns "android:attr/textColor:"
        // into "attr/textColor".
        Process dump = new ProcessBuilder("aapt", "d", "resources", frameworkRes).redirectErrorStream(true).start();
        Matcher m = Pattern.compile("spec resource 0x\\w+ android:(\\w+)/(\\S+):").matcher(new String(dump.getInputStream().readAllBytes()));
        while (m.find()) framework.add(m.group(1) + "/" + m.group(2));
        dump.waitFor();
        // Macros from every AAR are gathered before any file is rewritten, so a macro defined in
        // one AAR is inlined in another.
        for (Path r : aarRes) collectMacros(r);
        Path appRes = base.resolve("src/main/res");
        List<Path> all = new ArrayList<>();
        Path extra = build.resolve("aar-res/_declared/res/values");
        // The app's own res is listed first and is never rewritten; only AAR directories go
        // through rewriteResDir.
        if (Files.isDirectory(appRes)) all.add(appRes);
        all.addAll(aarRes);
        // Rewriting runs before id collection, so ids that appear only in deleted qualifier
        // directories are not declared.
        for (Path r : aarRes) rewriteResDir(r);
        for (Path r : all) collectIds(r);
        Files.createDirectories(extra);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // Every id referenced as @id or @+id anywhere is declared once as an item, so references
        // resolve wherever they are used.
        for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        for (String at : localAndroidAttrs)
            sb.append("  <attr name=\"android_").append(at).append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n");
        Files.writeString(extra.resolve("declared.xml"), sb.append("</resources>\n").toString());

        Path rOut = build.resolve("generated-sources/r"), aaptOut = build.resolve("aapt");
        // Cleared so that R classes of packages no longer present don't remain.
        deleteTree(rOut);
        Files.createDirectories(rOut);
        Files.createDirectories(aaptOut);
        // With several -S directories, aapt gives the leftmost one precedence on a clash. Here
        // declared.xml comes first, then the app's res, then the AARs in sorted order.
        // --auto-add-overlay lets later directories add new names.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkRes));
        cmd.addAll(List.of("-S", extra.getParent().toString()));
        for (Path r : all) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        // Packages given to --extra-packages get full R classes from aapt itself. The text symbols
        // written to aaptOut/R.txt feed writeLibraryR.
        cmd.addAll(List.of("--extra-packages", packages, "-J", rOut.toString(), "--output-text-symbols", aaptOut.toString(),
                "-F", aaptOut.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // With inheritIO, aapt's messages appear in the build log. A nonzero exit stops the build
        // here, before any library R class is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // The colon-separated list is the set of packages aapt already covered, so writeLibraryR
        // skips them.
        writeLibraryR(aaptOut.resolve("R.txt"), new HashSet<>(Arrays.asList(packages.split(":"))), rTxt, rOut);
    }

    static List<Path> xmlFiles(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            return s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
    }

    static void collectMacros(Path res) throws Exception {
        for (Path f : xmlFiles(res)) {
            // Only files directly inside a values directory (values, values-night and so on) are
            // scanned.
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            String t = Files.readString(f);
            // A macro body that contains any '<' does not match, so that macro is never inlined.
            Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(t);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }

    static final Pattern QUALIFIER_API = Pattern.compile("-v(\\d+)$");

    static void rewriteResDir(Path res) throws Exception {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.collect(Collectors.toList()); }
        for (Path d : dirs) {
            String dn = d.getFileName().toString();
            Matcher api = QUALIFIER_API.matcher(dn);
            // Qualifiers after the type count as locale when they are two or three lowercase
            // letters, rXX or b+... "car" is exempt. Under this check values-fr and
            // values-b+sr+Latn are locale, while layout-car is not.
            boolean locale = Arrays.stream(dn.split("-")).skip(1).anyMatch(q -> q.matches("[a-z]{2}|[a-z]{3}|r[A-Z]{2}|b\\+.*") && !q.equals("car"));
            // Such directories are deleted whole. values-v29 is kept and values-v31 is removed,
            // because 31 > 29.
            if ((api.find() && Integer.parseInt(api.group(1)) > 29) || locale) {
                deleteTree(d);
                continue;
            }
            for (Path f : xmlFiles(d)) rewriteXml(f, dn.startsWith("values"));
        }
    }

    static DocumentBuilder parser() throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness is what lets rewriteAttributes read getNamespaceURI and
        // getLocalName.
        f.setNamespaceAware(true);
        return f.newDocumentBuilder();
    }

    static void rewriteXml(Path f, boolean values) throws Exception {
        String text = Files.readString(f);
        // Replacement happens in element text ending at '<' and in whole attribute values. With
        // m="16dp", <dimen>@macro/m</dimen> becomes <dimen>16dp</dimen>. The delimiters stop macro
        // "a" from touching "@macro/ab".
        for (Map.Entry<String, String> e : macros.entrySet()) text = text.replace("@macro/" + e.getKey() + "<", e.getValue() + "<")
                .replace("\"@macro/" + e.getKey() + "\"", "\"" + e.getValue() + "\"");
        Document doc = parser().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
        Element root = doc.getDocumentElement();
        if (values) rewriteValues(doc, root); else rewriteAttributes(root);
        Transformer t = TransformerFactory.newInstance().newTransformer();
        // The file is overwritten in place with the transformer's serialization.
        try (OutputStream out = Files.newOutputStream(f)) { t.transform(new DOMSource(doc), new StreamResult(out)); }
    }

    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        // Text and comment nodes are skipped.
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
        return l;
    }

    static boolean unknownFrameworkRef(String v) {
        if (v == null) return false;
        // Uses find, so the first android: reference anywhere in the text decides.
        // "@android:color/white" checks color/white, and "?android:textColor" checks
        // attr/textColor.
        Matcher m = Pattern.compile("[@?]\\+?android:(?:(\\w+)/)?([\\w.]+)").matcher(v.trim());
        if (!m.find()) return false;
        // A reference without a type, such as ?android:x, is treated as an attribute.
        String type = m.group(1) == null ? "attr" : m.group(1);
        return !framework.contains(type + "/" + m.group(2));
    }

    static void rewriteValues(Document doc, Element root) {
        // children() returns a new list, so removing or replacing nodes of root during the loop
        // doesn't skip siblings.
        for (Element e : children(root)) {
            String tag = e.getTagName();
            if (tag.equals("macro") || tag.equals("staging-public-group") || tag.equals("staging-public-group-final")
                    || tag.equals("overlayable") || tag.equals("public")) { root.removeChild(e); continue; }
            // An <id name> element becomes an <item type="id"> with the same name.
            if (tag.equals("id")) {
                Element item = doc.createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", e.getAttribute("name"));
                root.replaceChild(item, e);
                continue;
            }
            // A dimen ending in '%', e.g. 50%, is re-emitted as a fraction item.
            if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {
                Element item = doc.createElement("item");
                item.setAttribute("type", "dimen");
                item.setAttribute("format", "fraction");
                item.setAttribute("name", e.getAttribute("name"));
                item.setTextContent(e.getTextContent());
                root.replaceChild(item, e);
                continue;
            }
            if (tag.equals("style")) {
                for (Element item : children(e)) {
                    String n = item.getAttribute("name");
                    // substring(8) strips "android:". An item is removed if it sets an unknown
                    // framework attribute or if its value references an unknown framework
                    // resource.
                    if ((n.startsWith("android:") && !framework.contains("attr/" + n.substring(8))) || unknownFrameworkRef(item.getTextContent()))
                        e.removeChild(item);
                }
                // The style then keeps no explicit parent attribute.
                if (unknownFrameworkRef(e.getAttribute("parent"))) e.removeAttribute("parent");
            } else if (tag.equals("declare-styleable")) {
                for (Element at : children(e)) {
                    String n = at.getAttribute("name");
                    if (!n.startsWith("android:")) continue;
                    // A format on an android: entry is removed.
                    if (at.hasAttribute("format")) at.removeAttribute("format");
                    // An attribute the framework lacks is recorded and replaced by android_<name>,
                    // which declared.xml then declares.
                    if (!framework.contains("attr/" + n.substring(8))) {
                        localAndroidAttrs.add(n.substring(8));
                        Element local = doc.createElement("attr");
                        local.setAttribute("name", "android_" + n.substring(8));
                        e.replaceChild(local, at);
                    }
                }
            } else if (tag.equals("attr") && e.getAttribute("name").startsWith("android:")) {
                // Top-level attr definitions named android: are dropped.
                root.removeChild(e);
            } else if (unknownFrameworkRef(e.getTextContent()) && children(e).isEmpty()) {
                root.removeChild(e);
            }
        }
    }

    static void rewriteAttributes(Element e) {
        NamedNodeMap attrs = e.getAttributes();
        // Attributes are collected first and removed afterwards, because removing during the
        // indexed loop would shift later items.
        List<Attr> drop = new ArrayList<>();
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr at = (Attr) attrs.item(i);
            if ((ANDROID_NS.equals(at.getNamespaceURI()) && !framework.contains("attr/" + at.getLocalName())) || unknownFrameworkRef(at.getValue()))
                drop.add(at);
        }
        for (Attr at : drop) e.removeAttributeNode(at);
        // Recurses depth-first through the whole element tree.
        for (Element c : children(e)) rewriteAttributes(c);
    }

    static final Pattern ID_REF = Pattern.compile("@\\+?id/([\\w.]+)");

    static void collectIds(Path res) throws IOException {
        for (Path f : xmlFiles(res)) {
            // Scans the raw text, so ids mentioned inside XML comments are collected too.
            Matcher m = ID_REF.matcher(Files.readString(f));
            while (m.find()) ids.add(m.group(1));
        }
    }

    // ---- R classes of the other AAR packages ----

    static void writeLibraryR(Path merged, Set<String> fullPackages, Map<String, Path> rTxt, Path rOut) throws IOException {
        Map<String, String> values = new HashMap<>();   // "type name" -> value text
        for (String l : Files.readAllLines(merged)) {
            String[] p = l.split(" ", 4);
            // The limit of 4 keeps an array value whole. "int[] styleable Foo { 0x0101, 0x7f01 }"
            // maps "styleable Foo" to "{ 0x0101, 0x7f01 }".
            if (p.length == 4) values.put(p[1] + " " + p[2], p[3]);
        }
        Map<String, TreeMap<String, TreeMap<String, String>>> byPackage = new TreeMap<>();
        for (Map.Entry<String, Path> e : rTxt.entrySet()) {
            String pkg = e.getKey().substring(0, e.getKey().indexOf('|'));
            // Packages aapt already generated full R classes for are skipped.
            if (fullPackages.contains(pkg)) continue;
            // TreeMaps sort the types and names. AARs that share a package merge into one R class.
            TreeMap<String, TreeMap<String, String>> types = byPackage.computeIfAbsent(pkg, k -> new TreeMap<>());
            for (String l : Files.readAllLines(e.getValue())) {
                String[] p = l.split(" ", 4);
                if (p.length < 4) continue;
                String v = values.get(p[1] + " " + p[2]);
                // Names missing from the merged R.txt, such as resources in deleted directories,
                // get no field.
                if (v == null) continue;
                // The Java type is prefixed to the value so the writer below can tell arrays from
                // ints.
                types.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], (p[0].equals("int[]") ? "int[] " : "int ") + v);
            }
        }
        for (Map.Entry<String, TreeMap<String, TreeMap<String, String>>> e : byPackage.entrySet()) {
            StringBuilder sb = new StringBuilder("package ").append(e.getKey()).append(";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeMap<String, String>> t : e.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (Map.Entry<String, String> f : t.getValue().entrySet()) {
                    String v = f.getValue();
                    boolean array = v.startsWith("int[] ");
                    sb.append("    public static ").append(array ? "int[] " : "int ").append(f.getKey()).append(" = ")
                            .append(array ? "new int[]" + v.substring(6) : v.substring(4)).append(";\n");
                }
                sb.append("  }\n");
            }
            // Dots in the package name become directories under rOut.
            Path out = rOut.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.append("}\n").toString());
        }
    }
}
