/*
 * Keeps the GNU command names and tests a bare file name against them with List.contains, which
 * compares by String.equals. The chooser filters call these tests, so gfortran and g77 match while
 * gfortran-12 does not.
 */
package Compilers;

import java.util.Arrays;

/**
 * Command names of the GNU C and Fortran compilers.
 */
public class GnuCompiler {

    /** GNU C compiler names, in the order a sibling compiler is looked for. */
    public static final String[] C_COMPILERS = {"gcc"};

    /** GNU Fortran compiler names, in the order a sibling compiler is looked for. */
    public static final String[] F_COMPILERS = {"gfortran", "g77"};

    /** Tells whether the file name is one of the GNU C compilers. */
    public static boolean isCCompiler(String name) {
        return Arrays.asList(C_COMPILERS).contains(name);
    }

    /** Tells whether the file name is one of the GNU Fortran compilers. */
    public static boolean isFCompiler(String name) {
        return Arrays.asList(F_COMPILERS).contains(name);
    }
}
