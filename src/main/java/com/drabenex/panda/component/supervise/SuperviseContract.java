/*
 * Declares the view model interface and the abstract model base that the supervise screen builds
 * on.
 */
package com.drabenex.panda.component.supervise;

import com.lib.core.BaseModel;
import com.lib.core.IBaseViewModel;

public class SuperviseContract {
    interface IViewModel extends IBaseViewModel{

    }

    abstract static class Model extends BaseModel<IViewModel>{

    }
}
