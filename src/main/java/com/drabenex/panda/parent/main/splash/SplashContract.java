/*
 * Declares the empty view-model interface and the abstract model base that the splash view model
 * and model build on.
 */
package com.drabenex.panda.parent.main.splash;

import com.lib.core.BaseModel;
import com.lib.core.IBaseViewModel;

/**
 * 启动页 MVVM 接口类
 */
public class SplashContract {


    interface IViewModel extends IBaseViewModel {

    }

    abstract static class Model extends BaseModel<IViewModel> {

    }

}
