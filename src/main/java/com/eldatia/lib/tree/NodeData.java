package com.eldatia.lib.tree;

/**
 * What a row of the assortment matrix tree shows: its title, its product count and, for a leaf,
 * the product id (empty for the group rows).
 */
public class NodeData {
    private final String title;
    private final long count;
    private final String productId;

    /**
     * All three fields are fixed at construction, so a changed count needs a new NodeData.
     */
    public NodeData(String title, long count, String productId) {
        this.title = title;
        this.count = count;
        this.productId = productId;
    }

    public String getTitle() {
        return title;
    }

    public long getCount() {
        return count;
    }

    public String getProductId() {
        return productId;
    }
}
