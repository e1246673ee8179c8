/*
 * Concrete Me model with no data and nothing to release when destroyed.
 */
package com.drabenex.panda.component.me;

public class MeModel extends MeContract.Model {

    @Override
    protected void onDestroy() {

    }
}
