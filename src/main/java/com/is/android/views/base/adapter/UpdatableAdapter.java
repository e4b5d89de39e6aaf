/*
 * Base list adapter that holds a context and a replaceable list of items; subclasses build the
 * rows and supply the empty-state text. update swaps the list and notifies the ListView, and the
 * count and item lookups treat a null list as empty.
 */
package com.is.android.views.base.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public abstract class UpdatableAdapter<T> extends BaseAdapter {
    private Context context;
    private List<T> data ;

    public UpdatableAdapter (Context ctxt) {
        this.context = ctxt;
    }

    public Activity getActivity() {
        // Returns null when the context is not an Activity, such as an application context, so
        // callers must check the result.
        if (this.context instanceof Activity) {
            return (Activity) this.context;
        }
        return null;
    }

    public AppCompatActivity getAppCompatActivity() {
        if (this.context instanceof AppCompatActivity) {
            return (AppCompatActivity) this.context;
        }
        return null;
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getLayoutInflater() {
        return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void update(List<T> listItems) {
        this.data = listItems;
        // A null or empty list invalidates the data set; otherwise notifyDataSetChanged asks the
        // ListView to redraw its rows.
        if(listItems==null || listItems.isEmpty()) {
            notifyDataSetInvalidated();
        }else{
            notifyDataSetChanged();
        }
    }

    public void removeAll(){
        data.clear();
        notifyDataSetChanged();
    }

    public abstract String getEmptyListMessage();

    @Override
    public int getCount() {
        // A null list counts as zero items, so the ListView can be bound before any update.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        // Out-of-range positions return null instead of throwing; for three items, positions -1
        // and 3 both give null.
        if(position >= getCount() || position < 0){
            return null;
        }else {
            return data.get(position);
        }
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so an item's id changes when items shift.
        return i;
    }

    public List<T> getData() {
        return data;
    }

    /**
     * The loop finds the same index as indexOf after contains has confirmed a match; a null data
     * list gives -1.
     */
    public int getFirstPosition(T obj){
        int position;
        if(data != null && data.contains(obj)){
            for(position = 0; position < getCount() && !data.get(position).equals(obj); position++);
            if(position < getCount()){
                return position;
            }
        }
        return -1;
    }

    public int getItemPosition(T item){
        // Matching uses equals through indexOf; a null item or a null list gives -1.
        if(item==null) return -1;
        if(data==null) return -1;
        return data.indexOf(item);
    }
}
