// Build tool run by the JDK's source launcher before the compile:
// 1. copies the first commit's sources, less those on not-yet-built.txt, and stubs/java into one source folder;
// 2. runs Debian's aapt v1 on the app's resources and the libraries' res/ folders: R classes and the resource APK;
// 3. writes BuildConfig and the test_config.properties through which Robolectric finds the resource APK.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class Prepare {
    public static void main(String[] args) throws Exception {
        // Arguments are the project root, the build output folder and the folder UnpackAars wrote;
        // root is normalized so the relative paths selectSources checks against the exclusion list
        // have no dot segments.
        Path root = Paths.get(args[0]).toAbsolutePath().normalize(), target = Paths.get(args[1]).toAbsolutePath();
        Path libRes = Paths.get(args[2]).toAbsolutePath();
        Path sources = target.resolve("selected-src"), gen = target.resolve("generated-sources/r");
        selectSources(root, sources);
        Path manifest = root.resolve("src/main/AndroidManifest.xml");
        // With no manifest in src/main, a minimal one carrying only the app package is written,
        // which gives aapt the package for the main R class.
        if (!Files.exists(manifest)) {
            manifest = target.resolve("AndroidManifest.xml");
            Files.writeString(manifest, "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\""
                    + " package=\"com.briratia.hau.hngry\"><application/></manifest>");
        }
        Path apk = target.resolve("resources.ap_");
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "-J", gen.toString(),
                "-M", manifest.toString(), "-I", "/usr/share/android-framework-res/framework-res.apk"));
        for (String dir : List.of("src/main/res")) {
            if (Files.isDirectory(root.resolve(dir))) cmd.addAll(List.of("-S", root.resolve(dir).toString()));
        }
        // Each library folder becomes its own -S after the app's; blank lines, such as the lone
        // one written when no AAR had resources, are skipped.
        for (String dir : Files.readAllLines(libRes.resolve("res-dirs.txt"))) {
            if (!dir.isBlank()) cmd.addAll(List.of("-S", dir));
        }
        if (Files.isDirectory(root.resolve("src/main/assets"))) cmd.addAll(List.of("-A", root.resolve("src/main/assets").toString()));
        if (Files.isDirectory(libRes.resolve("assets"))) cmd.addAll(List.of("-A", libRes.resolve("assets").toString()));
        // --auto-add-overlay lets later -S folders add resources the first lacks, and
        // --extra-packages makes aapt also write an R class for the core package and for each
        // package listed in packages.txt.
        cmd.addAll(List.of("--auto-add-overlay", "--extra-packages",
                "com.briratia.hau.food.core:" + Files.readString(libRes.resolve("packages.txt")).trim(),
                "-F", apk.toString()));
        // Clearing gen before each run keeps R files of packages no longer listed from lingering
        // into the compile.
        deleteTree(gen);
        Files.createDirectories(gen);
        // Merging stderr into stdout lets one read drain all output, so aapt cannot stall on a
        // full unread pipe; the output is shown only on failure.
        Process aapt = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(aapt.getInputStream().readAllBytes());
        if (aapt.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("aapt failed");
        }
        // Every generated R.java goes through addLStar; those without a ColorStateListItem array
        // come back unchanged.
        try (Stream<Path> rFiles = Files.walk(gen)) {
            for (Path r : rFiles.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList())) {
                Files.writeString(r, addLStar(Files.readString(r)));
            }
        }
        // Written after the clear and the aapt run so it survives; writeString makes no folders,
        // so this needs aapt to have already created this package's folder for its R.
        Path buildConfig = gen.resolve("com/briratia/hau/hngry/BuildConfig.java");
        Files.writeString(buildConfig, "package com.briratia.hau.hngry;\n\npublic final class BuildConfig {\n"
                + "    public static final boolean DEBUG = true;\n"
                + "    public static final String APPLICATION_ID = \"com.briratia.hau.hngry\";\n}\n");
        Path config = target.resolve("test-config/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + apk + "\nandroid_custom_package=com.briratia.hau.hngry\n");
    }

    /**
     * aapt v1 links against the API-29 framework, which has no android:lStar (API 31), so the libraries' res/ had it
     * cut from androidx.core's ColorStateListItem styleable. androidx.core reads ColorStateListItem_android_lStar at
     * run time: put the attribute (its id in the SDK that Robolectric runs) back into the styleable, in id order.
     */
    static String addLStar(String r) {
        // The [^}]* part spans line breaks, so an array printed over several lines still matches;
        // only the first such array is changed.
        java.util.regex.Matcher array = java.util.regex.Pattern
                .compile("public static final int\\[\\] ColorStateListItem = \\{([^}]*)\\};").matcher(r);
        if (!array.find()) return r;
        List<Integer> ids = new ArrayList<>();
        for (String id : array.group(1).split(",")) ids.add(Integer.decode(id.trim()));
        // at is the first index whose id is not below lStar, which keeps the array ascending: for
        // {0x01010001, 0x7f010001, 0x7f010002} the loop stops at 1 and lStar goes between the
        // first two.
        int lStar = 0x01010647, at = 0;
        while (at < ids.size() && ids.get(at) < lStar) at++;
        ids.add(at, lStar);
        String list = ids.stream().map(i -> String.format("0x%08x", i)).collect(Collectors.joining(", "));
        StringBuilder out = new StringBuilder(r.substring(0, array.start()))
                .append("public static final int[] ColorStateListItem = {\n            ").append(list).append("\n        };");
        // Index constants after the array that point at or past the insertion slot move up by one,
        // so with at = 1 an index of 1 becomes 2 and an index of 0 stays 0.
        java.util.regex.Matcher index = java.util.regex.Pattern
                .compile("public static final int (ColorStateListItem_\\w+) = (\\d+);").matcher(r.substring(array.end()));
        StringBuffer rest = new StringBuffer();
        while (index.find()) {
            int i = Integer.parseInt(index.group(2));
            index.appendReplacement(rest, "public static final int " + index.group(1) + " = " + (i >= at ? i + 1 : i) + ";");
        }
        index.appendTail(rest);
        // The new index constant goes before the first index constant left in the text; if there
        // is none, nothing matches and no lStar constant is added.
        return out.append(rest.toString().replaceFirst("(public static final int ColorStateListItem_\\w+ = \\d+;)",
                "public static final int ColorStateListItem_android_lStar = " + at + ";\n        $1")).toString();
    }

    static void selectSources(Path root, Path sources) throws IOException {
        Set<String> left = new HashSet<>();
        // Blank and # lines are skipped and only each line's first word counts, so text may follow
        // the path; paths are relative to root, such as stubs/java/x/Y.java.
        for (String line : Files.readAllLines(root.resolve("app/not-yet-built.txt"))) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) left.add(line.split("\\s+")[0]);
        }
        // After the wipe, copies never replace: a file at the same relative path under both
        // src/main/java and stubs/java makes the second Files.copy throw.
        deleteTree(sources);
        for (String dir : List.of("src/main/java", "stubs/java")) {
            Path base = root.resolve(dir);
            if (!Files.isDirectory(base)) continue;
            try (Stream<Path> files = Files.walk(base)) {
                for (Path file : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    if (left.contains(root.relativize(file).toString())) continue;
                    Path copy = sources.resolve(base.relativize(file));
                    Files.createDirectories(copy.getParent());
                    Files.copy(file, copy);
                }
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> files = Files.walk(dir)) {
            // Reverse natural order lists a folder's contents before the folder itself, so each
            // folder is already empty when it is deleted.
            for (Path p : files.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
