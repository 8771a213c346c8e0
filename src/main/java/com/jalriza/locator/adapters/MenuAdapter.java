/*
 * Renders menu items as rows of white text with a pin icon that shows only for items that ask for
 * it. Rows are reused through a ViewHolder kept in each view's tag.
 */
package com.jalriza.locator.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalriza.locator.R;
import com.jalriza.locator.models.MenuItem;

import java.util.ArrayList;

public class MenuAdapter extends ArrayAdapter<MenuItem> {

    private Context context;
    private ArrayList<MenuItem> menuArray;

    /**
     * Holds the row's two views so a reused row skips the findViewById lookups.
     */
    static class ViewHolder {
        public TextView tvName;
        public ImageView ivPin;
    }

    public MenuAdapter(Context context, ArrayList<MenuItem> menuArray) {
        super(context, R.layout.row_menu, menuArray);

        this.context = context;
        this.menuArray = menuArray;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // A new row is inflated only when there is no recycled view, and its holder is stored in
        // the tag.
        if (convertView == null) {

            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_menu, null);
            holder = new ViewHolder();

            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.ivPin = (ImageView) convertView.findViewById(R.id.ivPin);

            convertView.setTag(holder);
        }

        // The holder is read back from the tag on both paths, so a recycled view has to be one
        // this adapter built.
        holder = (ViewHolder) convertView.getTag();

        MenuItem menuItem = menuArray.get(position);
        holder.tvName.setText(menuItem.getName());
        // The two-argument getColor with a theme exists from API 23; older devices take the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            holder.tvName.setTextColor(getContext().getResources().getColor(R.color.white, null));
        } else {
            holder.tvName.setTextColor(getContext().getResources().getColor(R.color.white));
        }

        // Visibility is set in both branches because a recycled row may still carry the previous
        // item's pin state.
        if(menuItem.isShowPin()) holder.ivPin.setVisibility(View.VISIBLE);
        else holder.ivPin.setVisibility(View.GONE);

        return  convertView;
    }
}
