// Runs inside Maven (gmavenplus-plugin, phase generate-sources, dependencies already resolved).
//  1. unpacks every resolved .aar into target/aars/ and swaps the Maven artifact's file for its
//     classes.jar (and marks it "added to classpath"), so kotlinc, javac and surefire see it;
//  2. runs Debian's aapt over src/main/res + every aar's res/ -> R.java (app package, extra
//     packages and every library package) in target/generated-sources/r, and resources.apk;
//  3. writes com/android/tools/test_config.properties for Robolectric's binary resources mode.
//  Step 0 first copies the sources that are in the build (src/main/java minus build/excluded.txt).
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.model.Resource
import java.util.zip.ZipFile
import javax.xml.parsers.DocumentBuilderFactory
import java.util.zip.ZipOutputStream

def p = project.properties
def target = new File(project.build.directory)
def base = project.basedir
def aarRoot = new File(target, 'aars')
long t0 = System.nanoTime()
def log = { String s -> println String.format('[android] %5.1fs %s', (System.nanoTime() - t0) / 1e9, s) }
def manifestPackage = { File f -> DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f).documentElement.getAttribute('package') }

def handler = new DefaultArtifactHandler('aar')
handler.extension = 'aar'
handler.language = 'java'
handler.addedToClasspath = true

// ---- 0. sources: src/main/java minus build/excluded.txt -> target/included-src ---------------
// One glob a line (relative to src/main/java, '#' starts a comment); a part leaves the list
// once it compiles whole.
File javaDir = new File(base, 'src/main/java')
File included = new File(target, 'included-src')
def globs = new File(base, 'build/excluded.txt').readLines().collect { it.replaceAll(/#.*/, '').trim() }.findAll { it }
def matchers = globs.collect { java.nio.file.FileSystems.default.getPathMatcher('glob:' + it) }
included.deleteDir(); included.mkdirs()
// classes left from an earlier build would stand in for sources that are now left out
['classes', 'test-classes'].each { new File(target, it).deleteDir() }
int kept = 0, left = 0
javaDir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = javaDir.toPath().relativize(f.toPath())
    if (matchers.any { it.matches(rel) }) { left++; return }
    File t = new File(included, rel.toString()); t.parentFile.mkdirs()
    java.nio.file.Files.copy(f.toPath(), t.toPath()); kept++
}
project.compileSourceRoots.remove(javaDir.path)
project.addCompileSourceRoot(included.path)
project.addCompileSourceRoot(new File(base, 'stubs/src').path)
project.addTestCompileSourceRoot(new File(base, 'stubs/backend/src').path)   // the backend stand-in (test side)
log "sources: ${kept} files of src/main/java in the build, ${left} left out by build/excluded.txt"

// ---- 1. aars -> classes.jar on the classpath ------------------------------------------
def unzip = { File zip, File dir ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            if (e.directory || e.name.contains('..')) return
            File f = new File(dir, e.name); f.parentFile.mkdirs()
            z.getInputStream(e).withStream { i -> f.withOutputStream { o -> o << i } }
        }
    }
}
// classes.jar + libs/*.jar merged into one jar (one file per Maven artifact)
def mergeJars = { List<File> jars, File out ->
    def seen = [] as Set
    new ZipOutputStream(new FileOutputStream(out)).withCloseable { zos ->
        jars.each { j ->
            new ZipFile(j).withCloseable { z ->
                z.entries().each { e ->
                    if (e.directory || e.name == 'META-INF/MANIFEST.MF' || !seen.add(e.name)) return
                    zos.putNextEntry(new java.util.zip.ZipEntry(e.name))
                    z.getInputStream(e).withStream { i -> zos << i }
                    zos.closeEntry()
                }
            }
        }
    }
}

