package com.drabenex.panda.component.manager.app.groupsetting;

/***
 * @描述： 隐藏添加AppList
 */
public class CloseAddAppEvent {
}
