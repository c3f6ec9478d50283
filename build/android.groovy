/*
 * Android build steps for a plain Maven (jar) project, run by gmavenplus-plugin (goal execute) in
 * phase initialize. That goal resolves test-scope dependencies first, so project.artifacts already
 * holds the whole resolved graph, including every <type>aar</type> artifact.
 *
 *  1. unpacks each AAR under target/aar/<groupId>/<artifactId>-<version>/ (cached by a stamp file);
 *     res/ folders whose -vNN qualifier is above ${aapt.maxApi} (29) are skipped, and AAPT2-only
 *     syntax that aapt1 rejects is rewritten (<macro>, <id>, fraction dimens, formats on android:
 *     attrs in styleables, duplicate styleable attrs);
 *  2. points each AAR Artifact at its classes.jar and gives it an ArtifactHandler with
 *     addedToClasspath=true (Maven resolves once per project and re-uses these Artifact objects,
 *     so kotlinc, kapt, javac and surefire all see the classes); libs/*.jar inside AARs and the
 *     generated R.jar are added with MavenProject.setResolvedArtifacts();
 *  3. merges the AAR manifests (compile/runtime scope) into src/main/AndroidManifest.xml
 *     -> target/aapt/AndroidManifest.xml (${applicationId} substituted, tools:* removed);
 *  4. builds target/aapt/framework-ext.apk (API 30+ framework attrs such as android:lStar, with
 *     the ids of android-all's android.R$attr) and runs aapt (aapt1) over the app's res/ (copied
 *     to target/aapt/app-res through the same filter) + every AAR res/, with --auto-add-overlay,
 *     -I framework-res.apk -I framework-ext.apk -> target/aapt/resources.ap_ and R.txt; from R.txt
 *     it writes R classes (bytecode) for the app package and every AAR package, all with the same
 *     ids, into target/aapt/R.jar;
 *  0. (project) compiles src/main/java less the files and folders named in ${android.leftOut}: the
 *     rest is linked into target/src-in, which with stubs/ replaces src/main/java as source root;
 *  5. writes com/android/tools/test_config.properties (Robolectric's build-system API: resource
 *     apk, merged manifest, R package) and robolectric-deps.properties (android-all jar as resolved
 *     by Maven) into target/generated-test-resources/robolectric, added as a test resource root.
 */
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.model.Resource
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.TransformerFactory
import javax.xml.transform.OutputKeys
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import org.w3c.dom.Element
import org.w3c.dom.Node
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import java.util.jar.JarOutputStream
import java.util.zip.ZipEntry
import org.objectweb.asm.ClassWriter
import org.objectweb.asm.MethodVisitor
import org.objectweb.asm.Opcodes

long t0 = System.currentTimeMillis()
String RECIPE = "4"   // bump to force re-unpacking after changing the unpack/normalize code
def props = project.properties
String aapt = props['aapt.executable'] ?: 'aapt'
String framework = props['aapt.framework'] ?: '/usr/share/android-framework-res/framework-res.apk'
int maxApi = (props['aapt.maxApi'] ?: '29') as int

File target = new File(project.build.directory)
File aarRoot = new File(target, 'aar')
File aaptOut = new File(target, 'aapt')
File genTestRes = new File(target, 'generated-test-resources/robolectric')
File appManifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
File appRes = new File(project.basedir, 'src/main/res')
File appAssets = new File(project.basedir, 'src/main/assets')

// ---------------------------------------------------------------- 0: sources less the left-out list
/* Each line of the list: a path under src/main/java (a file, or a folder with all below it; "dir/*"
 * = only the files directly in dir), then "#" and the reason. */
