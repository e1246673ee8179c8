/*
 * Concrete supervise model; its onDestroy releases nothing.
 */
package com.drabenex.panda.component.supervise;

public class SuperviseModel extends SuperviseContract.Model {
    @Override
    protected void onDestroy() {

    }
}
