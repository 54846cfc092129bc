// Build tool run by the JDK's source launcher: merges the classes of every AAR into one class folder
// and copies each AAR's res/ folder for Debian's aapt v1, which needs a few mechanical fixes to them, and their assets.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class UnpackAars {
    public static void main(String[] args) throws IOException {
        // Arguments are the folder of .aar files, the folder all classes merge into, and the
        // folder that gets each library's res/ copy, the shared assets and the two list files
        // Prepare reads.
        Path aars = Paths.get(args[0]), classes = Paths.get(args[1]), resOut = Paths.get(args[2]);
        Files.createDirectories(classes);
        Set<String> packages = new TreeSet<>();
        List<String> resDirs = new ArrayList<>();
        File[] files = aars.toFile().listFiles((d, n) -> n.endsWith(".aar"));
        // File-name order makes the result repeatable: mergeJar keeps the first copy of a class,
        // so on a clash the alphabetically earlier AAR wins, and res-dirs.txt lists folders in
        // this order.
        Arrays.sort(files);
        for (File aar : files) {
            // Only a trailing .aar is cut, so core-1.9.0.aar gives core-1.9.0; each AAR's res/
            // goes under its own such folder, so equal file names in two libraries don't collide.
            String name = aar.getName().replaceAll("\\.aar$", "");
            try (ZipFile zip = new ZipFile(aar)) {
                String pkg = null;
                boolean hasRes = false;
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        mergeJar(zip.getInputStream(e), classes);
                    } else if (n.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip.getInputStream(e)));
                        if (m.find()) pkg = m.group(1);
                    } else if (n.startsWith("assets/") && !e.isDirectory()) {
                        // Assets are not kept per AAR: all land under one assets folder, so for
                        // two AARs with the same asset path the later one in sorted order
                        // overwrites the earlier.
                        Path target = resOut.resolve(n);
                        Files.createDirectories(target.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                        }
                    } else if (n.startsWith("res/") && !e.isDirectory() && !dropped(n)) {
                        hasRes = true;
                        Path target = resOut.resolve(name).resolve(n);
                        Files.createDirectories(target.getParent());
                        if (n.endsWith(".xml")) {
                            Files.writeString(target, fix(n, read(zip.getInputStream(e))));
                        } else {
                            try (InputStream in = zip.getInputStream(e)) {
                                Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                            }
                        }
                    }
                }
                // An AAR whose res/ files were all dropped or absent adds neither a folder nor its
                // package, so aapt gets no -S or extra package for it.
                if (hasRes) {
                    resDirs.add(resOut.resolve(name).resolve("res").toString());
                    if (pkg != null) packages.add(pkg);
                }
            }
        }
        // An empty package set writes an empty file; an empty folder list writes a lone newline,
        // which Prepare skips as a blank line.
        Files.writeString(resOut.resolve("packages.txt"), String.join(":", packages));
        Files.writeString(resOut.resolve("res-dirs.txt"), String.join("\n", resDirs) + "\n");
    }

    /** Resource folders for API 31 and up use attributes that the API-29 framework lacks. */
    static boolean dropped(String n) {
        // The folder's qualifiers must hold -v and a number, at the end or before more qualifiers:
        // res/values-v31/ and res/values-night-v33/ are dropped, while res/values-v21/ and
        // res/values/ are kept.
        Matcher m = Pattern.compile("^res/[^/]*-v(\\d+)(-[^/]*)?/").matcher(n);
        return m.find() && Integer.parseInt(m.group(1)) >= 31;
    }

    static String fix(String n, String xml) {
        if (n.startsWith("res/values")) {
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            xml = xml.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>");
            xml = xml.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"\\s*/>", "<attr name=\"$1\"/>");
            // A dimen whose value is a whole-number percent, such as 50%, becomes an item of type
            // dimen with format fraction; 12.5% does not match and stays a dimen.
            xml = xml.replaceAll("<dimen name=\"([^\"]+)\">(\\d+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            // This runs after the two format rewrites, so an lStar declaration that had a format
            // is already in the bare form removed here.
            xml = xml.replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
        } else {
            xml = xml.replace("=\"@id/", "=\"@+id/");
        }
        return xml;
    }

    static void mergeJar(InputStream in, Path classes) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.startsWith("META-INF/MANIFEST") || n.matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
            Path target = classes.resolve(n);
            // The first copy of a path is kept and later ones skipped; without this check
            // Files.copy would throw on the existing file.
            if (Files.exists(target)) continue;
            Files.createDirectories(target.getParent());
            Files.copy(jar, target);
        }
    }

    static String read(InputStream in) throws IOException {
        try (in) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }
}
