/*
 * Checks the two compiler file filters used by the compiler choosers. Directories must pass both
 * filters, so the user can move through folders. Each known Fortran name must pass only the
 * Fortran filter and each known C name only the C filter. A name that merely starts like a Fortran
 * compiler must still be refused.
 */
package Compilers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CompilerFiltersTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void choosersShowDirectoriesAndEachVendorsCompilersOfTheirLanguage() {
        FileFilter fortran = new CompilerFilters.FortranFileFilter();
        FileFilter c = new CompilerFilters.CFileFilter();
        // A real directory is used because accepting folders depends on the file existing as a
        // directory.
        assertTrue(fortran.accept(tmp.getRoot()));
        assertTrue(c.accept(tmp.getRoot()));
        for (String name : new String[]{"ifort", "gfortran", "f90"}) {
            assertTrue(name, fortran.accept(new File(name)));
            assertFalse(name, c.accept(new File(name)));
        }
        for (String name : new String[]{"icc", "gcc", "cc"}) {
            assertTrue(name, c.accept(new File(name)));
            assertFalse(name, fortran.accept(new File(name)));
        }
        // "f2c" starts with 'f' yet must be refused, so the filter cannot work on a name prefix
        // alone.
        assertFalse(fortran.accept(new File("f2c")));
    }
}
