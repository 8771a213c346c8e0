/*
 * Feeds a spinner from a list of application DTOs. getView draws the closed spinner with the home
 * item layout, and getDropDownView draws each row of the open list with the dropdown layout. Both
 * read the row's DTO through getItem and show its translatedName.
 */
package com.jalriza.locator.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.jalriza.locator.databinding.DropdownSpinnerItemBinding;
import com.jalriza.locator.databinding.SpinnerItemHomeBinding;
import com.jalriza.locator.models.soap.ApplicationDTO;
import com.jalriza.locator.models.soap.ArrayOfApplicationDTO;

/**
 * Spinner of applications showing each translatedName. Positions are those of the given list, with
 * no extra rows.
 */
public class ApplicationsAdapter extends ArrayAdapter<ApplicationDTO> {

    public ApplicationsAdapter(Context context, ArrayOfApplicationDTO items) {
        // Resource id 0 is passed because both view methods are overridden, so the adapter's own
        // layout inflation is never used.
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound rather than inflated again.
        SpinnerItemHomeBinding itemBinding = convertView == null
                ? SpinnerItemHomeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                : SpinnerItemHomeBinding.bind(convertView);
        itemBinding.textView.setText(getItem(position).translatedName);
        return itemBinding.getRoot();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        DropdownSpinnerItemBinding itemBinding = convertView == null
                ? DropdownSpinnerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                : DropdownSpinnerItemBinding.bind(convertView);
        // The dropdown layout's root is itself the text view, so the text is set on the root.
        itemBinding.getRoot().setText(getItem(position).translatedName);
        return itemBinding.getRoot();
    }
}
