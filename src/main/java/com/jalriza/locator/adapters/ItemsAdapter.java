/*
 * Binds IGenericItem entries to selectable rows for one of several item kinds, chosen by type.
 * Each row is drawn as unselected, fully selected or partially selected, and items with children
 * also get a count of selected children and an arrow to the next level. A tap sends the selection
 * change through the matching manager singleton and then calls notifyDataSetChanged, so every
 * row's look is rebuilt from item state in onBindViewHolder. Location icons follow the static
 * SelectItemActivity.drillDownCounter, which the arrow click raises before it opens the next
 * level.
 */
package com.jalriza.locator.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalriza.locator.R;
import com.jalriza.locator.activities.SelectItemActivity;
import com.jalriza.locator.interfaces.IGenericItem;
import com.jalriza.locator.managers.AreasManager;
import com.jalriza.locator.managers.CategoriesManager;
import com.jalriza.locator.managers.DepartmentsManager;
import com.jalriza.locator.managers.GroupsManager;
import com.jalriza.locator.managers.GuiManager;
import com.jalriza.locator.managers.StatusesManager;
import com.jalriza.locator.models.soap.AreaDTO;
import com.jalriza.locator.models.soap.ZoneDTO;

import java.util.List;

public class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.MyViewHolder> {

    /**
     * The bound list; positions index straight into it, and getItemCount returns its size.
     */
    private List<IGenericItem> items;
    private Activity activity;
    // 1 categories, 2 locations, 3 departments, 4 statuses, 5 groups
    private int type;

    public ItemsAdapter(Activity activity, List<IGenericItem> items, int type) {
        this.items = items;
        this.activity = activity;
        this.type = type;
    }

