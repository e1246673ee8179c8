/*
 * Wraps one item of any type for a node-tree adapter and keeps its selection in a plain boolean
 * that starts false; getChildNode returns null, so the tree has nothing below it.
 */
package com.drabenex.panda.component.manager.app.add.model;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * Selectable app leaf under an AppRootNode; it has no children.
 */
public class AppListNode<T> extends BaseNode {
    private T data;
    private boolean selected;

    public AppListNode(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
