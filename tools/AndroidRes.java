/*
 * Android resource steps for a Maven build without the Android Gradle plugin.
 * Run as a single-file Java program (JDK 11+):  java tools/AndroidRes.java <mode> key=value ...
 *
 *  libs  aars=DIR out=DIR classes=DIR [testAars=DIR testClasses=DIR] androidAll=JAR framework=APK
 *        - DIR/*.aar are the AARs copied by maven-dependency-plugin:copy-dependencies (its unpack goals
 *          fail on .aar: "No such archiver: 'aar'"); they are unzipped to out/aar/<name>/
 *        - copies classes.jar + libs/*.jar of every AAR into classes=DIR (so it becomes a plain jar)
 *        - expands <macro> resources (aapt2 10 predates them), then "aapt2 compile" each AAR's res/
 *          into out/flat/<artifact>.zip; writes out/packages.txt (AAR manifest packages) and
 *          out/flats.txt (link order)
 *        - builds out/android-sup.apk: the public framework symbols of the android-all SDK that the
 *          API 29 framework-res.apk lacks (android:attr/lStar, android:color/system_*, ...), with
 *          their real ids, so "aapt2 link -I framework-res.apk -I android-sup.apk" resolves them.
 *  app   libs=DIR manifest=FILE res=DIR[,DIR] [assets=DIR] out=DIR java=DIR framework=APK
 *        minSdk=N targetSdk=N
 *        - "aapt2 compile" the app's res, then one "aapt2 link" of app + all AAR resources into
 *          out/resources.ap_ with R.java for the manifest package and every AAR package.
 */
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidRes {
    /**
     * The aapt2 executable comes from the "aapt2" system property and defaults to "aapt2", which
     * the process builder looks up on PATH. Every run call and the version probe use it.
     */
    static String aapt2 = System.getProperty("aapt2", "aapt2");

    public static void main(String[] a) throws Exception {
        if (a.length == 0) throw new IllegalArgumentException("mode? libs|app");
        Map<String, String> o = new HashMap<>();
        for (int i = 1; i < a.length; i++) {
            int e = a[i].indexOf('=');
            o.put(a[i].substring(0, e), a[i].substring(e + 1));
        }
        checkAapt2();
        long t0 = System.currentTimeMillis();
        switch (a[0]) {
            case "libs" -> libs(o);
            case "app" -> app(o);
            default -> throw new IllegalArgumentException(a[0]);
        }
        System.out.println("[AndroidRes] " + a[0] + " done in " + (System.currentTimeMillis() - t0) + " ms");
    }

    /**
     * A missing key and an empty value such as "out=" both raise IllegalArgumentException naming
     * the key.
     */
    static String req(Map<String, String> o, String k) {
        String v = o.get(k);
        if (v == null || v.isEmpty()) throw new IllegalArgumentException("missing " + k + "=");
        return v;
    }

    /**
     * Runs "aapt2 version" and drains its merged output so the child cannot block on a full pipe.
     * Only a failure to start the process or to wait on it becomes the install hint.
     */
    static void checkAapt2() {
        try {
            Process p = new ProcessBuilder(aapt2, "version").redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            p.waitFor();
        } catch (Exception e) {
            throw new IllegalStateException("aapt2 not found: apt-get install aapt android-framework-res", e);
        }
    }

    // ---------------------------------------------------------------- libs
    static void libs(Map<String, String> o) throws Exception {
        Path aars = Paths.get(req(o, "aars")), out = Paths.get(req(o, "out"));
        Path fw = Paths.get(req(o, "framework"));
        // The framework APK is checked before out is deleted, so a missing APK leaves the previous
        // output in place.
        if (!Files.isRegularFile(fw)) throw new IllegalStateException(fw + " missing: apt-get install android-framework-res");
        // Wiping out means stale unzipped AARs, flats and lists from an earlier run cannot leak
        // into packages.txt or flats.txt.
        deleteTree(out);
        Files.createDirectories(out.resolve("flat"));
        // AAR directories come back sorted by file name, and that order drives the class merge,
        // macro collection and the resource link order.
        List<Path> libs = unzipAars(aars, out.resolve("aar"));
        // 1. classes
        int n = unpackClasses(libs, Paths.get(req(o, "classes")));
        // Test AARs are unpacked into their own test-aar tree and class directory only for
        // classes. Packages, macros and resources below come from the main AARs alone.
        if (o.containsKey("testAars"))
            n += unpackClasses(unzipAars(Paths.get(o.get("testAars")), out.resolve("test-aar")), Paths.get(req(o, "testClasses")));
        // 2. packages of every AAR (R classes are generated for each of them at app link time)
        TreeSet<String> pkgs = new TreeSet<>();
        // The package attribute is read with a regex on the raw manifest text. Manifests without
        // one are skipped, and the TreeSet removes duplicates and sorts, so packages.txt is
        // stable.
        for (Path l : libs) {
            Path m = l.resolve("AndroidManifest.xml");
            if (!Files.exists(m)) continue;
            Matcher mm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(m));
            if (mm.find()) pkgs.add(mm.group(1));
        }
        Files.write(out.resolve("packages.txt"), pkgs);
        // 3. macros: collect from all AARs, then expand while copying
        Map<String, String> macros = new HashMap<>();
        // Matches one macro definition lazily up to its first closing tag, plus trailing
        // whitespace. Group 1 is the name and group 2 the raw body, which may contain markup.
        Pattern mp = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
        // All macros are collected from values* directories before any expansion, so a use in one
        // AAR can resolve a macro defined in another. A name defined twice keeps the last file
        // visited.
        for (Path l : libs) forEachXml(l.resolve("res"), p -> {
            if (!p.getParent().getFileName().toString().startsWith("values")) return;
            Matcher m = mp.matcher(Files.readString(p));
            while (m.find()) macros.put(m.group(1), m.group(2));
        });
        // Matches uses such as "@macro/title_text". The name stops at the first character that is
        // not a letter, digit, underscore or dot.
        Pattern use = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        // At least two threads even on one CPU. Only the aapt2 compiles run in the pool; copying
        // and macro expansion stay on this thread.
        ExecutorService ex = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
        List<Future<?>> jobs = new ArrayList<>();
        List<String> flats = new ArrayList<>();
        for (Path l : libs) {
            Path res = l.resolve("res");
            // An AAR without res/, or with only empty directories, gets no flat zip and no
            // flats.txt entry.
            if (!Files.isDirectory(res) || isEmptyTree(res)) continue;
            String name = l.getFileName().toString();
            // Macros are expanded in this copy under out/res/<name>; the unzipped AAR files stay
            // unchanged.
            Path prep = out.resolve("res").resolve(name);
            copyTree(res, prep);
            // Each copied XML loses its macro definitions, and every use is replaced by the body;
            // for example, with macro m = "@string/x", "@macro/m" becomes "@string/x". An
            // undefined name aborts the step. quoteReplacement keeps '$' and '\' in bodies
            // literal. Files are rewritten only if the text changed.
            if (!macros.isEmpty()) forEachXml(prep, p -> {
                String s = Files.readString(p);
                String t = mp.matcher(s).replaceAll("");
                t = use.matcher(t).replaceAll(mr -> {
                    String v = macros.get(mr.group(1));
                    if (v == null) throw new IllegalStateException("unknown macro " + mr.group() + " in " + p);
                    return Matcher.quoteReplacement(v);
                });
                if (!t.equals(s)) Files.writeString(p, t);
            });
            Path flat = out.resolve("flat").resolve(name + ".zip");
            // Paths are added in AAR order at submit time, not in compile completion order, so
            // flats.txt is deterministic.
            flats.add(flat.toString());
            jobs.add(ex.submit(() -> { run(aapt2, "compile", "--dir", prep.toString(), "-o", flat.toString()); return null; }));
        }
        // get rethrows the first failed compile, wrapped in ExecutionException, before flats.txt
        // or the supplement is written.
        for (Future<?> f : jobs) f.get();
        ex.shutdown();
        // link order = overlay order: later wins. Sorted by name; only attr/declare-styleable
        // definitions are duplicated across these AARs, and styleables merge.
        Files.write(out.resolve("flats.txt"), flats);
        // 4. framework supplement
        frameworkSupplement(Paths.get(req(o, "androidAll")), fw, out);
        System.out.println("[AndroidRes] " + libs.size() + " AARs, " + n + " class files, " + flats.size()
                + " resource sets, " + macros.size() + " macros expanded, " + pkgs.size() + " packages");
    }

    /** DIR/*.aar (from maven-dependency-plugin:copy-dependencies) -> to/<name>/ ; returns the dirs, sorted. */
    static List<Path> unzipAars(Path dir, Path to) throws IOException {
        List<Path> res = new ArrayList<>();
        // A missing source directory yields an empty list instead of an error.
        if (!Files.isDirectory(dir)) return res;
        List<Path> aars;
        try (Stream<Path> s = Files.list(dir)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        for (Path aar : aars) {
            // The ".aar" suffix is stripped, so "core-1.0.aar" becomes "core-1.0". That name is
            // used for out/res/<name> and out/flat/<name>.zip.
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path d = to.resolve(name);
            try (ZipInputStream z = new ZipInputStream(Files.newInputStream(aar))) {
                for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                    String nm = e.getName();
                    // Only classes.jar, libs/, res/, the manifest and R.txt are extracted; all
                    // other entries and directory entries are skipped.
                    if (e.isDirectory() || !(nm.equals("classes.jar") || nm.startsWith("libs/") || nm.startsWith("res/")
                            || nm.equals("AndroidManifest.xml") || nm.equals("R.txt"))) continue;
                    // Normalising and requiring the target to stay under d drops entries such as
                    // "res/../../x" that would land outside the AAR directory.
                    Path t = d.resolve(nm).normalize();
                    if (!t.startsWith(d)) continue;
                    Files.createDirectories(t.getParent());
                    Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
                }
            }
            // Created even when nothing was extracted, so every AAR still gets a directory in the
            // returned list.
            Files.createDirectories(d);
            res.add(d);
        }
        return res;
    }

    static int unpackClasses(List<Path> libs, Path classes) throws IOException {
        Files.createDirectories(classes);
        int n = 0;
        for (Path l : libs) {
            List<Path> jars = new ArrayList<>();
            if (Files.exists(l.resolve("classes.jar"))) jars.add(l.resolve("classes.jar"));
            if (Files.isDirectory(l.resolve("libs")))
                try (Stream<Path> s = Files.list(l.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
                }
            for (Path j : jars)
                try (ZipInputStream z = new ZipInputStream(Files.newInputStream(j))) {
                    for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                        String nm = e.getName();
                        // Jar manifests, module descriptors and signature files are skipped, since
                        // the merged directory combines many jars.
                        if (e.isDirectory() || nm.equals("META-INF/MANIFEST.MF") || nm.endsWith("module-info.class")
                                || nm.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
                        Path t = classes.resolve(nm).normalize();
                        if (!t.startsWith(classes)) continue;
                        Files.createDirectories(t.getParent());
                        Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
                        if (nm.endsWith(".class")) n++;
                    }
                }
        }
        return n;
    }

    /** Public symbols of android.R in the android-all jar that framework-res.apk does not define. */
    static void frameworkSupplement(Path androidAll, Path fw, Path out) throws Exception {
        // public names in framework-res.apk
        String dump = run(aapt2, "dump", "resources", fw.toString());
        Set<String> have = new HashSet<>();
        Matcher m = Pattern.compile("resource 0x01[0-9a-f]{6} ([a-z]+)/(\\S+)").matcher(dump);
        while (m.find()) have.add(m.group(1) + "/" + m.group(2));
        // One values file is built with a placeholder definition plus a public declaration for
        // each missing symbol.
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated by AndroidRes.java from android.R in "
                + androidAll.getFileName() + " -->\n<resources>\n");
        int count = 0;
        // A null parent keeps the android-all classes apart from this program's class path.
        // Classes are loaded without initialisation, and only their static int fields are read.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String type : List.of("attr", "color", "dimen", "string", "bool", "integer", "id", "drawable", "array")) {
                Class<?> c;
                // A type with no android.R inner class in the jar is skipped.
                try { c = Class.forName("android.R$" + type, false, cl); } catch (ClassNotFoundException e) { continue; }
                // staged symbols (e.g. attr/adServiceTypes = 0x01b70001) live under another type id: skip them
                Map<Integer, Integer> typeIds = new HashMap<>();
                // The type byte of an id is bits 16 to 23; for example, (0x0101000e >> 16) & 0xff
                // is 0x01. The most frequent byte per class is taken as that type's main range,
                // and ids outside it are dropped.
                for (Field f : c.getDeclaredFields())
                    if (Modifier.isStatic(f.getModifiers()) && f.getType() == int.class) typeIds.merge((f.getInt(null) >> 16) & 0xff, 1, Integer::sum);
                // A class with no int fields gives -1, which no masked byte (0 to 255) equals, so
                // nothing is emitted for it.
                int mainType = typeIds.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(-1);
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
                    String name = f.getName();
                    // Symbols that framework-res.apk already defines are skipped, so the
                    // supplement adds only missing ones.
                    if (have.contains(type + "/" + name)) continue;
                    int id = f.getInt(null);
                    if (((id >> 16) & 0xff) != mainType) continue;
                    // Each missing symbol gets a placeholder value of its type. lStar is declared
                    // with format float; every other attr has no format.
                    String def = switch (type) {
                        case "attr" -> name.equals("lStar") ? "<attr name=\"lStar\" format=\"float\"/>" : "<attr name=\"" + name + "\"/>";
                        case "color" -> "<color name=\"" + name + "\">#ff000000</color>";
                        case "dimen" -> "<dimen name=\"" + name + "\">0dp</dimen>";
                        case "string" -> "<string name=\"" + name + "\"></string>";
                        case "bool" -> "<bool name=\"" + name + "\">false</bool>";
                        case "integer" -> "<integer name=\"" + name + "\">0</integer>";
                        case "id" -> "<item type=\"id\" name=\"" + name + "\"/>";
                        case "drawable" -> "<drawable name=\"" + name + "\">#00000000</drawable>";
                        case "array" -> "<array name=\"" + name + "\"/>";
                        default -> throw new IllegalStateException(type);
                    };
                    // The public tag pins the symbol to its real android.R id, printed as eight
                    // hex digits such as 0x0101000e.
                    x.append("  ").append(def).append(String.format("\n  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id));
                    count++;
                }
            }
        }
        x.append("</resources>\n");
        Path dir = out.resolve("android-sup");
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/public.xml"), x);
        // The manifest declares package "android", so the linked table carries framework-package
        // symbols.
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        run(aapt2, "compile", "--dir", dir.resolve("res").toString(), "-o", dir.resolve("sup.zip").toString());
        // -x links with package id 0x01, matching the ids in public.xml. The result is the second
        // -I that app passes.
        run(aapt2, "link", "-x", "-o", out.resolve("android-sup.apk").toString(),
                "--manifest", dir.resolve("AndroidManifest.xml").toString(), dir.resolve("sup.zip").toString());
        System.out.println("[AndroidRes] android-sup.apk: " + count + " public framework symbols missing from " + fw.getFileName());
    }

    // ---------------------------------------------------------------- app
    static void app(Map<String, String> o) throws Exception {
        // Needs a prior libs run, because it reads android-sup.apk, packages.txt and flats.txt
        // from libs=DIR. Wiping the java directory removes R files of packages that are no longer
        // linked.
        Path libs = Paths.get(req(o, "libs")), out = Paths.get(req(o, "out")), java = Paths.get(req(o, "java"));
        Path manifest = Paths.get(req(o, "manifest"));
        deleteTree(java);
        Files.createDirectories(out);
        Files.createDirectories(java);
        // With --auto-add-overlay, resources that exist only in an overlay are added instead of
        // rejected. Every -R file is an overlay, so later ones override earlier ones.
        List<String> cmd = new ArrayList<>(List.of(aapt2, "link",
                "-o", out.resolve("resources.ap_").toString(),
                "--manifest", manifest.toString(),
                "-I", req(o, "framework"),
                "-I", libs.resolve("android-sup.apk").toString(),
                "--min-sdk-version", req(o, "minSdk"),
                "--target-sdk-version", req(o, "targetSdk"),
                "--auto-add-overlay",
                "--java", java.toString(),
                "--output-text-symbols", out.resolve("R.txt").toString()));
        List<String> pkgs = Files.readAllLines(libs.resolve("packages.txt"));
        // The colon-joined AAR packages make aapt2 write an R class for each of them in addition
        // to the manifest package.
        if (!pkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", pkgs)); }
        // Assets are passed only when the option names an existing directory.
        if (o.containsKey("assets") && Files.isDirectory(Paths.get(o.get("assets")))) { cmd.add("-A"); cmd.add(o.get("assets")); }
        // Library flats go first, in flats.txt order, so the app res added below overrides them.
        for (String f : Files.readAllLines(libs.resolve("flats.txt"))) { cmd.add("-R"); cmd.add(f); }
        int i = 0;
        // Each existing directory in the comma list compiles to its own zip, numbered among
        // existing ones. For example, res=a,missing,b gives app-res-0 from a and app-res-1 from b.
        // Missing directories are skipped without error, and any old zip is deleted first.
        for (String r : req(o, "res").split(",")) {
            Path res = Paths.get(r);
            if (!Files.isDirectory(res)) continue;
            Path flat = out.resolve("app-res-" + (i++) + ".zip");
            Files.deleteIfExists(flat);
            run(aapt2, "compile", "--dir", res.toString(), "-o", flat.toString());
            cmd.add("-R"); cmd.add(flat.toString());   // app last: it overrides the libraries
        }
        // Output from a successful link, such as warnings, is printed.
        String log = run(cmd.toArray(new String[0]));
        if (!log.isBlank()) System.out.println(log.strip());
        // aapt2 writes a javadoc block per field (109 MB for ~70 packages): drop them, javac is 3x faster
        Pattern doc = Pattern.compile("/\\*\\*.*?\\*/\\s*", Pattern.DOTALL);
        try (Stream<Path> s = Files.walk(java)) {
            for (Path r : s.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList()))
                Files.writeString(r, doc.matcher(Files.readString(r)).replaceAll(""));
        }
        // The count is the extra AAR packages plus one for the manifest package.
        System.out.println("[AndroidRes] linked " + out.resolve("resources.ap_") + " with R for " + (pkgs.size() + 1) + " packages");
    }

    // ---------------------------------------------------------------- util
    static String run(String... cmd) throws IOException, InterruptedException {
        // stderr is merged into stdout and read fully before waitFor, so a chatty process cannot
        // stall on a full pipe. A non-zero exit throws with the command (cut to 600 characters)
        // and the whole output; otherwise the output is returned.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String s = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            String c = String.join(" ", cmd);
            throw new IllegalStateException("failed: " + (c.length() > 600 ? c.substring(0, 600) + " ..." : c) + "\n" + s);
        }
        return s;
    }

    /**
     * Lets callbacks throw IOException, which java.util.function.Consumer does not allow.
     */
    interface IOConsumer { void accept(Path p) throws IOException; }

    /**
     * Paths are collected before any callback runs, so callbacks can rewrite files without the
     * walk stream being open. A missing directory is a no-op, and files are matched only by the
     * ".xml" suffix.
     */
    static void forEachXml(Path dir, IOConsumer c) throws IOException {
        if (!Files.isDirectory(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) c.accept(p);
        }
    }

    /**
     * Immediate child directories sorted by name; an empty list when d is not a directory.
     */
    static List<Path> subdirs(Path d) throws IOException {
        if (!Files.isDirectory(d)) return List.of();
        try (Stream<Path> s = Files.list(d)) { return s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
    }

    /**
     * True when the tree holds no regular file at all, such as a tree of empty directories.
     */
    static boolean isEmptyTree(Path d) throws IOException {
        try (Stream<Path> s = Files.walk(d)) { return s.noneMatch(Files::isRegularFile); }
    }

    /**
     * The walk visits each directory before its contents, so target directories exist before files
     * are copied into them. Resolving the relative path as a string also works when from and to
     * belong to different file system providers.
     */
    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.collect(Collectors.toList())) {
                Path t = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(t);
                else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Files are deleted as they are visited, and each directory after its contents, so every
     * directory is empty when removed. A missing root is a no-op.
     */
    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        Files.walkFileTree(d, new SimpleFileVisitor<>() {
            public FileVisitResult visitFile(Path f, BasicFileAttributes a) throws IOException { Files.delete(f); return FileVisitResult.CONTINUE; }
            public FileVisitResult postVisitDirectory(Path f, IOException e) throws IOException { Files.delete(f); return FileVisitResult.CONTINUE; }
        });
    }
}
