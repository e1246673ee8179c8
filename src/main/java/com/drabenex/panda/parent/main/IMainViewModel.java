/*
 * Gives the main screen's view model its own type while adding no members to
 * MainModelContract.IViewModel.
 */
package com.drabenex.panda.parent.main;

public interface IMainViewModel extends MainModelContract.IViewModel {
}
