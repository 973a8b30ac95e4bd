// Stand-in for the WheelPicker library (com.aigestudio.wheelpicker), which no reachable registry
// serves. A platform ListView does the work: it shows the items, visibleItemCount rows high, and a
// tap moves the choice to an item. The chosen row takes the selected text colour; with
// atmospheric on, rows fade with their distance from it. The curtain colour is kept for a curtain
// that is only drawn when switched on, which the app never does. Only the members that the app
// calls.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends FrameLayout {
  private final List<Object> data = new ArrayList<>();
  private final ListView listView;
  private final ArrayAdapter<Object> adapter;
  private int visibleItemCount = 7;
  private int selectedItemTextColor = Color.BLACK;
  private int itemTextColor = Color.GRAY;
  private int curtainColor = Color.TRANSPARENT;
  private boolean atmospheric;

  public WheelPicker(Context context, AttributeSet attrs) {
    super(context, attrs);
    adapter = new ArrayAdapter<Object>(context, android.R.layout.simple_list_item_1, data) {
      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        int current = getCurrentItemPosition();
        row.setGravity(Gravity.CENTER);
        row.setTextColor(position == current ? selectedItemTextColor : itemTextColor);
        row.setAlpha(atmospheric ? Math.max(0.3f, 1f - 0.2f * Math.abs(position - current)) : 1f);
        return row;
      }
    };
    listView = new ListView(context);
    listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.notifyDataSetChanged();
      }
    });
    addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  /** Replaces the items; a null list leaves none. The first item is chosen. */
  public void setData(List<?> items) {
    data.clear();
    if (items != null) {
      data.addAll(items);
    }
    listView.clearChoices();
    setSelectedItemPosition(0);
  }

  public int getVisibleItemCount() {
    return visibleItemCount;
  }

  public void setVisibleItemCount(int count) {
    visibleItemCount = count;
    requestLayout();
  }

  public int getSelectedItemPosition() {
    return getCurrentItemPosition();
  }

  /** Chooses the item and scrolls it near the middle; a position outside the items is ignored. */
  public void setSelectedItemPosition(int position) {
    if (position >= 0 && position < data.size()) {
      listView.setItemChecked(position, true);
      listView.setSelection(Math.max(0, position - visibleItemCount / 2));
    }
    adapter.notifyDataSetChanged();
  }

  /** The chosen item, 0 before any is chosen. */
  public int getCurrentItemPosition() {
    return Math.max(0, listView.getCheckedItemPosition());
  }

  public void setSelectedItemTextColor(int color) {
    selectedItemTextColor = color;
    adapter.notifyDataSetChanged();
  }

  public void setCurtainColor(int color) {
    curtainColor = color;
    adapter.notifyDataSetChanged();
  }

  public void setItemTextColor(int color) {
    itemTextColor = color;
    adapter.notifyDataSetChanged();
  }

  public void setAtmospheric(boolean atmospheric) {
    this.atmospheric = atmospheric;
    adapter.notifyDataSetChanged();
  }

  /** Unless the layout fixes the height, the view is visibleItemCount rows high. */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && !data.isEmpty()) {
      View row = adapter.getView(0, null, listView);
      row.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
          MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
      int height = (row.getMeasuredHeight() + listView.getDividerHeight()) * visibleItemCount;
      if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
        height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
      }
      heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
