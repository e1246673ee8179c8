/*
 * Model for the main screen; its onDestroy releases nothing.
 */
package com.drabenex.panda.parent.main;

public class MainModel extends MainModelContract.Model {

    @Override
    protected void onDestroy() {

    }

}
