/*
 * Splash model with no data of its own; its destroy hook has nothing to release.
 */
package com.drabenex.panda.parent.main.splash;

public class SplashModel extends SplashContract.Model {
    @Override
    protected void onDestroy() {
    }

}
