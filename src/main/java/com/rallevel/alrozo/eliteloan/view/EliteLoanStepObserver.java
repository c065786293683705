/*
 * Receives the zero-based index of a tapped progress step.
 */
package com.rallevel.alrozo.eliteloan.view;

public interface EliteLoanStepObserver {

    void onStepChanged(int step);
}
