/*
 * Ties the guard model base to its view-model interface; neither adds any members.
 */
package com.drabenex.panda.component.guard;

import com.lib.core.BaseModel;
import com.lib.core.IBaseViewModel;

public class GuardContract {

    interface IViewModel extends IBaseViewModel {

    }

    abstract static class Model extends BaseModel<IViewModel> {

    }

}
