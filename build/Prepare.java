/*
 * Runs as a single-file Java program that rebuilds the generated Android inputs only when some
 * input is newer than target/prepare.stamp. main unpacks the sorted AARs, collects each library's
 * res dir and R.txt, writes a values file that declares every library id, then runs aapt once over
 * all res dirs. The R.txt that aapt writes for the app is the one source of ids: writeR copies its
 * values into an R for each same-res package and each library package, so every R matches the
 * resource apk. The Robolectric config and the stamp are written last, after aapt has succeeded.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven (exec-maven-plugin) before compiling, since Maven puts no AAR on a class
 * path: unpacks each AAR that dependency:copy-dependencies left in target/aars (classes.jar and
 * libs/*.jar into target/classes, res/ and R.txt aside), runs Debian's aapt over src/main/res and
 * the libraries' res to make the resource apk and the R classes (the app's, the base library's and
 * each library's, all with the ids of that one aapt run), and writes Robolectric's test config.
 * Usage: java build/Prepare.java PROJECT_DIR FRAMEWORK_RES_APK
 */
public class Prepare {
    /**
     * Also written as android_custom_package in the test config, and a library entry with this
     * package is never turned into an R here.
     */
    static final String APP_PACKAGE = "com.dorravo.merchant";
    /**
     * Each package listed here gets an R holding every symbol of the app's R.txt, not just one
     * library's own names.
     */
    static final String[] SAME_RES_PACKAGES = {"com.evdavio.baselibrary"};
    /** Pre-AndroidX libraries whose classes are needed but whose res clashes with AndroidX. */
    static final String[] CLASSES_ONLY = {"viewpager-28.0.0", "support-compat-28.0.0"};

    /**
     * args[0] is the project directory, resolved against the working directory; args[1] is passed
     * unchanged to aapt as -I.
     */
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        String frameworkRes = args[1];
        Path target = base.resolve("target");
        Path aars = target.resolve("aars");
        Path classes = target.resolve("classes");
        Path unpacked = target.resolve("aar-unpacked");
        Path genSrc = target.resolve("generated-sources/r");
        Path stamp = target.resolve("prepare.stamp");
        Path res = base.resolve("src/main/res");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path assets = base.resolve("src/main/assets");

        // The tests' java.io.tmpdir, where Robolectric makes the app's folders: its path looks like a device's app data.
        Files.createDirectories(target.resolve("data/user/0"));
        // Skips the whole step when the stamp and the generated sources exist and nothing under
        // the listed inputs was modified after the stamp; the stamp is only written at the very
        // end, so a run that throws does not update it.
        if (Files.exists(stamp) && Files.exists(genSrc) && !newerThan(stamp, aars, res, manifest, assets,
                base.resolve("build/Prepare.java"))) {
            return;
        }
        // target/classes is only created, never cleared, so the jars are unpacked over whatever a
        // previous run or the compiler left there.
        Files.createDirectories(classes);
        // The unpacked AARs and the generated R sources are rebuilt from scratch, so an AAR
        // removed from target/aars leaves no stale res or R class behind.
        deleteTree(unpacked);
        deleteTree(genSrc);
        Files.createDirectories(genSrc);

