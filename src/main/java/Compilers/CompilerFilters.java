/*
 * Supplies Swing file-chooser filters for picking a C or a Fortran compiler. Each accept lets
 * directories through so the user can browse. Otherwise it shows a file only if its bare name
 * equals a command name in the Intel, GNU or Sun lists, and getDescription labels the filter in
 * the chooser.
 */
package Compilers;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filters for the compiler Set buttons. Directories are always shown so the user can
 * browse; files are shown when one of the known vendors takes their name for a compiler.
 */
public class CompilerFilters {

    /** Shows directories and the C compilers of Intel, GNU and Sun. */
    public static class CFileFilter extends FileFilter {

        public boolean accept(File f) {
            String name = f.getName();
            // The match is exact and case-sensitive on the last path component, so /opt/bin/gcc
            // shows but gcc-12 does not.
            return f.isDirectory() || IntelCompiler.isCCompiler(name)
                    || GnuCompiler.isCCompiler(name) || SunCompiler.isCCompiler(name);
        }

        public String getDescription() {
            return "C compilers";
        }
    }

    /** Shows directories and the Fortran compilers of Intel, GNU and Sun. */
    public static class FortranFileFilter extends FileFilter {

        public boolean accept(File f) {
            String name = f.getName();
            return f.isDirectory() || IntelCompiler.isFCompiler(name)
                    || GnuCompiler.isFCompiler(name) || SunCompiler.isFCompiler(name);
        }

        public String getDescription() {
            return "Fortran compilers";
        }
    }
}
