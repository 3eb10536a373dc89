// Build helper run by Maven through the JDK's single-file source launcher (java AndroidBuild.java MODE ...).
//   classes <aarDir> <outDir>                      unpack classes.jar and libs/*.jar of every AAR into outDir
//   aapt <aarDir> <workDir> <manifest> <genDir> <apOut> <res|assets>...   run Debian's aapt over the app's and the AARs' resources
//   select <listFile> <outDir> <prefix=root>...    copy the sources that the list takes (lines "+ prefix" / "- prefix", the last match wins) into outDir, laid out by package
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Each mode is a static method picked by the first argument, and every path comes from the command
 * line; the modes share only the small file helpers at the bottom.
 */
public class AndroidBuild {
    public static void main(String[] a) throws Exception {
        // An unknown mode stops the build with an exception; an empty argument list fails already
        // on a[0].
        switch (a[0]) {
            case "classes": classes(Paths.get(a[1]), Paths.get(a[2])); break;
            case "aapt": aapt(a); break;
            case "select": select(a); break;
            default: throw new IllegalArgumentException(a[0]);
        }
    }

    /**
     * Returns the .aar files directly inside dir in name order, so every pass meets the archives
     * in the same order; a missing directory gives an empty list rather than an error.
     */
    static List<Path> aars(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return Collections.emptyList();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    /**
     * Flattens the class files of all AARs into one tree; later entries replace earlier ones, so
     * when two archives carry the same class the archive sorting last wins.
     */
    static void classes(Path aarDir, Path out) throws IOException {
        for (Path aar : aars(aarDir)) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        // The nested jar is read as a stream straight out of the outer archive,
                        // with no temporary file.
                        unjar(new ZipInputStream(zip.getInputStream(e)), out);
                    }
                }
            }
        }
    }

    /**
     * Files.copy reads a ZipInputStream only to the end of the current entry, so each copy takes
     * exactly one file and the loop goes on with the next.
     */
    static void unjar(ZipInputStream in, Path out) throws IOException {
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            // Directory entries are skipped because createDirectories builds parents as needed;
            // every jar has its manifest at the same path, so keeping them would only let the last
            // overwrite the rest.
            if (e.isDirectory() || e.getName().startsWith("META-INF/MANIFEST")) continue;
            Path p = out.resolve(e.getName());
            Files.createDirectories(p.getParent());
            Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Arguments: 1 AAR dir, 2 work dir, 3 manifest, 4 dir for the R sources, 5 the .ap_ to build,
     * and from 6 on resource or assets dirs; aapt runs once over all of them.
     */
    static void aapt(String[] a) throws Exception {
        Path aarDir = Paths.get(a[1]), work = Paths.get(a[2]);
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", a[3], "-I", "/usr/share/android-framework-res/framework-res.apk"));
        List<String> libRes = new ArrayList<>();
        // A TreeSet keeps the packages sorted and free of duplicates, so the --extra-packages
        // value is the same from run to run.
        Set<String> packages = new TreeSet<>(Arrays.asList("com.solriro.zennelia", "com.solriro.zennelia.pay",
                "com.printer.module", "com.instabug.all", "com.solriro.common", "com.zennelia.socialshare", "com.solriro.zennelia1"));
        for (Path aar : aars(aarDir)) {
            // Each AAR is unpacked into its own work subdirectory named after the file, e.g.
            // foo-1.0.aar into work/foo-1.0.
            Path dir = work.resolve(aar.getFileName().toString().replace(".aar", ""));
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory() || !(n.startsWith("res/") || n.equals("AndroidManifest.xml"))) continue;
                    Path p = dir.resolve(n);
                    Files.createDirectories(p.getParent());
                    try (InputStream in = zip.getInputStream(e)) { Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING); }
                }
            }
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                // The library's package is the first package="..." attribute in the manifest text
                // read as UTF-8; a manifest without one adds nothing.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(Files.readAllBytes(manifest), "UTF-8"));
                if (m.find()) packages.add(m.group(1));
            }
            // androidx builds (flexbox's androidx.core) repeat the support library's attrs in other formats: their
            // classes are used, their resources left out
            boolean androidx = dir.getFileName().toString().startsWith("androidx.");
            if (!androidx && Files.isDirectory(dir.resolve("res"))) libRes.add(dir.resolve("res").toString());
        }
        List<Path> otherAssets = new ArrayList<>();
        // Arguments that are not existing directories are skipped; a path ending in "assets"
        // becomes -A and any other -S, in the order given, and the libraries' res dirs follow
        // after the loop.
        for (int i = 6; i < a.length; i++) {
            if (!Files.isDirectory(Paths.get(a[i]))) continue;
            if (a[i].endsWith("assets")) {
                // aapt refuses file names that are not ASCII: those assets are added to the .ap_ afterwards
                Path assets = work.resolve("assets");
                // The staged copy is rebuilt from nothing on each run, so assets deleted from the
                // source vanish from the package too.
                deleteTree(assets);
                try (Stream<Path> s = Files.walk(Paths.get(a[i]))) {
                    for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                        Path rel = Paths.get(a[i]).relativize(f);
                        // The pattern matches only if every character of the relative path is
                        // ASCII; a path with any other character goes to otherAssets instead of
                        // the staged tree.
                        if (!rel.toString().matches("\\p{ASCII}*")) { otherAssets.add(f); continue; }
                        Files.createDirectories(assets.resolve(rel).getParent());
                        Files.copy(f, assets.resolve(rel));
                    }
                }
                cmd.add("-A");
                cmd.add(assets.toString());
            } else {
                cmd.add("-S");
                cmd.add(a[i]);
            }
        }
        for (String r : libRes) { cmd.add("-S"); cmd.add(r); }
        // aapt writes into an emptied directory, and sync then copies only changed files into the
        // real gen dir, so unchanged R classes keep their time stamps.
        Path fresh = work.resolve("r");
        deleteTree(fresh);
        Files.createDirectories(fresh);
        // Package names are joined with ':', e.g. a.b:c.d; -F names the archive to build.
        cmd.addAll(Arrays.asList("--extra-packages", String.join(":", packages), "-J", fresh.toString(), "-F", a[5]));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // aapt's output goes to this process's console; a non-zero exit aborts with the whole
        // command line in the message.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + cmd);
        sync(fresh, Paths.get(a[4]));
        // Names are taken relative to the last argument, so when any non-ASCII asset exists the
        // assets directory must be passed last.
        if (!otherAssets.isEmpty()) addAssets(Paths.get(a[5]), Paths.get(a[a.length - 1]), otherAssets);
    }

    /**
     * Writes every old entry plus the extra files under assets/ into ap.tmp, then moves it over
     * the original; entries are copied by content, so deflated ones are compressed again.
     */
    static void addAssets(Path ap, Path assetsDir, List<Path> files) throws IOException {
        Path tmp = Paths.get(ap + ".tmp");
        try (ZipFile in = new ZipFile(ap.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(in.entries())) {
                ZipEntry copy = new ZipEntry(e.getName());
                // ZipOutputStream needs the size and CRC of a STORED entry before it is written,
                // so both are carried over; other entries get the default DEFLATED.
                if (e.getMethod() == ZipEntry.STORED) {
                    copy.setMethod(ZipEntry.STORED);
                    copy.setSize(e.getSize());
                    copy.setCrc(e.getCrc());
                }
                out.putNextEntry(copy);
                try (InputStream is = in.getInputStream(e)) { copyStream(is, out); }
            }
            for (Path f : files) {
                // Separators become '/', as zip entry names need, e.g. fonts\a.ttf turns into
                // assets/fonts/a.ttf.
                out.putNextEntry(new ZipEntry("assets/" + assetsDir.relativize(f).toString().replace('\\', '/')));
                Files.copy(f, out);
            }
        }
        // The move runs only after the try block has closed both archives, so a failure midway
        // leaves the original .ap_ untouched.
        Files.move(tmp, ap, StandardCopyOption.REPLACE_EXISTING);
    }

    static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
    }

    /**
     * Arguments: 1 list file, 2 output dir, and from 3 on prefix=root pairs, e.g.
     * src/=app/src/main/java.
     */
    static void select(String[] a) throws IOException {
        List<String[]> rules = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(a[1]))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            // The first character is the sign and the trimmed rest the path prefix, e.g. "-
            // src/a/old" gives {"-", "src/a/old"}; any sign but + means leave out.
            rules.add(new String[]{line.substring(0, 1), line.substring(1).trim()});
        }
        Path out = Paths.get(a[2]);
        Set<Path> wanted = new HashSet<>();
        for (int i = 3; i < a.length; i++) {
            // The prefix is everything before the first '='; an argument without '=' makes indexOf
            // return -1 and substring throw.
            String prefix = a[i].substring(0, a[i].indexOf('='));
            Path root = Paths.get(a[i].substring(prefix.length() + 1));
            if (!Files.isDirectory(root)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(root)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
            for (Path f : files) {
                // Rules match the prefix joined to the path under root, e.g. prefix src/ and
                // root/a/B.java give src/a/B.java; only .java and .kt files count.
                String rel = prefix + root.relativize(f).toString().replace('\\', '/');
                if (!(rel.endsWith(".java") || rel.endsWith(".kt"))) continue;
                boolean take = false;
                // Every rule is checked and the last matching one decides; a file no rule matches
                // stays out. With "+ src/" then "- src/a/", src/a/B.java is left out and
                // src/c/D.java taken.
                for (String[] r : rules) if (rel.startsWith(r[1])) take = r[0].equals("+");
                if (!take) continue;
                // written by package (src/a/B.java -> a/B.java, stubs/lib/a/B.java -> a/B.java), as kotlinc looks Java up
                String byPackage = rel.substring(prefix.length());
                // Under stubs/ the first directory names a library and is dropped as well.
                if (prefix.equals("stubs/")) byPackage = byPackage.substring(byPackage.indexOf('/') + 1);
                Path p = out.resolve(byPackage);
                // Recorded even when the file is unchanged, so the cleanup below keeps it.
                wanted.add(p);
                // unchanged files keep their time stamp, so that the compilers see what is stale
                if (Files.exists(p) && Arrays.equals(Files.readAllBytes(p), Files.readAllBytes(f))) continue;
                Files.createDirectories(p.getParent());
                Files.copy(f, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // Any file in the output that this run did not select, e.g. one whose source was deleted
        // or is now excluded, is removed; empty directories stay.
        if (Files.isDirectory(out)) try (Stream<Path> s = Files.walk(out)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) if (!wanted.contains(p)) Files.delete(p);
        }
    }

    /** Makes dir hold what fresh holds, rewriting only the files that differ. */
    static void sync(Path fresh, Path dir) throws IOException {
        Set<Path> wanted = new HashSet<>();
        try (Stream<Path> s = Files.walk(fresh)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path p = dir.resolve(fresh.relativize(f).toString());
                wanted.add(p);
                if (Files.exists(p) && Arrays.equals(Files.readAllBytes(p), Files.readAllBytes(f))) continue;
                Files.createDirectories(p.getParent());
                Files.copy(f, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // Files that fresh no longer holds are deleted, e.g. an R.java for a package dropped from
        // --extra-packages.
        if (Files.isDirectory(dir)) try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) if (!wanted.contains(p)) Files.delete(p);
        }
    }

    /**
     * Walk order in reverse puts each child before its parent, so every directory is empty when it
     * is deleted; a missing dir is left alone.
     */
    static void deleteTree(Path dir) throws IOException {
        if (Files.exists(dir)) try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
