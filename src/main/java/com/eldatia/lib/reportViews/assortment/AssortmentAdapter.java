/*
 * Backs an expandable list whose group rows are the supplied products, each standing for its visit
 * and category, and whose child rows are that category's products for the visit, queried from
 * AppState.realm. Each group has a header child at position 0 and a footer child at the last
 * position, with the product rows between them. computeTotals writes counts into shared fields
 * that the group row and the footer read right after calling it. Clicking the availability icon or
 * leaving a fact or price field writes to Realm through updateProduct, which commits and emits on
 * updateSubject before the list is redrawn with notifyDataSetChanged.
 */
package com.eldatia.lib.reportViews.assortment;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldatia.lib.R;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.model.kpi.product.ProductVariant;
import com.eldatia.lib.model2.Product;
import com.eldatia.lib.model2.RealmQueries;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

public class AssortmentAdapter extends BaseExpandableListAdapter implements View.OnClickListener, View.OnFocusChangeListener {
	private final int textColor = Color.parseColor("#333333");

	/**
	 * Carried as the view tag of a row's inputs and icon. productId keeps the first constructor
	 * argument, which the row fills with the product's EAN, and available records whether the fact
	 * was above zero when the row was drawn.
	 */
	private class ProductTag {
		boolean available;
		String productId;

		ProductTag(String brandValue, String modelValue, boolean available, int userGroup) {
			this.productId = brandValue;
			this.available = available;
		}
	}

	/**
	 * Receives true after each write made in updateProduct.
	 */
	private Subject updateSubject;

	/**
	 * Enables or disables the price, fact and availability controls of every child row.
	 */
	private final boolean editable;
	private final long visitId;

	private Context context;
	private RealmResults<Product> products;
	/**
	 * Category whose query result is cached in currentChildren, so product rows of the same
	 * category reuse one query.
	 */
	private String currentCategory = "";
	private RealmResults<Product> currentChildren;
	/**
	 * Text an input held when it gained focus, compared on focus loss so that an unchanged value
	 * causes no write.
	 */
	private String lastEditedValue;
	/**
	 * Filled by computeTotals for the group it was last called on, and read right after by
	 * getGroupView or the footer row.
	 */
	private int achievedCount;
	private int planCount;
	private int factCount;
	private int totalFact;
	private boolean belowThreshold;

	public AssortmentAdapter(Context context, long visitId, RealmResults<Product> objects, boolean editable, PublishSubject updateSubject) {
		this.context = context;
		this.updateSubject = updateSubject;
		this.visitId = visitId;
		this.products = objects;
		this.editable = editable;
	}

	/**
	 * Returns one group's child products: same visit, visible, and with prod_cat_name equal to the
	 * group product's category. When AppState.totalVisits is 1, it keeps products with facing_plan
	 * or facing_real above 0, ordered by facing_plan then facing_fact descending. Otherwise it
	 * keeps only products with facing_plan above 0, ordered by facing_fact descending.
	 */
	private RealmResults<Product> queryProducts(Product product) {
		RealmQuery<Product> query;
		if (AppState.totalVisits == 1)
			query = AppState.realm
					.where(Product.class)
					.equalTo("visit_id", product.getVisit_id())
					.equalTo("visible", true)
					.equalTo("prod_cat_name", product.getCat_name())
					.beginGroup()
					.greaterThan("facing_plan", 0)
					.or()
					.greaterThan("facing_real", 0)
					.endGroup()
					.sort(new String[]{"facing_plan", "facing_fact"}, new Sort[]{Sort.DESCENDING, Sort.DESCENDING});
		else
			query = AppState.realm
					.where(Product.class)
					.equalTo("visit_id", product.getVisit_id())
					.equalTo("visible", true)
					.equalTo("prod_cat_name", product.getCat_name())
					.greaterThan("facing_plan", 0)
					.sort("facing_fact", Sort.DESCENDING);
		return query
				.findAll();
	}

