/*
 * Keeps the Intel command names and answers whether a bare file name equals one of them.
 * Arrays.asList wraps the array as a list view on each call, and contains compares with equals, so
 * icc matches but ICC or icc.exe does not.
 */
package Compilers;

import java.util.Arrays;

/**
 * Command names of the Intel C and Fortran compilers.
 */
public class IntelCompiler {

    /** Intel C compiler names, in the order a sibling compiler is looked for. */
    public static final String[] C_COMPILERS = {"icc"};

    /** Intel Fortran compiler names, in the order a sibling compiler is looked for. */
    public static final String[] F_COMPILERS = {"ifort"};

    /** Tells whether the file name is one of the Intel C compilers. */
    public static boolean isCCompiler(String name) {
        return Arrays.asList(C_COMPILERS).contains(name);
    }

    /** Tells whether the file name is one of the Intel Fortran compilers. */
    public static boolean isFCompiler(String name) {
        return Arrays.asList(F_COMPILERS).contains(name);
    }
}
