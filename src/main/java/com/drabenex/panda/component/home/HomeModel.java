/*
 * Concrete home model whose onDestroy override does nothing.
 */
package com.drabenex.panda.component.home;

public class HomeModel extends HomeContract.Model{
    @Override
    protected void onDestroy() {

    }
}
