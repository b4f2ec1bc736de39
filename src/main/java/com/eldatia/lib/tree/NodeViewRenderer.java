/*
 * Callback that a TreeNode uses to build its row View from itself.
 */
package com.eldatia.lib.tree;

import android.view.View;

public interface NodeViewRenderer {

    public View renderNode(TreeNode node);

}
