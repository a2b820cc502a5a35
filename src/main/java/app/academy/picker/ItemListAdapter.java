/*
 * Adapts a list of named items to a RecyclerView, substituting a single placeholder row when the
 * list is null or empty. getItemCount and getItemViewType agree on that case, reporting one row of
 * type 0, and onCreateViewHolder inflates the placeholder layout for any type other than itemType.
 * Each RowHolder attaches a click handler to its row panel only if the list had entries when it
 * was built, and that handler passes the clicked item's name and id to the selection callback.
 */
package app.academy.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrilin.tmf.smart_academy.R;

import java.util.List;

import timber.log.Timber;

public class ItemListAdapter extends RecyclerView.Adapter {

    public List<ItemBean> items;
    public Context context;
    public SelectListDialog.SelectionCallback listener;
    // view type of a data row; 0 is the "no records" row
    public int itemType = 1;
    // 0 shows the "no records" message when the list is empty
    public int selectionType;

    public ItemListAdapter(Context context, List<ItemBean> items, SelectListDialog.SelectionCallback listener, int selectionType) {
        this.context = context;
        this.listener = listener;
        this.items = items;
        this.selectionType = selectionType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RowHolder vh;
        // Position 0 of an empty list reports type 0, so it falls to the else branch and gets the
        // placeholder layout.
        if (viewType == itemType) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.row_item_list, viewGroup, false);
            vh = new RowHolder(itemView);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.no_rec_layout, viewGroup, false);
            vh = new RowHolder(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        RowHolder holder = (RowHolder) viewHolder;
        try {

            if (getItemViewType(position) == itemType) {
                try {
                    // A failed lookup or missing view here is only logged, and the row keeps
                    // whatever text it already had.
                    holder.nameView.setText(items.get(position).getName());
                } catch (Exception e) {
                    Timber.e(e);
                }
            } else{
                // Any other selectionType leaves the placeholder text as the layout defines it.
                if(selectionType==0){
                    holder.noRecordsView.setText(context.getString(R.string.no_rec_found));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (items == null || items.size() == 0)
            return 0;
        else return itemType;
    }

    @Override
    public int getItemCount() {
        if (items == null || items.size() == 0)
            return 1;
        else return items.size();
    }

    public class RowHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView noRecordsView;
        public LinearLayout parentPanel;

        public RowHolder(View itemView) {
            super(itemView);
            noRecordsView = itemView.findViewById(R.id.no_records_tv);

            // Reads the adapter's list at creation time, so a holder built while the list was
            // empty keeps nameView null and never gets a click handler.
            if (items != null && items.size() > 0) {
                nameView = itemView.findViewById(R.id.text_name);
                parentPanel = itemView.findViewById(R.id.parentPanel);
                parentPanel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read when the click happens, so the item matches
                        // the row's current position rather than the one it was bound at.
                        listener.onItemSelected(items.get(getAdapterPosition()).getName(),items.get(getAdapterPosition()).getId());
                    }
                });

            }
        }
    }
}
