/*
 * Declares the view-model interface and the abstract model base that MainModel extends.
 */
package com.drabenex.panda.parent.main;

import com.lib.core.BaseModel;
import com.lib.core.IBaseViewModel;

public class MainModelContract {

    interface IViewModel extends IBaseViewModel {

    }

    abstract static class Model extends BaseModel<IViewModel> {

    }
}
