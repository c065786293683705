/*
 * Declares an empty final class that defines no fields or methods.
 */
package com.rallevel.alrozo;

public final class Manifest {
}