File javaSrc = new File(project.basedir, 'src/main/java')
File srcIn = new File(target, 'src-in')
if (props['android.leftOut'] && javaSrc.isDirectory()) {
    List<String> out = []
    new File(props['android.leftOut']).eachLine('UTF-8') { String l ->
        String e = l.replaceAll(/#.*/, '').trim()
        if (e) out << e
    }
    def isOut = { String rel ->
        out.any { String e ->
            if (e.endsWith('/*')) return rel.startsWith(e[0..-2]) && rel.indexOf('/', e.length() - 1) < 0
            rel == e || rel.startsWith(e.endsWith('/') ? e : e + '/')
        }
    }
    srcIn.deleteDir()
    int kept = 0, left = 0
    javaSrc.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
        String rel = javaSrc.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, (char) '/')
        if (isOut(rel)) { left++; return }
        File to = new File(srcIn, rel)
        to.parentFile.mkdirs()
        Files.createSymbolicLink(to.toPath(), f.toPath().toAbsolutePath())
        kept++
    }
    project.compileSourceRoots.remove(javaSrc.path)
    project.compileSourceRoots.remove(javaSrc.absolutePath)
    srcIn.mkdirs()
    project.addCompileSourceRoot(srcIn.path)
    log.info("android: ${kept} source files in the build, ${left} left out (${props['android.leftOut']})")
}
File stubsSrc = new File(project.basedir, 'stubs')
if (stubsSrc.isDirectory()) {
    project.addCompileSourceRoot(stubsSrc.path)
    // the stand-ins' data files (stubs/server/seed.json) go on the class path beside their classes
    project.addResource(new Resource(directory: stubsSrc.path, includes: ['**/*.json']))
}

// ---------------------------------------------------------------- 1 + 2: AARs
def aarHandler = new DefaultArtifactHandler('aar')
aarHandler.extension = 'aar'
aarHandler.language = 'java'
aarHandler.addedToClasspath = true
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.language = 'java'
jarHandler.addedToClasspath = true

def tooNew = { String dirName ->
    def m = dirName =~ /-v(\d+)$/
    m.find() && (m.group(1) as int) > maxApi
}

/* aapt1 cannot read some things that AAPT2-era AARs put in res/values*.xml:
 *  - <id name="x"/>                         -> <item type="id" name="x"/>
 *  - <attr name="android:x" format="..."/> inside <declare-styleable> (a reference, not a
 *    definition, for aapt1: "Attribute android:x has already been defined") -> drop format/children
 *  - the same attr twice in one <declare-styleable>                  -> keep the first
 *  - <dimen name="x">30%</dimen> ("Fraction types not allowed")      -> <item type="dimen" format="fraction">
 * (<macro> elements are handled by expandMacros below)
 */
def normalizeValues = { File f ->
    String text = f.getText('UTF-8')
    if (!text.contains('<id ') && !text.contains('declare-styleable') && !text.contains('%</dimen>')) return
    def dbfv = DocumentBuilderFactory.newInstance()
    def doc = dbfv.newDocumentBuilder().parse(f)
    boolean changed = false
    def kids = { Node n -> (0..<n.childNodes.length).collect { n.childNodes.item(it) }.findAll { it instanceof Element } }
    for (Element e in kids(doc.documentElement)) {
        if (e.tagName == 'dimen' && e.textContent.trim().endsWith('%')) {
            Element item = (Element) doc.renameNode(e, null, 'item')
            item.setAttribute('type', 'dimen')
            item.setAttribute('format', 'fraction')
            changed = true
        } else if (e.tagName == 'id') {
            Element item = (Element) doc.renameNode(e, null, 'item')
            item.setAttribute('type', 'id')
            changed = true
        } else if (e.tagName == 'declare-styleable') {
            Set seen = [] as Set
            for (Element at in kids(e)) {
                if (at.tagName != 'attr') continue
                String n = at.getAttribute('name')
                if (!seen.add(n)) { e.removeChild(at); changed = true; continue }
                if (n.startsWith('android:')) {
                    if (at.hasAttribute('format')) { at.removeAttribute('format'); changed = true }
                    for (Element c in kids(at)) { at.removeChild(c); changed = true }
                }
            }
        }
    }
    if (changed) {
        def t = TransformerFactory.newInstance().newTransformer()
        t.setOutputProperty(OutputKeys.ENCODING, 'UTF-8')
        t.transform(new DOMSource(doc), new StreamResult(f))
    }
}

