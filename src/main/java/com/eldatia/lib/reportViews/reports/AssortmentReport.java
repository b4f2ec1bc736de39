/*
 * Matrix report that hides the availability column in each section it builds when
 * AppState.prefetchCount is 0. Summary, category and category summary views lose both the title
 * and the value, the header loses its title, and product rows lose their availability icon. After
 * the base setup it sets the screen title to the matrix assortment achievement string.
 */
package com.eldatia.lib.reportViews.reports;

import android.view.View;
import android.widget.LinearLayout;

import com.eldatia.lib.R;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.model2.Product;
import com.eldatia.lib.reportViews.sos.MatrixReport;

public class AssortmentReport extends MatrixReport {
  @Override
  public LinearLayout buildSummaryView() {
    LinearLayout layout = super.buildSummaryView();
    // The same check runs in every builder, so the column hides or shows as a whole.
    if (AppState.prefetchCount == 0) {
      layout.findViewById(R.id.availabilityTitleTextView).setVisibility(View.GONE);
      layout.findViewById(R.id.availabilityTextView).setVisibility(View.GONE);
    }
    return layout;
  }

  @Override
  public LinearLayout buildCategoryView(Product product) {
    LinearLayout layout = super.buildCategoryView(product);
    if (AppState.prefetchCount == 0) {
      layout.findViewById(R.id.availabilityTitleTextView).setVisibility(View.GONE);
      layout.findViewById(R.id.availabilityTextView).setVisibility(View.GONE);
    }
    return layout;
  }

  @Override
  public LinearLayout buildCategorySummaryView(Product product) {
    LinearLayout layout = super.buildCategorySummaryView(product);
    if (AppState.prefetchCount == 0) {
      layout.findViewById(R.id.availabilityTitleTextView).setVisibility(View.GONE);
      layout.findViewById(R.id.availabilityTextView).setVisibility(View.GONE);
    }
    return layout;
  }

  @Override
  public LinearLayout buildHeaderView() {
    LinearLayout layout = super.buildHeaderView();
    // The header has only the title cell of this column, and product rows have only the icon.
    if (AppState.prefetchCount == 0)
      layout.findViewById(R.id.availabilityTitleTextView).setVisibility(View.GONE);
    return layout;
  }

  @Override
  public LinearLayout buildProductView(Product product) {
    LinearLayout layout = super.buildProductView(product);
    if (AppState.prefetchCount == 0)
      layout.findViewById(R.id.availabilityImageView).setVisibility(View.GONE);
    return layout;
  }

  @Override
  public void setupViews() {
    super.setupViews();
    setTitle(getString(R.string.matrix_assortment_achievement));
  }

}
