/*
 * Concrete guard model. With no fields of its own, onDestroy has nothing to release.
 */
package com.drabenex.panda.component.guard;

public class GuardModel extends GuardContract.Model {

	@Override
	protected void onDestroy() {

	}
}