/* AAPT2 <macro name="x">value</macro> (material 1.7+): aapt1 does not know them. Inline every
 * "@macro/x" in the library's XML files with the macro's text and delete the <macro> elements. */
def expandMacros = { File resDir ->
    Map<String, String> macros = [:]
    def macroRe = ~/(?s)\s*<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/
    resDir.eachDirMatch(~/values.*/) { File vd ->
        vd.eachFileMatch(~/.*\.xml/) { File x ->
            String t = x.getText('UTF-8')
            if (!t.contains('<macro')) return
            (t =~ macroRe).each { m -> macros[m[1]] = m[2].trim() }
            x.setText(t.replaceAll(macroRe, ''), 'UTF-8')
        }
    }
    if (macros.isEmpty()) return
    def resolve
    resolve = { String v, int depth -> (depth < 10 && v.startsWith('@macro/')) ? resolve(macros[v.substring(7)] ?: v, depth + 1) : v }
    def useRe = ~/@macro\/([A-Za-z0-9_.]+)/
    resDir.eachDirRecurse { File d ->
        d.eachFileMatch(~/.*\.xml/) { File x ->
            String t = x.getText('UTF-8')
            if (!t.contains('@macro/')) return
            x.setText(t.replaceAll(useRe) { all, name -> macros.containsKey(name) ? resolve(macros[name], 0) : all }, 'UTF-8')
        }
    }
}

def prepareRes = { File resDir ->
    if (!resDir.isDirectory()) return
    expandMacros(resDir)
    resDir.eachDirMatch(~/values.*/) { File vd -> vd.eachFileMatch(~/.*\.xml/) { File x -> normalizeValues(x) } }
}

List libs = []
List extra = []
int unpacked = 0
for (a in new ArrayList(project.artifacts)) {
    if (a.type != 'aar') continue
    File aarFile = a.file
    if (aarFile == null || !aarFile.name.endsWith('.aar')) {
        // already processed (should not happen: one resolution per project)
        continue
    }
    File dir = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.baseVersion}")
    File stamp = new File(dir, '.unpacked')
    if (!stamp.exists() || stamp.text != "${aarFile.length()}:${aarFile.lastModified()}:${maxApi}:${RECIPE}") {
        dir.deleteDir()
        dir.mkdirs()
        new ZipFile(aarFile).withCloseable { zf ->
            zf.entries().each { e ->
                String n = e.name
                if (n.startsWith('res/')) {
                    String[] parts = n.split('/')
                    if (parts.length >= 2 && tooNew(parts[1])) return
                }
                File f = new File(dir, n)
                if (e.isDirectory()) { f.mkdirs(); return }
                f.parentFile.mkdirs()
                zf.getInputStream(e).withCloseable { ins -> Files.copy(ins, f.toPath(), StandardCopyOption.REPLACE_EXISTING) }
            }
        }
        prepareRes(new File(dir, 'res'))
        stamp.text = "${aarFile.length()}:${aarFile.lastModified()}:${maxApi}:${RECIPE}"
        unpacked++
    }
    File classes = new File(dir, 'classes.jar')
    if (!classes.exists()) {                       // resource-only AAR: give it an empty jar
        new ZipOutputStream(new FileOutputStream(classes)).withCloseable { z ->
            z.putNextEntry(new java.util.zip.ZipEntry('META-INF/'))
            z.closeEntry()
        }
    }
    a.file = classes
    a.artifactHandler = aarHandler
    File libsDir = new File(dir, 'libs')
    if (libsDir.isDirectory()) {
        libsDir.eachFileMatch(~/.*\.jar/) { File j ->
            def x = new DefaultArtifact(a.groupId, "${a.artifactId}--${j.name - '.jar'}", a.version, a.scope, 'jar', null, jarHandler)
            x.file = j
            extra << x
        }
    }
    libs << [artifact: a, dir: dir, depth: (a.dependencyTrail?.size() ?: 0)]
}
/* New artifacts must go into the project's *resolved* set: Maven re-filters project.artifacts from it
 * before every mojo (setArtifactFilter), so anything only added to getArtifacts() disappears. */
