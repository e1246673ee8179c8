/*
 * Category node of the expandable app tree: it carries arbitrary data and a child list, starts
 * collapsed, and returns null children until setChildNode is called.
 */
package com.drabenex.panda.component.manager.app.add.model;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class AppRootNode<T> extends BaseExpandNode {
    private T data;
    private List<BaseNode> childNode;

    public AppRootNode(T data) {
        this.data = data;
        // Starts collapsed, so children stay hidden until the category row is first clicked.
        setExpanded(false);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }
}
