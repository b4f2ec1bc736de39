package com.eldatia.lib.reportViews.assortment;

import android.text.InputFilter;
import android.text.Spanned;

public class RangeInputFilter implements InputFilter {
  private int min, max;

  public RangeInputFilter(int min, int max) {
    this.min = min;
    this.max = max;
  }

  // Check if input c is in between min a and max b and
  // returns corresponding boolean
  private boolean isInRange(int a, int b, int c) {
    // Bounds may be given in either order; both ends are inclusive.
    return b > a ? c >= a && c <= b : c >= b && c <= a;
  }

  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    // Source is the new text content
    // dest is the original text content
    // dstart is the original selected start position
    try {
      // The candidate is the old text with the replaced range swapped for the new text, so
      // typing "5" after "12" tests 125.
      String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
          + dest.subSequence(dend, dest.length());
      if (result.isEmpty())
        return null;
      int input = Integer.parseInt(result);
      if (isInRange(min, max, input))
        return null;
    } catch (NumberFormatException nfe) { }
    // Returning an empty string rejects the edit, including any input that does not parse as an
    // int.
    return "";
  }
}