def addArtifacts = { List more ->
    def all = new LinkedHashSet(project.artifacts)   // this mojo resolves test scope: that is all of them
    all.addAll(more)
    project.setResolvedArtifacts(all)
}
addArtifacts(extra)
log.info("android: ${libs.size()} AARs on the class path (${unpacked} unpacked now, ${extra.size()} inner libs/*.jar)")

// ---------------------------------------------------------------- 3: manifest merge
// resources/manifests come only from AARs the app ships (not test-only ones)
def resLibs = libs.findAll { it.artifact.scope in ['compile', 'runtime', 'provided'] }
// dependents before their dependencies (approximation: shallower in the graph first);
// aapt gives the earlier -S directory precedence
resLibs = resLibs.withIndex().sort { x, y -> x[0].depth <=> y[0].depth ?: x[1] <=> y[1] }.collect { it[0] }

String ANDROID = 'http://schemas.android.com/apk/res/android'
String TOOLS = 'http://schemas.android.com/tools'
def dbf = DocumentBuilderFactory.newInstance()
dbf.namespaceAware = true
def parse = { File f -> dbf.newDocumentBuilder().parse(f) }
def elements = { Node parent -> (0..<parent.childNodes.length).collect { parent.childNodes.item(it) }.findAll { it instanceof Element } }
def keyOf = { Element e -> e.tagName + '|' + (e.getAttributeNS(ANDROID, 'name') ?: '') }

def appDoc = parse(appManifest)
Element appRoot = appDoc.documentElement
String appPackage = appRoot.getAttribute('package')
Element appApplication = elements(appRoot).find { it.tagName == 'application' }
if (appApplication == null) { appApplication = appDoc.createElement('application'); appRoot.appendChild(appApplication) }

def cleanup   // strip tools:* attributes, drop tools:node="remove", substitute ${applicationId}
cleanup = { Element e ->
    for (c in elements(e)) {
        if (c.getAttributeNS(TOOLS, 'node') in ['remove', 'removeAll']) { e.removeChild(c); continue }
        cleanup(c)
    }
    def attrs = e.attributes
    for (int i = attrs.length - 1; i >= 0; i--) {
        def at = attrs.item(i)
        if (at.namespaceURI == TOOLS || (at.nodeName.startsWith('xmlns:') && at.nodeValue == TOOLS)) { attrs.removeNamedItemNS(at.namespaceURI, at.localName); continue }
        if (at.nodeValue.contains('${applicationId}')) at.nodeValue = at.nodeValue.replace('${applicationId}', appPackage)
    }
}
Map topByKey = [:]
elements(appRoot).each { topByKey[keyOf(it)] = it }
Map appByKey = [:]
elements(appApplication).each { appByKey[keyOf(it)] = it }
for (lib in resLibs) {
    File mf = new File(lib.dir, 'AndroidManifest.xml')
    if (!mf.exists()) continue
    def doc = parse(mf)
    lib.pkg = doc.documentElement.getAttribute('package')
    for (Element top in elements(doc.documentElement)) {
        if (top.tagName in ['uses-permission', 'uses-permission-sdk-23', 'permission', 'uses-feature']) {
            if (!topByKey.containsKey(keyOf(top)) && top.getAttributeNS(TOOLS, 'node') != 'remove') {
                Element imp = appDoc.importNode(top, true); cleanup(imp)
                appRoot.insertBefore(imp, appApplication); topByKey[keyOf(top)] = imp
            }
        } else if (top.tagName == 'application') {
            for (Element comp in elements(top)) {
                String k = keyOf(comp)
                Element existing = appByKey[k]
                if (existing == null) {
                    if (comp.getAttributeNS(TOOLS, 'node') == 'remove') continue
                    Element imp = appDoc.importNode(comp, true); cleanup(imp)
                    appApplication.appendChild(imp); appByKey[k] = imp
                } else {   // same component in several libs (androidx.startup InitializationProvider): merge children
                    def have = elements(existing).collect { keyOf(it) } as Set
                    for (Element child in elements(comp)) {
                        if (!have.contains(keyOf(child)) && child.getAttributeNS(TOOLS, 'node') != 'remove') {
                            Element imp = appDoc.importNode(child, true); cleanup(imp); existing.appendChild(imp)
                        }
                    }
                }
            }
        }
    }
}
cleanup(appRoot)
// A device's package manager names the process of an app without android:process after its package; Robolectric's
// parser leaves the name empty, and WorkManager (OneSignal's pushes) then runs no work in what it takes for a secondary process.
if (!appApplication.hasAttributeNS(ANDROID, 'process')) appApplication.setAttributeNS(ANDROID, 'android:process', appPackage)
def dropBlank
dropBlank = { Node n ->   // whitespace-only text nodes, so that the re-indented output stays tidy
    for (int i = n.childNodes.length - 1; i >= 0; i--) {
        Node c = n.childNodes.item(i)
        if (c.nodeType == Node.TEXT_NODE && !c.nodeValue.trim()) n.removeChild(c)
        else if (c instanceof Element) dropBlank(c)
    }
}
dropBlank(appRoot)
aaptOut.mkdirs()
File mergedManifest = new File(aaptOut, 'AndroidManifest.xml')
def tf = TransformerFactory.newInstance().newTransformer()
tf.setOutputProperty(OutputKeys.INDENT, 'yes')
tf.transform(new DOMSource(appDoc), new StreamResult(mergedManifest))