def libs = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File src = a.file
    File dir = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.version}")
    File stamp = new File(dir, '.unpacked')
    if (!stamp.exists() || stamp.lastModified() < src.lastModified()) {
        dir.deleteDir(); dir.mkdirs()
        unzip(src, dir)
        File classes = new File(dir, 'classes.jar')
        if (!classes.exists()) new ZipOutputStream(new FileOutputStream(classes)).close()
        File libsDir = new File(dir, 'libs')
        def extraJars = libsDir.isDirectory() ? libsDir.listFiles().findAll { it.name.endsWith('.jar') }.sort() : []
        if (extraJars) mergeJars([classes] + extraJars, new File(dir, 'classes-merged.jar'))
        stamp.text = src.path
    }
    File merged = new File(dir, 'classes-merged.jar')
    a.file = merged.exists() ? merged : new File(dir, 'classes.jar')
    a.artifactHandler = handler
    if (a.scope in ['compile', 'runtime', 'provided', 'system']) {   // test-only aars: classpath only
        File res = new File(dir, 'res')
        File rtxt = new File(dir, 'R.txt')
        libs << [id: "${a.groupId}:${a.artifactId}", pkg: manifestPackage(new File(dir, 'AndroidManifest.xml')),
                 res: (res.isDirectory() && res.list().length > 0) ? res : null,
                 hasR: rtxt.exists() && rtxt.length() > 0]
    }
}
log "${project.artifacts.count { it.type == 'aar' }} aars on the classpath (unpacked in ${aarRoot}), ${libs.size()} of them for aapt"

// ---- 1b. make the aars' res/ digestible for aapt 1 (they are written for aapt2) ----------
//  <id name=x/> -> <item type="id" name=x/>;  <macro> definitions inlined at their @macro/
//  references;  attrs listed twice in one declare-styleable (constraintlayout) de-duplicated.
def dbf = DocumentBuilderFactory.newInstance()
def writeXml = { doc, File f ->
    def tf = javax.xml.transform.TransformerFactory.newInstance().newTransformer()
    tf.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(f))
}
File fixedRoot = new File(target, 'aars-res')
// public attrs of the framework-res.apk aapt links against (Debian's is API 29)
def fwAttrs = [] as Set
def dump = new ProcessBuilder([p['aapt.executable'] ?: 'aapt', 'dump', 'resources', p['android.frameworkRes']]).redirectErrorStream(true).start()
dump.inputStream.eachLine { l -> def m = (l =~ /^\s+spec resource 0x0101[0-9a-f]{4} android:attr\/(\w+):/); if (m.find()) fwAttrs << m.group(1) }
dump.waitFor()
def missingInStyleable = [:].withDefault { [] }   // styleable -> framework attrs newer than framework-res
int maxApi = (p['android.frameworkResApi'] ?: '29') as int
def macros = [:]
libs.findAll { it.res }.each { lib ->
    File out = new File(fixedRoot, lib.id.replace(':', '/') + '/res')
    out.deleteDir(); out.mkdirs()
    new AntBuilderFreeCopy().copy(lib.res, out)
    // resource dirs for API levels above the framework-res aapt links against are dropped
    out.eachDir { d ->
        def m = (d.name =~ /-v(\d+)$/)
        if (m.find() && (m.group(1) as int) > maxApi) d.deleteDir()
    }
    out.eachDirMatch(~/values.*/) { vd ->
        vd.eachFileMatch(~/.*\.xml/) { f ->
            def doc = dbf.newDocumentBuilder().parse(f)
            def root = doc.documentElement
            boolean changed = false
            def kids = []; def nl = root.childNodes
            for (int i = 0; i < nl.length; i++) kids << nl.item(i)
            kids.findAll { it.nodeType == org.w3c.dom.Node.ELEMENT_NODE }.each { el ->
                if (el.tagName == 'id') {
                    def item = doc.createElement('item')
                    def at = el.attributes
                    for (int i = 0; i < at.length; i++) item.setAttribute(at.item(i).nodeName, at.item(i).nodeValue)
                    item.setAttribute('type', 'id')
                    item.textContent = el.textContent
                    root.replaceChild(item, el); changed = true
                } else if (el.tagName == 'dimen' && el.textContent.trim().endsWith('%')) {
                    def item = doc.createElement('item')          // aapt2 allows fractions in <dimen>
                    item.setAttribute('name', el.getAttribute('name'))
                    item.setAttribute('type', 'dimen'); item.setAttribute('format', 'fraction')
                    item.textContent = el.textContent.trim()
                    root.replaceChild(item, el); changed = true
                } else if (el.tagName == 'macro') {
                    macros[el.getAttribute('name')] = el.textContent.trim()
                    root.removeChild(el); changed = true
                } else if (el.tagName == 'declare-styleable') {
                    def names = [] as Set
                    def attrs = []; def cl = el.childNodes
                    for (int i = 0; i < cl.length; i++) attrs << cl.item(i)
                    attrs.findAll { it.nodeType == org.w3c.dom.Node.ELEMENT_NODE && it.tagName == 'attr' }.each { at ->
                        String an = at.getAttribute('name')
                        if (!names.add(an)) { el.removeChild(at); changed = true }
                        else if (an.startsWith('android:') && !fwAttrs.contains(an.substring(8))) {
                            el.removeChild(at); changed = true   // put back into R.styleable after aapt
                            missingInStyleable[el.getAttribute('name')] << an.substring(8)
                        }
                        else if (at.getAttribute('name').startsWith('android:') && at.hasAttribute('format')) {
                            at.removeAttribute('format'); changed = true   // framework attr "redefined"
                            while (at.firstChild) at.removeChild(at.firstChild)
                        }
                    }
                }
            }
            if (changed) writeXml(doc, f)
        }
    }
    // aapt2 accepts forward references to ids declared later in the same file; aapt 1 wants @+id
    out.eachDir { d ->
        if (d.name.startsWith('values')) return
        d.eachFileMatch(~/.*\.xml/) { f ->
            String t = f.getText('UTF-8')
            if (t.contains('"@id/')) f.setText(t.replace('"@id/', '"@+id/'), 'UTF-8')
        }
    }
    lib.res = out
}
if (macros) {
    // resolve macros that point at other macros, then inline them everywhere
    macros.keySet().each { k -> int n = 0; while (macros[k].startsWith('@macro/') && n++ < 10) macros[k] = macros[macros[k].substring(7)] }
    libs.findAll { it.res }.each { lib ->
        lib.res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
            if (!f.name.endsWith('.xml')) return
            String t = f.getText('UTF-8')
            if (!t.contains('@macro/')) return
            f.setText(t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, name -> macros.containsKey(name) ? macros[name] : all }, 'UTF-8')
        }
    }
    log "${macros.size()} <macro> resources inlined"
}

