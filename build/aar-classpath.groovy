// Puts the classes of every AAR dependency on Maven's class paths.
//
// Run by gmavenplus-plugin (goal "execute": it makes Maven resolve the test class path before the
// script runs) in the "initialize" phase, i.e. before any compiler or test plugin.  For every
// resolved artifact of type "aar" (all scopes, transitive ones included) it
//   1. unzips the AAR once into target/aars/<groupId>/<artifactId>-<version>/,
//   2. points the artifact's file at that folder's classes.jar and gives it an artifact handler
//      that says "added to class path", so maven-compiler-plugin, kotlin-maven-plugin and
//      surefire all use it like a jar (Maven itself puts no AAR on any class path),
//   3. adds libs/*.jar found inside an AAR as extra artifacts of the same scope,
//   4. for the resource step (android-resources.groovy) writes target/aars/index.tsv with one row
//      per non-test AAR: coordinates, manifest package, res dir, R.txt, and whether any AAR's
//      bytecode references that package's R class; and sets the project property
//      "android.aar.resDirs" (res dirs in dependency order, path-separator separated).
// Nothing is installed into ~/.m2; a clean checkout needs only `mvn test`.

import java.util.zip.ZipFile
import javax.xml.parsers.DocumentBuilderFactory
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

File outRoot = new File(project.build.directory, 'aars')

def classpathHandler = new DefaultArtifactHandler('aar')
classpathHandler.extension = 'aar'
classpathHandler.language = 'java'
classpathHandler.addedToClasspath = true

def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.extension = 'jar'
jarHandler.language = 'java'
jarHandler.addedToClasspath = true

def unzip = { File zip, File dir ->
    dir.deleteDir()
    dir.mkdirs()
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            File target = new File(dir, e.name)
            if (!target.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
                throw new IllegalStateException("bad entry ${e.name} in ${zip}")
            }
            if (e.directory) { target.mkdirs(); return }
            target.parentFile.mkdirs()
            zf.getInputStream(e).withCloseable { is -> target.withOutputStream { os -> os << is } }
        }
    }
}

def manifestPackage = { File manifest ->
    if (!manifest.isFile()) return null
    def dbf = DocumentBuilderFactory.newInstance()
    dbf.namespaceAware = true
    String pkg = dbf.newDocumentBuilder().parse(manifest).documentElement.getAttribute('package')
    return pkg ?: null
}

// dotted names of every package whose R class ("a/b/c/R$styleable" etc.) the jar's classes use,
// read from the class files' constant pools (CONSTANT_Utf8 entries)
def referencedRPackages = { File jar ->
    def found = [] as Set
    if (!jar.isFile()) return found
    def rClass = ~/^(?:\[*L)?([A-Za-z_$][\w$]*(?:\/[A-Za-z_$][\w$]*)*)\/R\$[\w$]+;?$/
    new ZipFile(jar).withCloseable { zf ->
        zf.entries().findAll { !it.directory && it.name.endsWith('.class') }.each { e ->
            def din = new DataInputStream(new BufferedInputStream(zf.getInputStream(e)))
            try {
                if (din.readInt() != (int) 0xCAFEBABEL) return   // not a class file
                din.readUnsignedShort(); din.readUnsignedShort()
                int n = din.readUnsignedShort()
                for (int i = 1; i < n; i++) {
                    int tag = din.readUnsignedByte()
                    switch (tag) {
                        case 1: def m = rClass.matcher(din.readUTF()); if (m.matches()) found << m.group(1).replace('/', '.'); break
                        case [7, 8, 16, 19, 20]: din.skipBytes(2); break
                        case 15: din.skipBytes(3); break
                        case [3, 4, 9, 10, 11, 12, 17, 18]: din.skipBytes(4); break
                        case [5, 6]: din.skipBytes(8); i++; break
                        default: throw new IllegalStateException("constant pool tag ${tag} in ${e.name} of ${jar}")
                    }
                }
            } finally {
                din.close()
            }
        }
    }
    return found
}

def rows = []
def referenced = [] as Set
def extraArtifacts = []
int count = 0

project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File aar = a.file
    if (aar == null || !aar.name.endsWith('.aar')) return   // already converted in this build
    File dir = new File(outRoot, "${a.groupId}/${a.artifactId}-${a.baseVersion}")
    File stamp = new File(dir, '.unpacked-from')
    if (!stamp.isFile() || stamp.text != aar.absolutePath || stamp.lastModified() < aar.lastModified()) {
        unzip(aar, dir)
        stamp.text = aar.absolutePath
    }
    File classesJar = new File(dir, 'classes.jar')
    if (!classesJar.isFile()) {               // resource-only AAR: an empty folder on the class path
        classesJar = new File(dir, 'no-classes')
        classesJar.mkdirs()
    }
    a.file = classesJar
    a.artifactHandler = classpathHandler
    count++

    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { jar ->
        def extra = new DefaultArtifact(a.groupId, "${a.artifactId}__${jar.name - '.jar'}",
                a.baseVersion, a.scope, 'jar', null, jarHandler)
        extra.file = jar
        extra.resolved = true
        extra.dependencyTrail = a.dependencyTrail
        extraArtifacts << extra
    }

    if (a.scope == 'test') return            // test-only AARs: classes only, no app resources / R
    File scanned = new File(dir, '.r-references')
    if (!scanned.isFile() || scanned.lastModified() < stamp.lastModified()) {
        scanned.text = referencedRPackages(classesJar).sort().join('\n')
    }
    referenced.addAll(scanned.readLines().findAll { it })
    File res = new File(dir, 'res')
    File rtxt = new File(dir, 'R.txt')
    rows << [coords: "${a.groupId}:${a.artifactId}:${a.baseVersion}",
             pkg: manifestPackage(new File(dir, 'AndroidManifest.xml')) ?: '',
             // the old support-library AARs (classes for Glide 3 and material-dialogs 0.9) would
             // redefine androidx's attributes: their R comes from R.txt with androidx's final ids
             res: (res.isDirectory() && res.list().length > 0 && !(a.groupId in ['com.android.support', 'android.arch.lifecycle', 'android.arch.core'])) ? res.absolutePath : '',
             rtxt: (rtxt.isFile() && rtxt.length() > 0) ? rtxt.absolutePath : '']
}

if (extraArtifacts) {
    def all = new LinkedHashSet(project.artifacts)
    all.addAll(extraArtifacts)
    project.resolvedArtifacts = all
    project.artifacts = all
}

outRoot.mkdirs()
new File(outRoot, 'index.tsv').text = "#coordinates\tpackage\tres\tR.txt\tR-referenced\n" +
        rows.collect { r -> [r.coords, r.pkg, r.res, r.rtxt, (r.pkg && r.pkg in referenced) ? 'yes' : 'no'].join('\t') }
            .join('\n') + '\n'
project.properties.setProperty('android.aar.resDirs', rows.findAll { it.res }.collect { it.res }.join(File.pathSeparator))
log.info("AAR class path: ${count} AARs under ${outRoot}, ${extraArtifacts.size()} libs/ jars; " +
         "${rows.count { it.res }} res dirs, ${rows.count { it.pkg && it.pkg in referenced }} R packages used by AAR code")