// ---------------------------------------------------------------- 4a: framework attrs newer than framework-res.apk
/* Debian's framework-res.apk is Android 10 (API 29). AARs built for API 31+ use android:lStar (and
 * maybe other newer attrs) even in res/values/, which aapt1 cannot resolve. We build a tiny second
 * include package "android" (package id 0x01, aapt -x) that declares every attr of android-all's
 * android.R$attr whose id is above framework-res.apk's highest attr id, pinned to the same ids with
 * <public>. aapt1 merges both -I packages into one package group (it prints harmless
 * "ResTable_typeSpec entry count inconsistent" warnings). The ids are the real API 35 ids, so the
 * compiled resources and R.styleable arrays match Robolectric's android-all at run time. */
File extApk = null
def androidAll = project.artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }
if (androidAll != null && props['aapt.frameworkExt'] != 'false') {
    extApk = new File(aaptOut, 'framework-ext.apk')
    File extStamp = new File(aaptOut, 'framework-ext.stamp')
    String extKey = "${androidAll.file}:${new File(framework).length()}"
    if (!extApk.exists() || !extStamp.exists() || extStamp.text != extKey) {
        def dump = new ProcessBuilder(aapt, 'dump', 'resources', framework).redirectErrorStream(true).start()
        int maxFwAttr = 0
        dump.inputStream.eachLine { String line ->
            def m = line =~ /spec resource 0x(0101[0-9a-f]{4}) /
            if (m.find()) maxFwAttr = Math.max(maxFwAttr, Integer.parseInt(m.group(1), 16))
        }
        dump.waitFor()
        def cl = new URLClassLoader([androidAll.file.toURI().toURL()] as URL[], (ClassLoader) null)
        def rAttr = cl.loadClass('android.R$attr')
        Map<String, Integer> newer = new TreeMap()
        rAttr.declaredFields.each { f ->
            if (java.lang.reflect.Modifier.isStatic(f.modifiers) && f.type == int.class) {
                int v = f.getInt(null)
                if ((v >>> 16) == 0x0101 && v > maxFwAttr) newer[f.name] = v
            }
        }
        cl.close()
        // formats matter only where an AAR sets the attribute in XML; unknown -> any format
        Map formats = [lStar: 'float']
        File extDir = new File(aaptOut, 'framework-ext')
        extDir.deleteDir()
        new File(extDir, 'res/values').mkdirs()
        new File(extDir, 'AndroidManifest.xml').text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
        new File(extDir, 'res/values/public.xml').withWriter('UTF-8') { w ->
            w << '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
            newer.each { n, v -> w << "    <attr name=\"${n}\"${formats[n] ? " format=\"${formats[n]}\"" : ''}/>\n" }
            newer.each { n, v -> w << "    <public type=\"attr\" name=\"${n}\" id=\"0x${Integer.toHexString(v)}\"/>\n" }
            w << '</resources>\n'
        }
        def ext = new ProcessBuilder(aapt, 'package', '-f', '-x', '-M', new File(extDir, 'AndroidManifest.xml').path,
                '-S', new File(extDir, 'res').path, '-F', extApk.path).redirectErrorStream(true).start()
        String extOut = ext.inputStream.text
        if (ext.waitFor() != 0) throw new RuntimeException("aapt (framework-ext) failed: ${extOut}")
        extStamp.text = extKey
        log.info("android: framework-ext.apk with ${newer.size()} attrs above 0x${Integer.toHexString(maxFwAttr)} (API 30+) from android-all")
    }
}

