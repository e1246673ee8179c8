/*
 * Empty contract types that tie the Me screen's model and view model together.
 */
package com.drabenex.panda.component.me;

import com.lib.core.BaseModel;
import com.lib.core.IBaseViewModel;

public class MeContract {

    interface IViewModel extends IBaseViewModel {

    }

    abstract static class Model extends BaseModel<IViewModel> {

    }
}
