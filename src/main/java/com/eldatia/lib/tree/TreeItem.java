/*
 * Contract the tree adapter relies on: a parent link for visibility, rendering, and expand
 * toggling.
 */
package com.eldatia.lib.tree;

import android.view.View;

public interface TreeItem {

    public TreeItem getParent();

    public View render();

    public void toggle();

    public boolean isExpanded();
}
