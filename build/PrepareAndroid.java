/*
 * Build step run by Maven at generate-sources (java PrepareAndroid.java <project dir>).
 * It does what the Android build tools would: unpacks the AARs that maven-dependency-plugin copied to
 * target/aars, puts their classes into target/classes (test AARs into target/test-classes), links the app's
 * and the AARs' resources with Debian's aapt, writes R for the app and for each library package, and writes
 * the config that tells Robolectric where the linked resources and the manifest are.
 */

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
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
 * main runs the whole step in a fixed order. It unpacks each AAR, rewrites its res and scans it
 * for ids, then writes the ids file and runs aapt. Only after aapt are its R.txt and the
 * libraries' R.txt files read to write each library's R. Any IOException, or a non-zero aapt exit,
 * ends the step with an exception.
 */
public class PrepareAndroid {
    /**
     * writeR skips an AAR whose manifest names this package; the same name is written as
     * Robolectric's custom package.
     */
    static final String APP_PACKAGE = "org.zalvelor.solfami";
    /**
     * Passed to aapt with -I, so android: resources and attributes in the app and the AARs link
     * against the framework's table without being packaged.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Matches one whole opening attr tag whose name starts with android:, e.g. <attr
     * name="android:gravity" format="enum"/>, up to its first >; rewriteAapt2Forms strips only the
     * format from such a tag.
     */
    static final Pattern ANDROID_ATTR = Pattern.compile("<attr\\s[^>]*name=\"android:[^>]*>");
    static final Pattern ID_USE = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");

    public static void main(String[] args) throws Exception {
        // Made absolute so the paths handed to aapt and written into the config do not depend on
        // the working directory.
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        Path unpacked = target.resolve("aar-unpacked");
        // Cleared first so each AAR's directory holds only what its current archive contains,
        // since unzip adds and overwrites but never removes.
        deleteTree(unpacked);

        // resDirs keeps the order in which AARs are met, main before test and sorted by file name
        // within each; that is the order of the -S flags after the app's own res. rTxtByPackage
        // and ids are sorted, so outputs do not depend on listing order.
        List<Path> resDirs = new ArrayList<>();
        Map<String, List<Path>> rTxtByPackage = new TreeMap<>();
        TreeSet<String> ids = new TreeSet<>();
        collectIds(base.resolve("src/main/res"), ids);
        for (String scope : new String[] {"main", "test"}) {
            Path classes = target.resolve(scope.equals("main") ? "classes" : "test-classes");
            for (Path aar : list(target.resolve("aars").resolve(scope))) {
                // The test copy holds the main AARs too: those are unpacked once, for main.
                if (scope.equals("test") && Files.exists(target.resolve("aars/main").resolve(aar.getFileName()))) continue;
                // One directory per archive, named after it without .aar; e.g. lib-1.0.aar unpacks
                // into aar-unpacked/lib-1.0.
                Path dir = unpacked.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
                unzip(aar, dir);
                // Every file in libs is unpacked as a zip and classes.jar comes last, so on a
                // shared entry name the class from classes.jar is the one left behind.
                List<Path> jars = new ArrayList<>(list(dir.resolve("libs")));
                jars.add(dir.resolve("classes.jar"));
                for (Path jar : jars) {
                    if (Files.exists(jar)) unzip(jar, classes);
                }
                Path res = dir.resolve("res");
                if (Files.isDirectory(res)) {
                    // Rewritten before the ids scan and before aapt reads these files, so both see
                    // the forms aapt1 accepts.
                    rewriteAapt2Forms(res);
                    collectIds(res, ids);
                    resDirs.add(res);
                }
                Path rTxt = dir.resolve("R.txt");
                // An empty R.txt is skipped. AARs whose manifests name the same package share one
                // list, and writeR merges them into a single R.
                if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                    rTxtByPackage.computeIfAbsent(packageOf(dir.resolve("AndroidManifest.xml")), k -> new ArrayList<>()).add(rTxt);
                }
            }
        }

        // aapt1 wants every @id/x that is used before any @+id/x declared; one values file declares them all.
        Path idsDir = target.resolve("aar-ids");
        // Passed to aapt as its own -S after the AARs. With no ids found, the file still holds an
        // empty resources element.
        Files.createDirectories(idsDir.resolve("values"));
        Files.writeString(idsDir.resolve("values/ids.xml"), "<resources>\n"
                + ids.stream().map(id -> "  <item type=\"id\" name=\"" + id + "\"/>\n").collect(Collectors.joining())
                + "</resources>\n");