class AntBuilderFreeCopy {
    void copy(File from, File to) {
        from.eachFileRecurse(groovy.io.FileType.FILES) { f ->
            File t = new File(to, from.toPath().relativize(f.toPath()).toString())
            t.parentFile.mkdirs()
            java.nio.file.Files.copy(f.toPath(), t.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING)
        }
    }
}

// ---- 2. aapt ------------------------------------------------------------------------------
File manifest = new File(base, 'src/main/AndroidManifest.xml')
File resDir = new File(base, 'src/main/res')
File assets = new File(base, 'src/main/assets')
File genDir = new File(target, 'generated-sources/r')
File outDir = new File(target, 'android')
File apk = new File(outDir, 'resources.apk')
String appPkg = manifestPackage(manifest)

def extra = (p['android.extraPackages'] ?: '').split(':').findAll { it } as List
extra += libs.findAll { it.hasR && it.pkg }.collect { it.pkg }
extra = extra.unique() - [appPkg]

genDir.deleteDir(); genDir.mkdirs(); outDir.mkdirs()
def cmd = [p['aapt.executable'] ?: 'aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch',
           '-M', manifest.path, '-I', p['android.frameworkRes'],
           '-J', genDir.path, '-F', apk.path, '--output-text-symbols', outDir.path,
           '--min-sdk-version', p['android.minSdk'], '--target-sdk-version', p['android.targetSdk']]
