/*
 * Fills the content for a visit as a flat list: a header, then one view per Event of the visit,
 * each built for the given user group. Nothing is added when there are no events.
 */
package com.eldatia.lib.reportViews.reports;

import android.widget.LinearLayout;

import com.eldatia.lib.model2.Event;
import com.eldatia.lib.reportViews.sos.SosReportActivity;

import io.realm.RealmResults;

public class ShareshelfCustomWithoutCategoriesReport extends SosReportActivity {

  @Override
  public void addCategories(LinearLayout contentLayout, long visitId, long userGroup) {
    RealmResults<Event> products = getEvents(visitId);
    if (products.size() > 0) {
      contentLayout.addView(buildHeaderView(userGroup));

      for (Event product : products) {
        contentLayout.addView(buildEventView(product, userGroup));
      }
    }
  }
}
