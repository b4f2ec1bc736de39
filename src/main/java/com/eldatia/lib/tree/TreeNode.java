/*
 * Tree item holding an arbitrary payload, a parent link and a renderer; it starts collapsed and
 * flips its expanded flag on each toggle. Rendering is delegated to the NodeViewRenderer, which
 * receives the node itself.
 */
package com.eldatia.lib.tree;

import android.view.View;

public class TreeNode implements TreeItem{

    private Object data;
    /**
     * Null marks a root; TreeAdapter walks these links upward to decide visibility.
     */
    private TreeNode parent;
    private NodeViewRenderer renderer;
    private boolean expanded = false;

    public TreeNode(Object data, TreeNode parent, NodeViewRenderer renderer) {
        this.data = data;
        this.parent = parent;
        this.renderer = renderer;
    }

    public Object getData() {
        return data;
    }

    @Override
    public TreeItem getParent() {
        return parent;
    }

    @Override
    public View render() {
        return renderer.renderNode(this);
    }

    @Override
    public void toggle() {
        expanded = !expanded;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }
}
