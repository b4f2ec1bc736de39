/*
 * Builds a read-only matrix report by inflating rows into one LinearLayout. It starts with a visit
 * total; then, per macro category, it adds a summary row followed by a block for each category: a
 * category row, a column header, product rows and a footer. Every count comes from Realm queries
 * built on visitProducts. The product-row builder and the footer share runningTotal, so within a
 * block the header must come before the product rows and the footer after them; addProducts keeps
 * that order.
 */
package com.eldatia.lib.reportViews.sos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eldatia.lib.R;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.model2.Product;
import com.eldatia.lib.model2.RealmQueries;

import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

/**
 * The assortment matrix report of the summary's visit (AppState.phoneNumber): a total over the
 * visit, then one section per macro category (userGroup: its id, null for products without one)
 * with its categories, each listing the products with plan, fact and availability. Counts are of
 * products: planned (facing_plan above 0) and planned ones found (facing_real above 0).
 */
public class MatrixReport extends AppCompatActivity {

    /** The facings of the product rows built since the last header; the footer shows it. */
    protected int runningTotal;
    protected String visitId;
    protected LinearLayout contentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_content);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        RealmQueries.ensureDefaultRealm(this);
        if (AppState.realm == null) {
            finish();
            return;
        }
        // The visit id must be in place before setupViews runs, since every query filters on it.
        visitId = AppState.phoneNumber;
        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setupViews() {
        contentLayout = findViewById(R.id.contentLayout);
        contentLayout.removeAllViews();
        contentLayout.addView(buildSummaryView());
        // The LinkedHashSet keeps each macro category id once, in the order it first appears among
        // products sorted by macro category name, so sections follow that name order. Products
        // without a macro category give a single null entry.
        Set<String> groups = new LinkedHashSet<>();
        for (Product product : visitProducts().sort("product_macrocat_name").findAll()) {
            groups.add(product.getThumbnail());
        }
        for (String group : groups) {
            addProducts(contentLayout, group);
        }
    }

    /** The group's products, category by category: a category row, then a header, the product rows and a footer. */
    public void addProducts(LinearLayout contentLayout, String userGroup) {
        RealmResults<Product> products = getProducts(userGroup);
        // An empty group adds nothing, not even its summary row; RealmResults.first() would throw
        // on it.
        if (products.size() == 0) {
            return;
        }
        contentLayout.addView(buildCategorySummaryView(products.first()));
        boolean first = true;
        String category = null;
        for (Product product : products) {
            // This relies on the sort by category name, which makes each category's products
            // contiguous. Any change of name, including to or from null, opens a new block.
            if (first || !Objects.equals(category, product.getCat_name())) {
                // Closes the previous category's block before opening the next one; the last block
                // is closed after the loop.
                if (!first) {
                    contentLayout.addView(buildFooterView());
                }
                first = false;
                category = product.getCat_name();
                contentLayout.addView(buildCategoryView(product));
                // The sum is reset between the header and the first product row, so the footer
                // sums only this category. Example: facts 2 and 0 in category A, then 3 in
                // category B, give footers of 2 and 3.
                runningTotal = 0;
                contentLayout.addView(buildHeaderView());
            }
            contentLayout.addView(buildProductView(product));
        }
        contentLayout.addView(buildFooterView());
    }

    /** The visit's products of one macro category (null: of none), by category and name. */
    public RealmResults<Product> getProducts(String userGroup) {
        RealmQuery<Product> query = visitProducts();
        query = userGroup != null ? query.equalTo("product_macrocat_id", userGroup) : query.isNull("product_macrocat_id");
        return query.sort(new String[]{"prod_cat_name", "product_name"}, new Sort[]{Sort.ASCENDING, Sort.ASCENDING}).findAll();
    }

    private RealmQuery<Product> visitProducts() {
        // Products with a fact but no plan pass this filter, so they get rows and add to the
        // footer sum, but buildTotalView does not count them as planned.
        return AppState.realm.where(Product.class)
                .equalTo("visit_id", visitId)
                .equalTo("visible", true)
                .beginGroup()
                .greaterThan("facing_plan", 0)
                .or()
                .greaterThan("facing_real", 0)
                .endGroup();
    }

    public LinearLayout buildSummaryView() {
        return buildTotalView(getString(R.string.total), visitProducts().findAll());
    }

    /** The category's row, with its own totals. */
    public LinearLayout buildCategoryView(Product product) {
        String name = product.getCat_name();
        RealmQuery<Product> query = visitProducts();
        // A null category name is matched with isNull and titled with the not-named string. This
        // mirrors addProducts, which treats null names as a category of their own.
        query = name != null ? query.equalTo("prod_cat_name", name) : query.isNull("prod_cat_name");
        return buildTotalView(name == null ? getString(R.string.categoryNotNamed) : name, query.findAll());
    }

    /** The row of the product's macro category, with the totals of all its categories. */
    public LinearLayout buildCategorySummaryView(Product product) {
        String name = product.getCode();
        // The totals cover every product of the macro category across all its categories, through
        // the same query that lists the section's rows.
        LinearLayout layout = buildTotalView(name == null ? getString(R.string.categoryNotNamed) : name, getProducts(product.getThumbnail()));
        ((TextView) layout.findViewById(R.id.titleTextView)).setAllCaps(true);
        return layout;
    }

    private LinearLayout buildTotalView(String title, RealmResults<Product> products) {
        // Inflating against contentLayout without attaching gives the row that parent's layout
        // parameters; the caller adds it.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.report_matrix_total, contentLayout, false);
        int planned = 0;
        int found = 0;
        // Only planned products are counted, and a product counts as found only if it is also
        // planned. For 3 planned with 2 found, availability is round(66.67) = 67 %; with none
        // planned it shows 0 % instead of dividing by zero.
        for (Product product : products) {
            if (product.getFacing_plan() > 0) {
                planned++;
                if (product.getFacing_real() > 0)
                    found++;
            }
        }
        ((TextView) layout.findViewById(R.id.titleTextView)).setText(title);
        ((TextView) layout.findViewById(R.id.planTextView)).setText(String.valueOf(planned));
        ((TextView) layout.findViewById(R.id.factTextView)).setText(String.valueOf(found));
        ((TextView) layout.findViewById(R.id.availabilityTextView)).setText(
                (planned > 0 ? Math.round(100f * found / planned) : 0) + " %");
        return layout;
    }

    public LinearLayout buildHeaderView() {
        return (LinearLayout) LayoutInflater.from(this).inflate(R.layout.report_matrix_header, contentLayout, false);
    }

    public LinearLayout buildProductView(Product product) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.report_matrix_product, contentLayout, false);
        // product_name is the model's "category" field
        ((TextView) layout.findViewById(R.id.productNameTextView)).setText(product.getCategory());
        ((TextView) layout.findViewById(R.id.planTextView)).setText(String.valueOf(product.getFacing_plan()));
        ((TextView) layout.findViewById(R.id.factTextView)).setText(String.valueOf(product.getFacing_real()));
        ((ImageView) layout.findViewById(R.id.availabilityImageView)).setImageResource(
                product.getFacing_real() > 0 ? R.drawable.check_on : R.drawable.ic_close_red);
        // Adds the fact to the block's running sum, so each product row must be built exactly once
        // between a header and its footer.
        runningTotal += product.getFacing_real();
        return layout;
    }

    public LinearLayout buildFooterView() {
        // Shows the sum of facts since the last reset; the footer itself does not reset the sum.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_matrixassortment_child_footer, contentLayout, false);
        ((TextView) layout.findViewById(R.id.factTextView)).setText(String.valueOf(runningTotal));
        return layout;
    }
}