// ---------------------------------------------------------------- 4: aapt
File apk = new File(aaptOut, 'resources.ap_')
File rJava = new File(aaptOut, 'r-java')           // aapt only writes R.txt together with -J
rJava.deleteDir()
rJava.mkdirs()
List<String> cmd = [aapt, 'package', '-f', '-m', '--no-crunch', '--auto-add-overlay',
                    '-M', mergedManifest.path, '-I', framework, '-F', apk.path,
                    '-J', rJava.path, '--output-text-symbols', aaptOut.path]
if (extApk != null) cmd += ['-I', extApk.path]
if (appRes.isDirectory()) {
    // the app's own res/ goes through the same filter (-vNN > maxApi dropped) and AAPT2->aapt1 rewrites
    File appResCopy = new File(aaptOut, 'app-res')
    appResCopy.deleteDir()
    appRes.eachDir { File d ->
        if (tooNew(d.name)) { log.warn("android: skipping ${d} (API level above ${maxApi})"); return }
        File to = new File(appResCopy, d.name)
        to.mkdirs()
        d.eachFile { File f -> if (f.isFile()) Files.copy(f.toPath(), new File(to, f.name).toPath(), StandardCopyOption.REPLACE_EXISTING) }
    }
    prepareRes(appResCopy)
    cmd += ['-S', appResCopy.path]
}
for (lib in resLibs) {
    File r = new File(lib.dir, 'res')
    if (r.isDirectory() && r.list().length > 0) cmd += ['-S', r.path]
}
// aapt1 rejects "@id/x" when the "@+id/x" comes later (AAPT2 does not care): declare every id
// used in any non-values XML as <item type="id"/> in a generated, lowest-priority res folder
File idsRes = new File(aaptOut, 'ids-res')
idsRes.deleteDir()
Set ids = new TreeSet()
def idPattern = ~/@\+?id\/([A-Za-z0-9_.]+)/
cmd.findIndexValues { it == '-S' }.collect { cmd[(int) it + 1] }.each { String dirPath ->
    new File(dirPath).eachDir { File typeDir ->
        if (typeDir.name.startsWith('values')) return
        typeDir.eachFileMatch(~/.*\.xml/) { File x -> (x.getText('UTF-8') =~ idPattern).each { m -> ids << m[1] } }
    }
}
if (ids) {
    File idsXml = new File(idsRes, 'values/aapt1_ids.xml')
    idsXml.parentFile.mkdirs()
    idsXml.withWriter('UTF-8') { w ->
        w << '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
        ids.each { w << "    <item type=\"id\" name=\"${it}\"/>\n" }
        w << '</resources>\n'
    }
    cmd += ['-S', idsRes.path]
}
if (appAssets.isDirectory()) cmd += ['-A', appAssets.path]
new File(aaptOut, 'aapt-command.txt').text = cmd.join(' \\\n  ') + '\n'
long ta = System.currentTimeMillis()
def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
String out = proc.inputStream.text
int rc = proc.waitFor()
if (rc != 0) {
    log.error(out)
    throw new RuntimeException("aapt failed with exit code ${rc}; command in ${new File(aaptOut, 'aapt-command.txt')}")
}
if (out.trim()) log.debug(out)
log.info("android: aapt ok in ${System.currentTimeMillis() - ta} ms (${resLibs.count { new File(it.dir, 'res').isDirectory() }} AAR res folders)")