    /**
     * Caches the row's views. selectedPartial records whether the last bind drew the row as
     * partially selected, and the category and department taps read it to choose between select
     * and unselect.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvNumOfSelected;
        public ImageView ivMain;
        public ImageView ivNextArrow;
        public LinearLayout dataContainer;
        public RelativeLayout imageContainer;
        public RelativeLayout root;
        public RelativeLayout nextRowArea;
        public boolean selectedPartial;

        public MyViewHolder(View view) {
            super(view);

            tvName = view.findViewById(R.id.tvName);
            tvNumOfSelected = view.findViewById(R.id.tvNumOfSelected);
            ivMain = view.findViewById(R.id.ivMain);
            ivNextArrow = view.findViewById(R.id.ivNextArrow);
            dataContainer = view.findViewById(R.id.dataContainer);
            imageContainer = view.findViewById(R.id.imageContainer);
            root = view.findViewById(R.id.root);
            nextRowArea = view.findViewById(R.id.nextRowArea);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_select_item, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Rebuilds the whole look of the row from the item and its children on each bind, then
     * attaches a tap listener that captures this item.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final IGenericItem item = items.get(position);
        // Holders are recycled, so the baseline look is restored first; without this, bold text,
        // background or count from an earlier item would stay on this row.
        unselectItem(holder);
        holder.tvName.setText(item.name());

        // Reset because showSelectedPartial sets it; a leftover true would make a category or
        // department tap unselect instead of select.
        holder.selectedPartial = false;
        // Location icons follow the drill-down depth: 0 site, 1 building, 2 floor, 3 area, and 4
        // or deeper all use the zone icon.
        if(type == SelectItemActivity.LOCATIONS_TYPE) {
            if(SelectItemActivity.drillDownCounter == 0) {
                holder.ivMain.setImageResource(R.drawable.navigation_1_site);
            } else if(SelectItemActivity.drillDownCounter == 1) {
                holder.ivMain.setImageResource(R.drawable.navigation_2_building);
            } else if(SelectItemActivity.drillDownCounter == 2) {
                holder.ivMain.setImageResource(R.drawable.navigation_3_floor);
            } else if(SelectItemActivity.drillDownCounter == 3) {
                holder.ivMain.setImageResource(R.drawable.navigation_4_area);
            } else if(SelectItemActivity.drillDownCounter >= 4) {
                holder.ivMain.setImageResource(R.drawable.navigation_5_zone);
            }
        } else if(type == SelectItemActivity.DEPARTMENTS_TYPE) {
            holder.ivMain.setImageResource(R.drawable.building);
        } else if(type == SelectItemActivity.GROUPS_TYPE) {
            holder.ivMain.setImageResource(R.drawable.group_icon);
        } else {
            if (!item.icon().isEmpty()) {
                ((SelectItemActivity)activity).setIcon(item.icon(), holder.ivMain);
            } else {
                holder.ivMain.setImageDrawable(null);
            }
        }

        // An item that is itself selected gets the full look; the child rules below can still
        // change it.
        if(item.getSelected()) showSelectedAll(holder);

        List<IGenericItem> list = item.children();
        // The arrow and its listener are cleared first and come back only when the item has at
        // least one child, so a recycled row loses a stale drill-down target.
        holder.ivNextArrow.setVisibility(View.GONE);
        holder.nextRowArea.setOnClickListener(null);

        if(list != null) {
            // Two counts over the children: how many are selected at all, and how many were
            // selected directly by a tap.
            int numOfSelected = 0;
            for(int i = 0; i < list.size(); i++) {
                if(list.get(i).getSelected()) {
                    numOfSelected++;
                }
            }

            int numOfSelectedByClick = 0;
            for(int i = 0; i < list.size(); i++) {
                if(list.get(i).getSelectedByClick()) {
                    numOfSelectedByClick++;
                }
            }

            // For locations the count label shows whenever any child is selected. The parent's
            // state is derived from its children only while the parent itself is not selected, and
            // this derivation writes back into the item through setSelected.
            if(type == SelectItemActivity.LOCATIONS_TYPE) {
                if (list.size() > 0 && numOfSelected > 0) {
                    showXYSelected(holder, item.children().size(), numOfSelected);
                }

                if (list.size() > 0 && !item.getSelected()) {
                    // Area children: some selected but not all, or any picked by tap, gives the
                    // partial look and leaves the item unselected. If all are selected, the full
                    // look is drawn over it and the item is marked selected. Example: 3 children,
                    // 2 selected, gives partial. 3 of 3 with none by tap gives full and selected.
                    // 3 of 3 with one by tap draws partial and then full, so selectedPartial stays
                    // true and the item becomes selected.
                    if (list.get(0) instanceof AreaDTO && numOfSelected > 0) {
                        if (numOfSelectedByClick > 0 || numOfSelected != list.size()) {
                            item.setSelected(false);
                            showSelectedPartial(holder);

                        }
                        if (numOfSelected == list.size()) {
                            showSelectedAll(holder);
                            item.setSelected(true);
                        }
                    }

                    // Zone children: fewer than all selected gives partial. When all are selected,
                    // the result turns on the first child's by-tap flag alone: set gives partial,
                    // clear gives full and marks the item selected. Example: 4 of 4 selected with
                    // the first not tapped gives full.
                    if (list.get(0) instanceof ZoneDTO && numOfSelected > 0) {
                        if (numOfSelected != list.size()) {
                            item.setSelected(false);
                            showSelectedPartial(holder);
                        } else {
                            if (list.get(0).getSelectedByClick()) {
                                showSelectedPartial(holder);
                            } else {
                                showSelectedAll(holder);
                                item.setSelected(true);
                            }
                        }
                    }

                }
            } else {
                // Other kinds only draw: with any child selected they show the count, for example
                // "2/5", and the partial look unless the item is selected. The item's state is not
                // changed.
                if(numOfSelected > 0) {
                    showXYSelected(holder, item.children().size(), numOfSelected);
                    if(!item.getSelected()) showSelectedPartial(holder);
                }
            }

            // Any child at all enables drilling down, whether or not it is selected.
            if(item.children().size() > 0) showNextArrow(holder, item);
        }


        // The tap handler is replaced on every bind, so it always acts on the item currently shown
        // in this holder.
        holder.dataContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch(type) {
                    // For locations, the item is toggled through AreasManager and selection is
                    // then pushed again through the tree. The select path starts at the first
                    // child of the root, which it casts to AreaDTO, so it needs an AreaDTO root
                    // with at least one child.
                    case SelectItemActivity.LOCATIONS_TYPE:
                        if(item.getSelected()) {
                            item.setSelectedByClick(false);
                            AreasManager.getInstance().setItemUnselected(item);
                            AreasManager.getInstance().unSelectLocationItems(AreasManager.getInstance().getRootItem());
                        } else {
                            item.setSelectedByClick(true);
                            AreasManager.getInstance().setItemSelected(item);
                            AreasManager.getInstance().selectLocationItems(((AreaDTO)AreasManager.getInstance().getRootItem()).children.get(0));
                        }
                        break;
                    case SelectItemActivity.CATEGORIES_TYPE:
                        // A partially selected row counts as selected, so tapping it unselects;
                        // selectedByClick follows the tap either way.
                        if(!item.getSelected() && !holder.selectedPartial) {
                            CategoriesManager.getInstance().setItemSelected(item);
                            item.setSelectedByClick(true);
                        } else {
                            CategoriesManager.getInstance().setItemUnselected(item);
                            item.setSelectedByClick(false);
                        }
                        break;
                    case SelectItemActivity.DEPARTMENTS_TYPE:
                        if(!item.getSelected() && !holder.selectedPartial) {
                            DepartmentsManager.getInstance().setItemSelected(item);
                            item.setSelectedByClick(true);
                        } else {
                            DepartmentsManager.getInstance().setItemUnselected(item);
                            item.setSelectedByClick(false);
                        }
                        break;
                    // Statuses and groups toggle on getSelected alone and leave selectedByClick as
                    // it is.
                    case SelectItemActivity.STATUSES_TYPE:
                        if(item.getSelected()) {
                            StatusesManager.getInstance().setItemUnselected(item);
                        } else {
                            StatusesManager.getInstance().setItemSelected(item);
                        }
                        break;
                    case SelectItemActivity.GROUPS_TYPE:
                        if(item.getSelected()) {
                            GroupsManager.getInstance().setItemUnselected(item);
                        } else {
                            GroupsManager.getInstance().setItemSelected(item);
                        }
                        break;
                }
                // Every row is rebound, because one change can alter parents, children and counts
                // shown on other rows.
                notifyDataSetChanged();

            }
        });
    }

    /**
     * Baseline look: circle background, icon visible, white row, normal text, count hidden. It
     * doesn't touch selectedPartial; onBindViewHolder resets that.
     */
    private void unselectItem(MyViewHolder holder) {
        holder.imageContainer.setBackgroundResource(R.drawable.circle);
        holder.ivMain.setVisibility(View.VISIBLE);
        holder.root.setBackgroundColor(activity.getResources().getColor(R.color.white));
        holder.tvName.setTypeface(null, Typeface.NORMAL);
        holder.tvNumOfSelected.setVisibility(View.GONE);
    }

