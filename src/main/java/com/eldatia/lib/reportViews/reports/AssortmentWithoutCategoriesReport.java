/*
 * Fills the content with a flat list for one user group: a header, one row per product, then a
 * footer, with no category grouping. Nothing is added when the group has no products.
 */
package com.eldatia.lib.reportViews.reports;

import android.widget.LinearLayout;

import com.eldatia.lib.R;
import com.eldatia.lib.model2.Product;

import io.realm.RealmResults;

public class AssortmentWithoutCategoriesReport extends AssortmentReport {
  @Override
  public void addProducts(LinearLayout contentLayout, String userGroup) {
    RealmResults<Product> products = getProducts(userGroup);
    if (products.size() > 0) {
      runningTotal = 0;
      contentLayout.addView(buildHeaderView());
      for (Product product : products)
        contentLayout.addView(buildProductView(product));

      contentLayout.addView(buildFooterView());
    }
  }

  @Override
  public void setupViews() {
    super.setupViews();
    setTitle(getString(R.string.matrix_assortment_achievement));
  }
}