// ---------------------------------------------------------------- 4b: R classes from R.txt
/* One set of ids (R.txt) -> R classes, written straight as bytecode into target/aapt/R.jar, for the
 * app package and every AAR package (AARs ship no R classes; their code reads e.g.
 * androidx.appcompat.R$styleable). Much faster than aapt --extra-packages, which writes one 2.5 MB
 * R.java per package that kapt, kotlinc and javac would all have to parse. Fields are
 * "public static final int" (constants, like an app's R.java). */
List extraR = (props['android.extraRPackages'] ?: '').split(',').collect { it.trim() }.findAll { it }
def pkgs = ([appPackage] + extraR + resLibs.collect { it.pkg }).findAll { it }.unique()
Map<String, List> types = new TreeMap()
new File(aaptOut, 'R.txt').eachLine { String line ->
    def m = line =~ /^(int|int\[\]) (\S+) (\S+) (.*)$/
    if (!m.matches()) return
    def kind = m.group(1), type = m.group(2), name = m.group(3), val = m.group(4).trim()
    def v = kind == 'int' ? Long.decode(val).intValue()
                          : val.replaceAll(/[{}]/, '').split(',').collect { it.trim() }.findAll { it }.collect { Long.decode(it).intValue() } as int[]
    types.computeIfAbsent(type) { [] } << [name, v]
}
def push = { MethodVisitor mv, int i ->
    if (i >= -1 && i <= 5) mv.visitInsn(Opcodes.ICONST_0 + i)
    else if (i >= Byte.MIN_VALUE && i <= Byte.MAX_VALUE) mv.visitIntInsn(Opcodes.BIPUSH, i)
    else if (i >= Short.MIN_VALUE && i <= Short.MAX_VALUE) mv.visitIntInsn(Opcodes.SIPUSH, i)
    else mv.visitLdcInsn(i)
}
def ctor = { ClassWriter cw ->
    MethodVisitor mv = cw.visitMethod(Opcodes.ACC_PRIVATE, '<init>', '()V', null, null)
    mv.visitCode(); mv.visitVarInsn(Opcodes.ALOAD, 0)
    mv.visitMethodInsn(Opcodes.INVOKESPECIAL, 'java/lang/Object', '<init>', '()V', false)
    mv.visitInsn(Opcodes.RETURN); mv.visitMaxs(1, 1); mv.visitEnd()
}
int FLAGS = Opcodes.ACC_PUBLIC | Opcodes.ACC_STATIC | Opcodes.ACC_FINAL
File rJar = new File(aaptOut, 'R.jar')
new JarOutputStream(new FileOutputStream(rJar)).withCloseable { jar ->
    for (String pkg in pkgs) {
        String outer = pkg.replace('.', '/') + '/R'
        ClassWriter cw = new ClassWriter(0)
        cw.visit(Opcodes.V1_8, Opcodes.ACC_PUBLIC | Opcodes.ACC_FINAL | Opcodes.ACC_SUPER, outer, null, 'java/lang/Object', null)
        types.keySet().each { t -> cw.visitInnerClass("${outer}\$${t}", outer, t, FLAGS) }
        ctor(cw); cw.visitEnd()
        jar.putNextEntry(new ZipEntry(outer + '.class')); jar.write(cw.toByteArray()); jar.closeEntry()
        types.each { String t, List entries ->
            String inner = "${outer}\$${t}"
            ClassWriter ic = new ClassWriter(ClassWriter.COMPUTE_MAXS)
            ic.visit(Opcodes.V1_8, Opcodes.ACC_PUBLIC | Opcodes.ACC_FINAL | Opcodes.ACC_SUPER, inner, null, 'java/lang/Object', null)
            ic.visitInnerClass(inner, outer, t, FLAGS)
            List arrays = []
            entries.each { e ->
                if (e[1] instanceof int[]) { ic.visitField(FLAGS, e[0], '[I', null, null).visitEnd(); arrays << e }
                else ic.visitField(FLAGS, e[0], 'I', null, (Integer) e[1]).visitEnd()
            }
            if (arrays) {   // <clinit> fills the int[] fields; chunked so no method passes the 64 KB limit
                List chunks = [[]]; int size = 0
                arrays.each { a -> int cost = 12 + 8 * a[1].length; if (size + cost > 50000 && chunks[-1]) { chunks << []; size = 0 }; chunks[-1] << a; size += cost }
                chunks.eachWithIndex { List chunk, int ci ->
                    MethodVisitor mv = ic.visitMethod(Opcodes.ACC_PRIVATE | Opcodes.ACC_STATIC, "init${ci}", '()V', null, null)
                    mv.visitCode()
                    chunk.each { a ->
                        int[] vals = a[1]
                        push(mv, vals.length); mv.visitIntInsn(Opcodes.NEWARRAY, Opcodes.T_INT)
                        vals.eachWithIndex { int v, int i -> mv.visitInsn(Opcodes.DUP); push(mv, i); push(mv, v); mv.visitInsn(Opcodes.IASTORE) }
                        mv.visitFieldInsn(Opcodes.PUTSTATIC, inner, a[0], '[I')
                    }
                    mv.visitInsn(Opcodes.RETURN); mv.visitMaxs(0, 0); mv.visitEnd()
                }
                MethodVisitor clinit = ic.visitMethod(Opcodes.ACC_STATIC, '<clinit>', '()V', null, null)
                clinit.visitCode()
                chunks.size().times { ci -> clinit.visitMethodInsn(Opcodes.INVOKESTATIC, inner, "init${ci}", '()V', false) }
                clinit.visitInsn(Opcodes.RETURN); clinit.visitMaxs(0, 0); clinit.visitEnd()
            }
            ctor(ic); ic.visitEnd()
            jar.putNextEntry(new ZipEntry(inner + '.class')); jar.write(ic.toByteArray()); jar.closeEntry()
        }
    }
}
def rArtifact = new DefaultArtifact('android.generated', 'R', '1', 'compile', 'jar', null, jarHandler)
rArtifact.file = rJar
addArtifacts([rArtifact])
log.info("android: R.jar with R classes for ${pkgs.size()} packages (${appPackage} + ${pkgs.size() - 1} AAR packages), ${types.values().sum { it.size() }} symbols")

// ---------------------------------------------------------------- 5: Robolectric build-system API
File cfg = new File(genTestRes, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def p = new Properties()
p['android_merged_manifest'] = mergedManifest.absolutePath
p['android_resource_apk'] = apk.absolutePath
p['android_custom_package'] = appPackage
cfg.withWriter('UTF-8') { w -> p.store(w, 'generated by build/android.groovy') }
// Let Robolectric take android-all from Maven's resolution (honours -Dmaven.repo.local, no second
// download by Robolectric's own MavenDependencyResolver into ~/.m2)
if (androidAll != null) {
    def deps = new Properties()
    deps["${androidAll.groupId}:${androidAll.artifactId}:${androidAll.version}".toString()] = androidAll.file.absolutePath
    new File(genTestRes, 'robolectric-deps.properties').withWriter('UTF-8') { w -> deps.store(w, 'generated by build/android.groovy') }
}
def res = new Resource()
res.directory = genTestRes.path
project.addTestResource(res)
log.info("android: done in ${System.currentTimeMillis() - t0} ms")
