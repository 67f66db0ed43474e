/*
 * Represents a node of a generic tree. Depth level, view type and uuid are fixed by the
 * constructor, and the expand flag can be toggled. The payload, parent link and child list are
 * attached afterwards through setters.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class TreeItem<T> {

    private int level;
    private boolean expand;
    private boolean hasChild;
    private int viewType;
    private String uuid;
    private T data;
    private TreeItem<T> parentBean;
    private List<TreeItem<T>> childrenList;
    private boolean visibleDefault;

    /**
     * data, parentBean and childrenList stay null until their setters run; hasChild is set here
     * only.
     */
    public TreeItem(int level, boolean expand, boolean hasChild, int viewType, String uuid) {
        this.level = level;
        this.expand = expand;
        this.hasChild = hasChild;
        this.viewType = viewType;
        this.uuid = uuid;
    }

    public int getLevel() {
        return level;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public int getViewType() {
        return viewType;
    }

    public String getUuid() {
        return uuid;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public TreeItem<T> getParentBean() {
        return parentBean;
    }

    /**
     * Only sets this node's upward link; it does not add the node to the parent's childrenList, so
     * callers must keep both sides in step.
     */
    public void setParentBean(TreeItem<T> parentBean) {
        this.parentBean = parentBean;
    }

    public List<TreeItem<T>> getChildrenList() {
        return childrenList;
    }

    public void setChildrenList(List<TreeItem<T>> childrenList) {
        this.childrenList = childrenList;
    }

    public void setVisibleDefault(boolean visibleDefault) {
        this.visibleDefault = visibleDefault;
    }
}
