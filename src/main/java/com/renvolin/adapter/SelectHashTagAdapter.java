/*
 * Shows hashtags as list rows that toggle between selected and unselected on tap, and filters
 * those rows by name. Two lists are kept: listDropdown holds the rows currently shown, and
 * listDropdownTmp holds the full set that the filter searches, so a search can always widen again.
 * The selection list belongs to the caller and is changed in place by row taps; getselectedItems
 * hands that same list back. Selected rows get the primary color background with white text, and
 * other rows get the reverse.
 */
package com.renvolin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvolin.R;
import com.renvolin.model.HashTagModel;

import java.util.ArrayList;
import java.util.List;

public class SelectHashTagAdapter extends BaseAdapter implements Filterable {
    Context context;
    /**
     * Selected tags. This is the caller's list object itself, so each tap adds to or removes from
     * the caller's own list.
     */
    List<HashTagModel> arlstselected;
    private final LayoutInflater inflater;
    /**
     * listDropdown is the list the rows display and is replaced by each filter result;
     * listDropdownTmp is the unfiltered snapshot taken in the constructor and in notifyDatachange.
     */
    private List<HashTagModel> listDropdown, listDropdownTmp;
    /**
     * Holder of the row bound most recently; getView reassigns it on every call.
     */
    private ViewHolder holder;

    public SelectHashTagAdapter(Context mContext, List<HashTagModel> hashTags, List<HashTagModel> alSelectedItems) {
        this.listDropdown = hashTags;
        // A copy, so that when the filter replaces listDropdown the full set still exists to
        // search.
        listDropdownTmp = new ArrayList<>(hashTags);
        this.arlstselected = alSelectedItems;
        this.context = mContext;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return listDropdown.size();
    }

    @Override
    public HashTagModel getItem(int position) {
        return listDropdown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Matches by tag id with a linear scan and stops at the first hit; a null selection list gives
     * false. For example, with selected ids {3, 7}, asking for 7 returns true at the second
     * element.
     */
    public boolean isSelectedItems(int sHashTagId) {
        boolean isSelectedItem = false;
        if (arlstselected == null) {
            isSelectedItem = false;
        } else {
            for (HashTagModel index : arlstselected) {
                if (index.getTagId() == sHashTagId) {
                    isSelectedItem = true;
                    break;
                }
            }
        }
        return isSelectedItem;
    }

    public List<HashTagModel> getselectedItems() {
        return arlstselected;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_select_custom_dialog, parent, false);
            holder = new ViewHolder();
            holder.tvSelectCatGroup = convertView.findViewById(R.id.tvCustomDialogRow);
            holder.linMain = convertView.findViewById(R.id.linMain);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int sHashTagId = listDropdown.get(position).getTagId();
        // The row position is stored on the clickable layout so the click handler can read which
        // item was tapped, even after the view has been recycled.
        holder.linMain.setTag(position);

        // Highlight the row if the tag is already selected
        if (isSelectedItems(sHashTagId)) {
            holder.linMain.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            holder.tvSelectCatGroup.setTextColor(context.getResources().getColor(R.color.color_white));
        } else {
            holder.linMain.setBackgroundColor(context.getResources().getColor(R.color.color_white));
            holder.tvSelectCatGroup.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }
        holder.tvSelectCatGroup.setText(listDropdown.get(position).getTagName());

        holder.linMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read back from the tag set during binding, not taken from this
                // call's position argument.
                int pos = Integer.parseInt(v.getTag().toString());
                int id = listDropdown.get(pos).getTagId();
                // A tap toggles the item: a selected item is removed from the list and any other
                // item is added. Colors are changed directly on the tapped view, without
                // rebinding.
                if (isSelectedItems(id)) {
                    arlstselected.remove(listDropdown.get(pos));
                    v.setBackgroundColor(context.getResources().getColor(R.color.color_white));
                    // Assumes the clicked view is a LinearLayout whose children are all TextViews;
                    // each child's text is recolored.
                    LinearLayout layout = (LinearLayout) v;
                    for (int i = 0; i < layout.getChildCount(); i++) {
                        ((TextView) layout.getChildAt(i)).setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    }

                } else {
                    arlstselected.add(listDropdown.get(pos));
                    v.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                    LinearLayout layout = (LinearLayout) v;
                    for (int i = 0; i < layout.getChildCount(); i++) {
                        ((TextView) layout.getChildAt(i)).setTextColor(context.getResources().getColor(R.color.color_white));
                    }
                }
            }
        });
        return convertView;

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                // A null or empty constraint restores the full snapshot.
                if (constraint == null || constraint.length() == 0) {

                    results.values = listDropdownTmp;
                    results.count = listDropdownTmp.size();
                } else {
                    ArrayList<HashTagModel> filteredList = new ArrayList<>();

                    for (HashTagModel s : listDropdownTmp) {
                        // Case-insensitive substring match: a tag named "Dance" matches both "da"
                        // and "AN".
                        if (s.getTagName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            filteredList.add(s);
                        }
                    }

                    results.values = filteredList;
                    results.count = filteredList.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Swaps in the filtered list and redraws; listDropdownTmp stays as it was, so
                // later searches still see every tag.
                listDropdown = (ArrayList<HashTagModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Replaces both the shown list and the snapshot with the new data, which drops any active
     * filter.
     */
    public void notifyDatachange(ArrayList<HashTagModel> arlstCategory) {
        this.listDropdown = arlstCategory;
        listDropdownTmp = new ArrayList<>(arlstCategory);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        TextView tvSelectCatGroup;
        LinearLayout linMain;
    }
}
