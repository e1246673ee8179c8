/*
 * Groups the view-model interface and abstract model base used by the home model and home view
 * model.
 */
package com.drabenex.panda.component.home;

import com.lib.core.BaseModel;
import com.lib.core.IBaseViewModel;

public class HomeContract {

    interface IViewModel extends IBaseViewModel{

    }

    abstract static class Model extends BaseModel<IViewModel>{

    }
}