        Path rSources = target.resolve("generated-sources/r");
        Path symbols = target.resolve("r-txt");
        Path apk = target.resolve("resources.ap_");
        Files.createDirectories(rSources);
        Files.createDirectories(symbols);
        // -m creates the package's directories under -J, and -f overwrites earlier outputs. aapt
        // lets the first -S directory win a clash of names, so the app's res, listed first,
        // overrides the AARs; --auto-add-overlay lets later directories add resources the first
        // lacks.
        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--min-sdk-version", "21", "--target-sdk-version", "34",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-S", base.resolve("src/main/res").toString()));
        for (Path res : resDirs) {
            aapt.add("-S");
            aapt.add(res.toString());
        }
        // --output-text-symbols writes R.txt into the r-txt directory, which is read back just
        // below; -F writes the linked resources that the Robolectric config points to.
        aapt.addAll(List.of("-S", idsDir.toString(), "-A", base.resolve("src/main/assets").toString(),
                "-J", rSources.toString(), "--output-text-symbols", symbols.toString(), "-F", apk.toString()));
        // inheritIO sends aapt's output and errors to this process's console. A failed run stops
        // the step before any R or config is written.
        Process process = new ProcessBuilder(aapt).inheritIO().start();
        if (process.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> finalSymbols = new LinkedHashMap<>();
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            // Each line reads "<java type> <res type> <name> <value>"; e.g. "int id btnReset
            // 0x7f080042" gives the key "id btnReset". The limit of 4 keeps a styleable array such
            // as "int[] styleable X { 0x1, 0x2 }" whole in the last part, and shorter lines are
            // dropped.
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) finalSymbols.put(parts[1] + " " + parts[2], line);
        }
        for (Map.Entry<String, List<Path>> library : rTxtByPackage.entrySet()) {
            if (!library.getKey().equals(APP_PACKAGE)) writeR(library.getKey(), library.getValue(), finalSymbols, rSources);
        }

        // Written under test-classes, so it sits on the test classpath at
        // com/android/tools/test_config.properties, the resource path Robolectric reads.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + apk + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /** Writes a library's R with the ids aapt gave its symbols, skipping symbols that were not linked. */
    static void writeR(String pkg, List<Path> rTxts, Map<String, String> finalSymbols, Path rSources) throws IOException {
        // Types and lines are kept sorted, and identical lines coming from two R.txt files
        // collapse into one field.
        Map<String, TreeSet<String>> byType = new TreeMap<>();
        for (Path rTxt : rTxts) {
            for (String line : Files.readAllLines(rTxt)) {
                // Only the type and name are taken from the library's line; the value is always
                // aapt's, so library code and app resources use the same id. Blank or short lines
                // are skipped.
                String[] parts = line.split(" ", 4);
                if (parts.length < 3) continue;
                String linked = finalSymbols.get(parts[1] + " " + parts[2]);
                if (linked == null) continue;
                String[] l = linked.split(" ", 4);
                // l[0] is the Java type, l[1] the nested class, l[2] the field name and l[3] the
                // value. "int[] styleable X { 0x1, 0x2 }" becomes "public static final int[] X = {
                // 0x1, 0x2 };", a valid array initializer.
                byType.computeIfAbsent(l[1], k -> new TreeSet<>())
                        .add("    public static final " + l[0] + " " + l[2] + " = " + l[3] + ";\n");
            }
        }
        StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, TreeSet<String>> type : byType.entrySet()) {
            java.append("  public static final class ").append(type.getKey()).append(" {\n");
            type.getValue().forEach(java::append);
            java.append("  }\n");
        }
        java.append("}\n");
        Path file = rSources.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, java);
    }

    /** Rewrites the aapt2-only forms in the AARs' values files into what aapt1 reads. */
    static void rewriteAapt2Forms(Path res) throws IOException {
        // Only directories named values or values-<qualifier> are touched, and every file in them
        // is read as text, whatever its extension.
        for (Path dir : list(res)) {
            if (!dir.getFileName().toString().startsWith("values")) continue;
            for (Path xml : list(dir)) {
                String text = Files.readString(xml);
                // Both the self-closing <id name="x"/> and the empty <id name="x"></id> become
                // <item type="id" name="x"/>; an id tag with any other attribute is left
                // unchanged.
                String fixed = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                Matcher attr = ANDROID_ATTR.matcher(fixed);
                StringBuilder out = new StringBuilder();
                while (attr.find()) {
                    // quoteReplacement keeps any $ or backslash in the tag from being read as a
                    // group reference.
                    attr.appendReplacement(out, Matcher.quoteReplacement(attr.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
                }
                attr.appendTail(out);
                if (!out.toString().equals(text)) Files.writeString(xml, out.toString());
            }
        }
    }

    static void collectIds(Path res, TreeSet<String> ids) throws IOException {
        try (Stream<Path> files = Files.walk(res)) {
            // Paths are collected first so the walk stream is closed by the try. Every .xml under
            // res is scanned, layouts and values alike.
            for (Path xml : files.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                // Each reference adds its name whether or not it has the +, so an id used only
                // through @id/x still gets declared in the ids file.
                Matcher m = ID_USE.matcher(Files.readString(xml));
                while (m.find()) ids.add(m.group(1));
            }
        }
    }

    static String packageOf(Path manifest) throws IOException {
        // The first package="..." anywhere in the manifest text is taken; a manifest without one
        // ends the step with an exception.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing directory gives an empty list, so absent test AARs or an AAR without libs need
        // no special case. Entries are sorted for a stable order.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> files = Files.list(dir)) {
            return files.sorted().collect(Collectors.toList());
        }
    }

    static void unzip(Path zip, Path into) throws IOException {
        try (InputStream in = Files.newInputStream(zip); ZipInputStream zin = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                // Directory entries are skipped because createDirectories below makes every parent
                // that a file needs.
                if (e.isDirectory()) continue;
                Path out = into.resolve(e.getName());
                Files.createDirectories(out.getParent());
                // REPLACE_EXISTING lets a later archive overwrite a file that an earlier one put
                // at the same path.
                Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> files = Files.walk(dir)) {
            // Reverse path order puts every child before its parent, e.g. a/b/c.xml before a/b
            // before a, so each directory is empty when it is deleted.
            for (Path p : files.sorted((a, b) -> b.compareTo(a)).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
