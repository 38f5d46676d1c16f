// Build helper, run by exec-maven-plugin as a single-file Java program (java AarTool.java ...).
// 1. reads the AAR lists written by maven-dependency-plugin:build-classpath (Maven's class-path order),
// 2. extracts each AAR's classes.jar and libs/*.jar into a classes directory (so they are on the class path),
//    and its res/ + AndroidManifest.xml into target/aar/<name>/,
// 3. runs aapt (v1) once: R.java for the app package and for every library package (--extra-packages),
//    plus the binary resources APK,
// 4. writes com/android/tools/test_config.properties for Robolectric.
// Arguments are key=value; see the pom.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AarTool {
  static Map<String, String> opt = new LinkedHashMap<>();

  public static void main(String[] args) throws Exception {
    for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
    Path work = Paths.get(opt.get("work"));               // target/aar
    Files.createDirectories(work);
    List<Path> resDirs = new ArrayList<>();
    LinkedHashSet<String> pkgs = new LinkedHashSet<>();
    // main AARs: classes -> target/classes, resources -> aapt
    for (Path aar : list(opt.get("mainList"))) extract(aar, work, Paths.get(opt.get("classes")), resDirs, pkgs);
    // test-only AARs (e.g. androidx.test:monitor): classes -> target/test-classes, no resources
    if (opt.containsKey("testList"))
      for (Path aar : list(opt.get("testList"))) extract(aar, work, Paths.get(opt.get("testClasses")), null, null);

    String appPkg = opt.get("package");
    pkgs.remove(appPkg);
    // the app's own code also reads its resources as com.valderix.core.R and com.valderix.im4a.R
    if (opt.containsKey("extraPackages")) pkgs.addAll(Arrays.asList(opt.get("extraPackages").split(":")));
    Path gen = Paths.get(opt.get("gen"));
    Path apk = Paths.get(opt.get("apk"));
    Files.createDirectories(gen);
    Files.createDirectories(apk.getParent());
    List<String> cmd = new ArrayList<>(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "-I", opt.get("framework"), "-M", opt.get("manifest")));
    if (Files.isDirectory(Paths.get(opt.get("res")))) { cmd.add("-S"); cmd.add(opt.get("res")); }
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    if (opt.containsKey("assets") && Files.isDirectory(Paths.get(opt.get("assets")))) { cmd.add("-A"); cmd.add(opt.get("assets")); }
    cmd.addAll(List.of("-J", gen.toString(), "-F", apk.toString()));
    if (!pkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", pkgs)); }
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    int rc = p.waitFor();
    if (rc != 0) throw new RuntimeException("aapt failed (exit " + rc + "); command in " + work.resolve("aapt-command.txt"));
    System.out.println("[AarTool] aapt: " + resDirs.size() + " library res dirs, R for " + appPkg + " + " + pkgs.size() + " library packages");

    // Robolectric reads this from the test class path (binary resources, prebuilt resources APK).
    Path cfg = Paths.get(opt.get("testConfig"));
    Files.createDirectories(cfg.getParent());
    Properties pr = new Properties();
    pr.setProperty("android_merged_manifest", Paths.get(opt.get("manifest")).toAbsolutePath().toString());
    pr.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
    if (opt.containsKey("assets")) pr.setProperty("android_merged_assets", Paths.get(opt.get("assets")).toAbsolutePath().toString());
    pr.setProperty("android_custom_package", appPkg);
    try (Writer w = Files.newBufferedWriter(cfg)) { pr.store(w, "written by build/AarTool.java"); }
  }

  static List<Path> list(String file) throws IOException {
    List<Path> out = new ArrayList<>();
    Path f = Paths.get(file);
    if (!Files.exists(f)) return out;
    for (String s : Files.readString(f).trim().split(File.pathSeparator)) if (s.endsWith(".aar")) out.add(Paths.get(s));
    return out;
  }

  static final Pattern PKG = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);

  static void extract(Path aar, Path work, Path classesOut, List<Path> resDirs, Set<String> pkgs) throws IOException {
    String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
    Path dir = work.resolve(name);
    Path stamp = dir.resolve(".extracted");
    boolean fresh = Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0
        && Files.exists(classesOut.resolve(".aar-" + name));
    if (!fresh) {
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (Enumeration<? extends ZipEntry> en = z.entries(); en.hasMoreElements(); ) {
          ZipEntry e = en.nextElement();
          String n = e.getName();
          if (e.isDirectory()) continue;
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            try (InputStream in = z.getInputStream(e)) { unjar(in, classesOut); }
          } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
            Path t = dir.resolve(n);
            Files.createDirectories(t.getParent());
            try (InputStream in = z.getInputStream(e)) {
              if (n.startsWith("res/values") && n.endsWith(".xml")) {
                Files.writeString(t, forAapt1(new String(in.readAllBytes(), "UTF-8")));
              } else if (n.endsWith(".xml") && !n.startsWith("res/raw")) {
                // aapt2 accepts a reference to an id declared later in the file (@id/x before @+id/x), aapt1 does not
                Files.writeString(t, new String(in.readAllBytes(), "UTF-8").replace("\"@id/", "\"@+id/"));
              } else {
                Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
              }
            }
          }
        }
      }
      Files.createDirectories(dir);
      Files.createDirectories(classesOut);
      Files.writeString(stamp, "");
      Files.writeString(classesOut.resolve(".aar-" + name), "");
    }
    if (resDirs != null) {
      Path res = dir.resolve("res");
      if (Files.isDirectory(res)) resDirs.add(res);
      Path man = dir.resolve("AndroidManifest.xml");
      if (Files.exists(man)) {
        Matcher m = PKG.matcher(Files.readString(man));
        // every library package gets an R class, even without res/ (its code may still reference R)
        if (m.find()) pkgs.add(m.group(1));
      }
    }
  }

  // Two aapt2-only spellings found in AndroidX values files, rewritten to what aapt v1 reads (same meaning):
  //  <id name="x"/>                       -> <item type="id" name="x"/>  (aapt1: "Found tag id where item is expected")
  //  <attr format="f" name="android:y"/>  -> <attr name="android:y"/>  inside declare-styleable (aapt1: "Attribute
  //                                          android:y has already been defined"; a framework attr has its own format)
  // and one framework attribute of API 31 that the API-29 framework-res lacks, kept as a local attribute of the same
  // R field name (ColorStateListItem_android_lStar) that no resource sets, as on a phone below API 31:
  //  <attr name="android:lStar"/>         -> <attr name="android_lStar" format="float"/>
  static String forAapt1(String x) {
    x = x.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
    x = x.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
    x = x.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
    x = x.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
    x = x.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
    return x;
  }

  static void unjar(InputStream in, Path out) throws IOException {
    ZipInputStream zin = new ZipInputStream(in);
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory() || n.startsWith("META-INF/versions/") || n.endsWith("module-info.class")
          || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
      Path t = out.resolve(n).normalize();
      if (!t.startsWith(out)) continue;
      Files.createDirectories(t.getParent());
      Files.copy(zin, t, StandardCopyOption.REPLACE_EXISTING);
    }
  }
}
