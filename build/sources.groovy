// Compiled sources: src/main/java and stubs/ (less stubs/server, a program of its own), copied to
// target/sources without the files that the pom's build.excludedSources list names, and made the
// one compile source root (Kotlin and javac both read it; android-resources.groovy adds R after it).
import java.nio.file.FileSystems
import java.nio.file.Files

def root = project.basedir.toPath()
// -Dbuild.moreExcludes="glob ..." leaves out more files for one local build
def globs = ((project.properties.getProperty('build.excludedSources') ?: '') + ' ' +
        (session.userProperties.getProperty('build.moreExcludes') ?: '')).split(/\s+/).findAll { it }
def matchers = globs.collect { FileSystems.default.getPathMatcher("glob:${it}") }
File out = new File(project.build.directory, 'sources')
out.deleteDir()
int kept = 0, left = 0
['src/main/java', 'stubs'].each { String dir ->
    def base = root.resolve(dir)
    if (!Files.isDirectory(base)) return
    Files.walk(base).withCloseable { s -> s.filter { Files.isRegularFile(it) }.forEach { p ->
        def rel = root.relativize(p)
        if (rel.toString().startsWith('stubs/server/')) return
        if (!(rel.toString() ==~ /.*\.(java|kt)/)) return
        if (matchers.any { it.matches(rel) }) { left++; return }
        def target = out.toPath().resolve(base.relativize(p).toString())
        Files.createDirectories(target.parent)
        Files.copy(p, target)
        kept++
    } }
}
project.compileSourceRoots.clear()
project.addCompileSourceRoot(out.absolutePath)
log.info("sources: ${kept} files compiled, ${left} excluded by build.excludedSources")