    /**
     * Hides the icon and keeps the count label as it is, so a count set by showXYSelected stays
     * visible.
     */
    private void showSelectedAll(MyViewHolder holder) {
        holder.imageContainer.setBackgroundResource(R.drawable.selected_all);
        holder.ivMain.setVisibility(View.GONE);
        holder.tvName.setTypeface(null, Typeface.BOLD);
        holder.root.setBackgroundColor(activity.getResources().getColor(R.color.selected_item));

    }

    /**
     * Same look as showSelectedAll with the partial background, and it also raises
     * selectedPartial, which the tap handler reads.
     */
    private void showSelectedPartial(MyViewHolder holder) {
        holder.selectedPartial = true;
        holder.imageContainer.setBackgroundResource(R.drawable.selected_partial);
        holder.ivMain.setVisibility(View.GONE);
        holder.root.setBackgroundColor(activity.getResources().getColor(R.color.selected_item));
        holder.tvName.setTypeface(null, Typeface.BOLD);
    }

    /**
     * x is the child total and y the selected count; x = 5 and y = 2 gives "2/5 " followed by the
     * selected string.
     */
    private void showXYSelected(MyViewHolder holder, int x, int y) {
        holder.tvNumOfSelected.setVisibility(View.VISIBLE);
        holder.tvNumOfSelected.setText(y + "/" + x + " " + activity.getString(R.string.selected));
    }

    /**
     * The click raises the shared counter before it opens the next screen, so that screen's
     * location icons show one level deeper. It passes the item's id, the current type and the
     * item's name.
     */
    private void showNextArrow(MyViewHolder holder, final IGenericItem item) {
        holder.ivNextArrow.setVisibility(View.VISIBLE);
        holder.nextRowArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectItemActivity.drillDownCounter++;
                GuiManager.showSelectItemActivity(activity, item.id(), type, item.name());
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