        List<Path> libRes = new ArrayList<>();
        // Keyed by the package read from each AAR's manifest; a later AAR with the same package
        // replaces the earlier R.txt but keeps the first one's position.
        Map<String, Path> libSymbols = new LinkedHashMap<>();
        List<Path> aarFiles;
        try (Stream<Path> s = Files.list(aars)) {
            // Sorting keeps the order of unpacking, of the -S dirs given to aapt and of libSymbols
            // the same on every run; Files.list throws if target/aars does not exist.
            aarFiles = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aarFiles) {
            // Strips only a trailing .aar, so viewpager-28.0.0.aar becomes viewpager-28.0.0, the
            // form that CLASSES_ONLY is compared against.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = unpacked.resolve(name);
            // A null prefix extracts every file entry of the AAR except module-info.class.
            unzip(Files.readAllBytes(aar), dir, null);
            for (String jar : listJars(dir)) {
                // META-INF/ entries of the jars stay out of target/classes; when two jars hold the
                // same class path, the jar unpacked later overwrites the earlier one.
                unzip(Files.readAllBytes(dir.resolve(jar)), classes, "META-INF/");
            }
            boolean classesOnly = false;
            for (String c : CLASSES_ONLY) {
                classesOnly |= name.equals(c);
            }
            // Comes after the jars are unpacked, so a classes-only library still adds its classes
            // but neither its res nor an R class.
            if (classesOnly) {
                continue;
            }
            Path aarRes = dir.resolve("res");
            if (Files.isDirectory(aarRes)) {
                // Edits the freshly unpacked copy in place, never the AAR itself.
                fixAapt2Forms(aarRes);
                libRes.add(aarRes);
            }
            Path rTxt = dir.resolve("R.txt");
            Path aarManifest = dir.resolve("AndroidManifest.xml");
            // A library needs a non-empty R.txt and a manifest to get its own R; the package is
            // the first package="..." attribute found in the manifest text.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0 && Files.exists(aarManifest)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(aarManifest));
                if (m.find()) {
                    libSymbols.put(m.group(1), rTxt);
                }
            }
        }

        // aapt v1 wants every id that a library's res uses by @id/ declared before use.
        Path genRes = target.resolve("generated-res");
        deleteTree(genRes);
        Files.createDirectories(genRes.resolve("values"));
        // The TreeSet drops ids declared by more than one library and keeps the written file
        // sorted, so it is identical between runs with the same inputs.
        TreeSet<String> ids = new TreeSet<>();
        for (Path rTxt : libSymbols.values()) {
            for (String line : Files.readAllLines(rTxt)) {
                // Only lines shaped like "int id name value" count; "int[] styleable ..." lines
                // and other types fail the first two tests.
                String[] f = line.split(" ");
                if (f.length >= 3 && f[0].equals("int") && f[1].equals("id")) {
                    ids.add(f[2]);
                }
            }
        }
        StringBuilder idsXml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) {
            idsXml.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        }
        // This generated-res dir is added as the last -S, after the app's res and the libraries'
        // res.
        Files.writeString(genRes.resolve("values/ids.xml"), idsXml.append("</resources>\n"));

        Path symbolsDir = target.resolve("r-symbols");
        Files.createDirectories(symbolsDir);
        // -m puts the R.java under package folders inside the -J dir; --auto-add-overlay lets the
        // later -S dirs add resources that the first one lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", frameworkRes, "-S", res.toString()));
        for (Path p : libRes) {
            cmd.add("-S");
            cmd.add(p.toString());
        }
        cmd.addAll(List.of("-S", genRes.toString()));
        if (Files.isDirectory(assets)) {
            cmd.addAll(List.of("-A", assets.toString()));
        }
        // --output-text-symbols makes aapt write the R.txt read back below from the symbols dir,
        // and -F names the resource apk that the test config points Robolectric to.
        cmd.addAll(List.of("-J", genSrc.toString(), "--output-text-symbols", symbolsDir.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's messages to the build console; a non-zero exit stops the step
        // before writeR, the config or the stamp runs.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        // The app's symbols, keyed "type name", give every library R its ids.
        Map<String, String> symbols = new LinkedHashMap<>();
        List<String> appLines = Files.readAllLines(symbolsDir.resolve("R.txt"));
        for (String line : appLines) {
            // The limit of 4 keeps a styleable array value whole: "int[] styleable Foo {
            // 0x7f010001, 0x7f010002 }" gives the key "styleable Foo" and the value "{ 0x7f010001,
            // 0x7f010002 }". Each line must have four fields, or the f[3] index throws.
            String[] f = line.split(" ", 4);
            symbols.put(f[1] + " " + f[2], f[3]);
        }
        for (String pkg : SAME_RES_PACKAGES) {
            // Passing appLines gives these packages every name in the app's R.txt.
            writeR(genSrc, pkg, appLines, symbols);
        }
        for (Map.Entry<String, Path> e : libSymbols.entrySet()) {
            // Only libraries whose package differs from APP_PACKAGE get an R from writeR.
            if (!e.getKey().equals(APP_PACKAGE)) {
                writeR(genSrc, e.getKey(), Files.readAllLines(e.getValue()), symbols);
            }
        }

        // Robolectric looks this file up at this path on the test class path, and
        // target/test-classes is the test output dir that Maven puts on that path.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + manifest + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
        // An empty file; only its modification time matters, and newerThan reads it on the next
        // run.
        Files.writeString(stamp, "");
    }

    /** Writes PKG.R with the names of the given R.txt lines and the values of the app's symbols. */
    static void writeR(Path genSrc, String pkg, List<String> lines, Map<String, String> symbols) throws IOException {
        // A TreeMap orders the nested classes by resource type name, so the output is stable.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : lines) {
            String[] f = line.split(" ", 4);
            // Blank or malformed lines are skipped instead of failing.
            if (f.length < 4) {
                continue;
            }
            String value = symbols.get(f[1] + " " + f[2]);
            // Names to which the app's aapt run gave no id get no field, so a library R only holds
            // names present in the combined resource table.
            if (value == null) {
                continue;
            }
            // f[0] is the Java type and the value comes from the app: if a library's R.txt has
            // "int string title 0x7f0b0001" and the app's has "int string title 0x7f0b0005", the
            // field becomes "public static final int title = 0x7f0b0005;".
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("        public static final ").append(f[0]).append(' ').append(f[2])
                    .append(" = ").append(value).append(";\n");
        }
        StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            java.append("    public static final class ").append(t.getKey()).append(" {\n")
                    .append(t.getValue()).append("    }\n");
        }
        // A package such as com.evdavio.baselibrary is written to
        // genSrc/com/evdavio/baselibrary/R.java.
        Path file = genSrc.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        // Overwrites any R.java already at that path, including one that aapt wrote.
        Files.writeString(file, java.append("}\n"));
    }

    /** Rewrites the aapt2 forms that aapt v1 rejects in a library's values files. */
    static void fixAapt2Forms(Path res) throws IOException {
        List<Path> values;
        try (Stream<Path> s = Files.walk(res)) {
            // Only .xml files whose parent dir name starts with values, such as values or
            // values-v21, are touched; layouts and drawables are not.
            values = s.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString()
                    .startsWith("values")).collect(Collectors.toList());
        }
        for (Path p : values) {
            String xml = Files.readString(p);
            // Three rewrites: <id name="x"/> becomes <item type="id" name="x"/>, and a format
            // attribute is dropped from an attr whose name starts with android:, whether format
            // comes after or before the name, e.g. <attr name="android:textColor" format="color"/>
            // becomes <attr name="android:textColor"/>.
            String fixed = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                    .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                    .replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1");
            // Files that have none of these forms keep their bytes and their modification time.
            if (!fixed.equals(xml)) {
                Files.writeString(p, fixed);
            }
        }
    }

    /**
     * Returns paths relative to the AAR dir: classes.jar first if present, then the libs/ jars in
     * the order Files.list yields them, which is not sorted.
     */
    static List<String> listJars(Path dir) throws IOException {
        List<String> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) {
            jars.add("classes.jar");
        }
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (Stream<Path> s = Files.list(libs)) {
                s.filter(p -> p.toString().endsWith(".jar")).forEach(p -> jars.add("libs/" + p.getFileName()));
            }
        }
        return jars;
    }

    /**
     * Entries are read in stream order; when skipPrefix is not null, entries whose name begins
     * with it are dropped.
     */
    static void unzip(byte[] zip, Path to, String skipPrefix) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new java.io.ByteArrayInputStream(zip))) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                String n = e.getName();
                // Directory entries are skipped because each file's parent folders are created on
                // demand below; module-info.class is dropped at any depth.
                if (e.isDirectory() || (skipPrefix != null && n.startsWith(skipPrefix)) || n.endsWith("module-info.class")) {
                    continue;
                }
                Path out = to.resolve(n).normalize();
                // An entry whose normalized path lands outside the target dir, such as one named
                // ../x, is skipped.
                if (!out.startsWith(to.normalize())) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                // readAll stops at the end of the current entry, since ZipInputStream reports end
                // of stream there; Files.write replaces any existing file.
                Files.write(out, readAll(in));
            }
        }
    }

    /**
     * Returns every remaining byte of the stream; for a ZipInputStream that is the rest of the
     * current entry.
     */
    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /**
     * Walks each existing input, the path itself and everything under it, and returns true at the
     * first modification time strictly later than the stamp's: with the stamp at 1000 ms, a file
     * at 1500 ms gives true and one at 1000 ms does not. A time that cannot be read counts as
     * newer, which forces a rebuild; missing inputs are ignored.
     */
    static boolean newerThan(Path stamp, Path... inputs) throws IOException {
        long t = Files.getLastModifiedTime(stamp).toMillis();
        for (Path in : inputs) {
            if (!Files.exists(in)) {
                continue;
            }
            try (Stream<Path> s = Files.walk(in)) {
                if (s.anyMatch(p -> {
                    try {
                        return Files.getLastModifiedTime(p).toMillis() > t;
                    } catch (IOException ex) {
                        return true;
                    }
                })) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Does nothing if the path is missing.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) {
            return;
        }
        try (Stream<Path> s = Files.walk(p)) {
            // Deepest paths go first, so a/b/c.xml (3 names) is deleted before a/b (2) and a (1),
            // and every directory is empty by the time Files.delete reaches it.
            for (Path q : s.sorted((a, b) -> b.getNameCount() - a.getNameCount()).collect(Collectors.toList())) {
                Files.delete(q);
            }
        }
    }
}