// R.java is written by aapt for the app package only and copied into the other packages below
// (same content as --extra-packages would give, but aapt 1 takes ~0.4 s per extra package).
cmd += ['-S', resDir.path]
libs.findAll { it.res }.each { cmd += ['-S', it.res.path] }
if (assets.isDirectory()) cmd += ['-A', assets.path]
new File(outDir, 'aapt-command.txt').text = cmd.join(' \\\n  ') + '\n'
log "aapt: ${libs.count { it.res }} library res dirs, ${extra.size()} extra R packages"
def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
def output = proc.inputStream.text
int rc = proc.waitFor()
new File(outDir, 'aapt.log').text = output
if (rc != 0) {
    System.err.println(output.readLines().findAll { !it.startsWith('ResourceType') }.take(60).join('\n'))
    throw new IllegalStateException("aapt failed (exit ${rc}); full log in ${outDir}/aapt.log")
}

// ---- 2b. re-insert framework attrs newer than API 29 (android:lStar ...) into R.styleable ----
// ids come from android-all (the real API level); arrays stay sorted, indexes are renumbered.
if (missingInStyleable) {
    def androidAll = project.artifacts.find { it.artifactId == 'android-all' }.file
    def cl = new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null)
    def attrClass = Class.forName('android.R$attr', false, cl)
    int patched = 0
    genDir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (f.name != 'R.java') return
        String t = f.getText('UTF-8')
        missingInStyleable.each { st, names ->
            def am = (t =~ /(?s)public static final int\[\] ${st} = \{(.*?)\};/)
            if (!am.find()) return
            def ids = am.group(1).split(',').collect { it.trim() }.findAll { it }.collect { Long.decode(it) as int }
            def fieldRe = /public static final int ${st}_(\w+) = (\d+);/
            def fields = [:]; (t =~ fieldRe).each { all, n, idx -> fields[n] = ids[idx as int] }
            names.each { n -> int id = attrClass.getField(n).getInt(null); ids << id; fields['android_' + n] = id }
            ids = ids.unique().sort { (it as long) & 0xffffffffL }
            String arr = ids.collect { String.format('0x%08x', it) }.join(', ')
            t = t.substring(0, am.start(1)) + ' ' + arr + ' ' + t.substring(am.end(1))
            t = t.replaceAll(/\s*public static final int ${st}_\w+ = \d+;/, '')
            String decl = fields.collect { n, id -> "\n        public static final int ${st}_${n} = ${ids.indexOf(id)};" }.join('')
            int at = t.indexOf('};', t.indexOf("public static final int[] ${st} =")) + 2
            t = t.substring(0, at) + decl + t.substring(at)
        }
        f.setText(t, 'UTF-8'); patched++
    }
    log "R.styleable: framework attrs ${missingInStyleable.values().flatten().unique()} re-inserted in ${patched} R.java files"
}
// aapt 1 writes javadoc for every field (about 2 MB per R.java): strip it, then copy the app R
// into every extra package (app packages listed in android.extraPackages + library packages)
File appR = new File(genDir, appPkg.replace('.', '/') + '/R.java')
String rText = appR.getText('UTF-8').replaceAll(/(?s)\/\*\*.*?\*\/\s*/, '')
appR.setText(rText, 'UTF-8')
extra.each { pk ->
    File f = new File(genDir, pk.replace('.', '/') + '/R.java'); f.parentFile.mkdirs()
    f.setText(rText.replaceFirst(/(?m)^package [\w.]+;/, "package ${pk};"), 'UTF-8')
}
log "R.java for ${appPkg} copied to ${extra.size()} extra packages"
project.addCompileSourceRoot(genDir.path)

// ---- 3. Robolectric: test_config.properties ------------------------------------------------
File cfgDir = new File(target, 'generated-test-resources/robolectric')
File cfg = new File(cfgDir, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${manifest.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${appPkg}
"""
def r = new Resource(); r.directory = cfgDir.path
project.addTestResource(r)
log "resources.apk, R.java (${appPkg} + ${extra.size()} packages) and ${cfg.name} written"