	/**
	 * Resets and recomputes the shared counters over the given products. With AppState.visitCount
	 * above 0, a product counts as achieved only when it is planned and facing_real reaches
	 * visitCount, and any product below visitCount sets belowThreshold. Otherwise any facing_real
	 * above 0 counts as achieved. Example with visitCount 2 and (plan, real) pairs (3,2), (0,5),
	 * (1,1): planCount 2, factCount 3, achievedCount 1, belowThreshold true, totalFact 8.
	 */
	private void computeTotals(RealmResults<Product> products) {
		planCount = 0;
		factCount = 0;
		achievedCount = 0;
		belowThreshold = false;
		this.totalFact = 0;
		int planned;
		int realNumber;

		for (int i = 0; i < products.size(); i++) {
			Product product = products.get(i);
			realNumber = product.getFacing_real();
			if (AppState.visitCount > 0 && realNumber < AppState.visitCount)
				belowThreshold = true;

			planned = product.getFacing_plan();
			if (planned > 0)
				planCount++;

			if (realNumber > 0)
				factCount++;

			if (AppState.visitCount > 0) {
				if (realNumber >= AppState.visitCount && planned > 0)
					achievedCount++;
			} else {
				if (realNumber > 0)
					achievedCount++;
			}

			totalFact += realNumber;
		}
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return queryProducts(products.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * Builds a new view on every call instead of reusing convertView, since header, product and
	 * footer rows use different layouts.
	 */
	@Override
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		View view;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		TextView footerFact;
		// The last-child check comes first, so in a category with no products position 1 is the
		// footer, not a product row.
		if (isLastChild) {
			view = inflater.inflate(R.layout.item_matrixassortment_child_footer, null);
			footerFact = view.findViewById(R.id.factTextView);
			// Recomputing here overwrites totalFact with the sum over the whole query, so the
			// footer shows the full category total.
			computeTotals(queryProducts(products.get(groupPosition)));
			footerFact.setText(String.valueOf(totalFact));
		} else if (childPosition == 0) {
			view = inflater.inflate(R.layout.item_matrixassortment_child_header, null);
			// The header row resets the running total of the rows drawn after it.
			totalFact = 0;
		} else {
			view = inflater.inflate(R.layout.item_matrixassortment_child, null);
			if (!currentCategory.equals(products.get(groupPosition).getCat_name())) {
				currentChildren = queryProducts(products.get(groupPosition));
				currentCategory = products.get(groupPosition).getCat_name();
			}

			// Minus one because position 0 is the header.
			Product product = currentChildren.get(childPosition - 1);
			int realNumber = product.getFacing_real();

			ProductTag tag = new ProductTag(product.getEan(), product.getImage(), realNumber > 0, 0);
			TextView nameLabel = view.findViewById(R.id.productNameTextView);
			EditText factInput = view.findViewById(R.id.factEditText);
			// Fact accepts 0 to 1000 and price accepts 0 to 100000; empty text passes the filter.
			factInput.setFilters(new InputFilter[] {new RangeInputFilter(0, 1000)});
			EditText priceInput = view.findViewById(R.id.priceEditText);
			priceInput.setFilters(new InputFilter[] {new RangeInputFilter(0, 100000)});
			TextView planLabel = view.findViewById(R.id.planTextView);
			factInput.setTag(tag);
			priceInput.setTag(tag);
			factInput.setOnFocusChangeListener(this);
			priceInput.setOnFocusChangeListener(this);

			ImageView availabilityCheck = view.findViewById(R.id.availabilityImageView);
			int drawableId = R.drawable.check_on;
			nameLabel.setText(product.getCategory());
			priceInput.setText(String.valueOf(product.getStore_planogram_align()));
			factInput.setText(String.valueOf(realNumber));
			int planValue = product.getFacing_plan();
			planLabel.setText(String.valueOf(planValue));
			if (planValue == 0 && product.getBeverage_product_type() > 0) {
				nameLabel.setTextColor(Color.RED);
				priceInput.setTextColor(Color.RED);
				planLabel.setTextColor(Color.RED);
			} else {
				nameLabel.setTextColor(textColor);
				priceInput.setTextColor(textColor);
				planLabel.setTextColor(textColor);
			}

			if (realNumber > 0) {
				factInput.setTextColor(textColor);
			} else {
				factInput.setTextColor(Color.RED);
				drawableId = R.drawable.ic_close_red;
			}
			availabilityCheck.setImageResource(drawableId);

			// This runs after the availability color is set, so a positive fact under visitCount
			// still shows red. For example, fact 2 with visitCount 3 keeps the check icon but
			// shows red text.
			if (AppState.visitCount > 0 && realNumber < AppState.visitCount)
				factInput.setTextColor(Color.RED);

			// The running total counts the child rows drawn after the header.
			totalFact += realNumber;
			availabilityCheck.setTag(tag);
			availabilityCheck.setOnClickListener(this);

			priceInput.setEnabled(editable);
			factInput.setEnabled(editable);
			availabilityCheck.setEnabled(editable);
		}
		return view;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return queryProducts(products.get(groupPosition)).size() + 2;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return products.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return products.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		View view = convertView;

		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.item_matrixassortment, null);
		}

