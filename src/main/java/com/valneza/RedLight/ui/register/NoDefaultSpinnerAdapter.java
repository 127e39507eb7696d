/*
 * Spinner adapter that puts a placeholder before a list of real items. `getCount` reports one
 * extra row, and `getItem` maps position 0 to `dummy` and position n to list item n-1, so the real
 * list is never changed. `ArrayAdapter` builds its rows through `getItem`, so the shifted
 * positions also decide the text shown.
 */
package com.valneza.RedLight.ui.register;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;

import java.util.List;

public class NoDefaultSpinnerAdapter<T> extends ArrayAdapter<T> implements SpinnerAdapter {
  /**
   * Value returned for position 0; it is not stored in the backing list.
   */
  private T dummy;
  private Context context;

  public static class Item<T> {
    T content;

    private T getContent() {
      return this.content;
    }

    public Item(T content) {
      this.content = content;
    }
  }

  public NoDefaultSpinnerAdapter(Context context, int textViewResourceId, List<T> contents,T dummy) {
    super(context, textViewResourceId, contents);
    this.context = context;
    this.dummy = dummy;
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    View v;

    // Position 0 gets a bare `LinearLayout`, so the placeholder takes no real row in the
    // drop-down.
    if (position == 0) {
      // the placeholder item shows as an empty row in the drop-down
      v = new LinearLayout(getContext());
    } else {
      v = super.getDropDownView(position, null, parent);
      v.setBackgroundColor(Color.WHITE);
    }
    return v;
  }

  @Override
  public T getItem(int position) {
    T item;

    // For example, with items [A, B], position 0 gives `dummy`, 1 gives A and 2 gives B.
    if (position == 0) {
      // item 0 is the placeholder
      item = dummy;
    } else
      item = super.getItem(position - 1);
    return item;
  }

  @Override
  public boolean hasStableIds() {
    // IDs are not stable, because every position after the placeholder refers to list index
    // position-1.
    return false;
  }

  @Override
  public int getCount() {
    // increase the size by 1 since we added another item to the spinner
    return super.getCount() + 1;
  }

}
