/*
 * Closes the given mask dialog when run; CommonMaskDialog posts it to delay dismissal.
 */
package com.rallevel.alrozo.mask;

class DismissRunnable implements Runnable {
    final CommonMaskDialog dialog;
    
    DismissRunnable(CommonMaskDialog d) {
        this.dialog = d;
    }
    
    @Override
    public void run() {
        this.dialog.dismiss();
    }
}