		computeTotals(queryProducts(products.get(groupPosition)));
		TextView planLabel = view.findViewById(R.id.planTextView);
		TextView availabilityLabel = view.findViewById(R.id.availabilityTextView);
		TextView factLabel = view.findViewById(R.id.factTextView);
		TextView categoryLabel = view.findViewById(R.id.categoryNameTextView);
		String category = products.get(groupPosition).getCat_name();
		categoryLabel.setText(category);
		ProductVariant productVariant = RealmQueries.findProductVariant(visitId, category);
		String skuValue = AppState.selectedIndex == 0 ? String.valueOf(planCount)
				: productVariant == null || productVariant.getSku() == null || productVariant.getSku().isEmpty() ? "-" : productVariant.getSku();
		planLabel.setText(skuValue);
		availabilityLabel.setText(String.valueOf(factCount));
		factLabel.setText(String.valueOf(achievedCount));
		// -1 is opaque white as an ARGB int.
		factLabel.setTextColor(belowThreshold ? Color.RED : -1);

		ImageView expandIcon = view.findViewById(R.id.arrowImageView);
		expandIcon.setImageResource(!isExpanded ? R.drawable.ic_arrow_down : R.drawable.ic_arrow_up);

		return view;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	// A value of -1 leaves the corresponding field unchanged
	private void updateProduct(String code, int premiumValue, int realNumber) {
		// Opens a transaction if one is not already open, then changes the first product whose
		// product_id equals code and marks its total_stock as 1. The commit and the emitted true
		// happen even when no product matches.
		RealmQueries.beginTransactionIfNeeded(AppState.realm);

		Product product = AppState.realm
				.where(Product.class)
				.equalTo("product_id", code)
				.findFirst();
		if (product != null) {
			if (premiumValue > -1)
				product.setStore_planogram_align(premiumValue);
			if (realNumber > -1)
				product.setFacing_real(realNumber);
			product.setTotal_stock(1);
		}

		AppState.realm.commitTransaction();

		updateSubject.onNext(true);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.availabilityImageView) {
			ProductTag tag = (ProductTag) v.getTag();
			boolean available = tag.available;
			String brandValue = tag.productId;

			// Toggles availability: an available row gets fact 0, an unavailable one gets fact 1,
			// and price is reset to 0 either way.
			if (available)
				updateProduct(brandValue, 0, 0);
			else
				updateProduct(brandValue, 0, 1);

			notifyDataSetChanged();
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			EditText editText = (EditText) v;
			String value = editText.getText().toString();
			// An emptied field is written back as "0" so the saved value is never blank.
			if (value.length() == 0) {
				editText.setText("0");
				value = "0";
			}

			if (!lastEditedValue.equals(value)) {
				int id = v.getId();
				if (id == R.id.factEditText) {
					ProductTag tag = (ProductTag) v.getTag();
					String modelValue = tag.productId;
					updateProduct(modelValue, -1, Integer.parseInt(value));
				} else if (id == R.id.priceEditText) {
					ProductTag tag = (ProductTag) v.getTag();
					String modelValue = tag.productId;
					updateProduct(modelValue, Integer.parseInt(value), -1);
				}

				notifyDataSetChanged();
			}
		} else {
			lastEditedValue = ((EditText) v).getText().toString();
		}
	}
}
