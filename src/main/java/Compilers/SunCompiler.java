/*
 * Keeps the Sun Studio command names for the chooser filters, which match them exactly with
 * String.equals. The lists hold generic names such as cc, f77 and f90, so a file with one of those
 * names shows in a filter whatever toolchain provides it.
 */
package Compilers;

import java.util.Arrays;

/**
 * Command names of the Sun Studio C and Fortran compilers.
 */
public class SunCompiler {

    /** Sun Studio C compiler names, in the order a sibling compiler is looked for. */
    public static final String[] C_COMPILERS = {"cc", "suncc"};

    /** Sun Studio Fortran compiler names, in the order a sibling compiler is looked for. */
    public static final String[] F_COMPILERS = {"f90", "f95", "f77", "sunf90", "sunf95", "sunf77"};

    /** Tells whether the file name is one of the Sun Studio C compilers. */
    public static boolean isCCompiler(String name) {
        return Arrays.asList(C_COMPILERS).contains(name);
    }

    /** Tells whether the file name is one of the Sun Studio Fortran compilers. */
    public static boolean isFCompiler(String name) {
        return Arrays.asList(F_COMPILERS).contains(name);
    }
}
