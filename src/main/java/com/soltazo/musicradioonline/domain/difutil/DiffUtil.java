/*
 * Tells RecyclerView's DiffUtil how an old and a new list of station rows differ. Two rows are the
 * same station when their URLs match. Such a row counts as unchanged only when its text, image and
 * frame color all match, so a change of color alone makes the row rebind.
 */
package com.soltazo.musicradioonline.domain.difutil;

import com.soltazo.musicradioonline.domain.entities.RecyclerViewModel;

import java.util.ArrayList;

public class DiffUtil extends androidx.recyclerview.widget.DiffUtil.Callback {

    private ArrayList<RecyclerViewModel> oldList;
    private ArrayList<RecyclerViewModel> newList;

    public DiffUtil(ArrayList<RecyclerViewModel> oldList, ArrayList<RecyclerViewModel> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Because the URL is the identity, a renamed station with the same URL is redrawn in place
        // rather than removed and inserted. A null URL in the old list throws here.
        return oldList.get(oldItemPosition).getUrl().equals(newList.get(newItemPosition).getUrl());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        RecyclerViewModel oldItem = oldList.get(oldItemPosition);
        RecyclerViewModel newItem = newList.get(newItemPosition);
        // Image and color are ints and are compared by value. Text is compared with equals, so a
        // null old text throws.
        return oldItem.getText().equals(newItem.getText())
                && oldItem.getImage() == newItem.getImage()
                && oldItem.getColor() == newItem.getColor();
    }
}
