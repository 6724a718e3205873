/*
 * Shows a mutable list of box entries in a RecyclerView, one inflated row per BoxDimensionsItem,
 * and forwards taps on a row's four text views to a single BoxDimensionsItemListener along with
 * the row's adapter position. The add, remove, moveItem and swap methods change the shared rows
 * list and then send the matching RecyclerView notification. Change the list through them rather
 * than through the public field, or the view falls out of step with the data.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.openitemsdk.R;

import java.util.ArrayList;

public class BoxDimensionsAdapter extends RecyclerView.Adapter<BoxDimensionsAdapter.ViewHolder> {
    /**
     * The constructor stores the caller's list itself, not a copy, so the caller and the adapter
     * share it.
     */
    public ArrayList<BoxDimensionsItem> rows;
    public BoxDimensionsItemListener onClickListener;

    public  void add(int position, BoxDimensionsItem boxDimensionsItem) {
        rows.add(position, boxDimensionsItem);
        notifyItemInserted(position);
    }

    /**
     * The model must be in the list: indexOf gives -1 otherwise, and remove(-1) throws.
     * BoxDimensionsItem does not override equals, so indexOf matches only the same instance.
     */
    public void remove(BoxDimensionsItem model) {
        int position = rows.indexOf(model);
        rows.remove(position);
        notifyItemRemoved(position);
    }
    public void moveItem(int fromPosition, int toPosition) {
        // Removing first shifts later items down, so toPosition counts in the shortened list; for
        // example, moving 0 to 2 in [A,B,C] gives [B,C] and then [B,C,A].
        final BoxDimensionsItem model = rows.remove(fromPosition);
        rows.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void swap(ArrayList<BoxDimensionsItem> rows) {
        // Copies the contents into the existing list instead of replacing the reference, so other
        // holders of that list see the new rows.
        this.rows.clear();
        this.rows.addAll(rows);
        notifyDataSetChanged();
    }
    public interface BoxDimensionsItemListener{
        void  scanBoxOnClick(View view,int position);
        void  enterBoxOnClick(View view,int position);
        void  boxDimensionsOnClick(View view,int position);
        void  enterBoxValidOnClick(View view,int position);
    }
    public BoxDimensionsAdapter(ArrayList<BoxDimensionsItem> rows, BoxDimensionsItemListener onClickListener) {
        this.rows = rows;
        this.onClickListener = onClickListener;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.load_document_boxes_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BoxDimensionsItem item = rows.get(position);
        String dimensions = item.toString();
        holder.tvEnterBox.setText(item.barcode);
        holder.tvBoxDimensions.setText(dimensions);
        // The tick stays enabled only while the item fails isValid, such as with an empty barcode
        // or zero kilos, and is disabled once the entry is complete. tvScanBox gets no bound text
        // here.
        holder.tvEnterBoxValid.setEnabled(!item.isValid());
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvScanBox;
        public TextView tvEnterBox;
        public TextView tvBoxDimensions;
        public TextView tvEnterBoxValid;
        public ViewHolder(View itemView) {
            super(itemView);
            tvScanBox = (TextView) itemView.findViewById(R.id.tv_scan_box);
            tvEnterBox = (TextView) itemView.findViewById(R.id.tv_enter_box);
            tvBoxDimensions = (TextView) itemView.findViewById(R.id.tv_box_dimensions);
            tvEnterBoxValid = (TextView) itemView.findViewById(R.id.tv_box_tick);
            // Each holder sets its listeners once, and they read getAdapterPosition at tap time,
            // so a recycled holder reports its current row. While a layout is pending, or after
            // removal, the position is RecyclerView.NO_POSITION (-1), and the listener receives it
            // unchanged.
            tvScanBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.scanBoxOnClick(v, getAdapterPosition());
                }
            });
            tvEnterBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.enterBoxOnClick(v , getAdapterPosition());
                }
            });
            tvBoxDimensions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.boxDimensionsOnClick(v, getAdapterPosition());
                }
            });
            tvEnterBoxValid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.enterBoxValidOnClick(v, getAdapterPosition());
                }
            });

        }
    }
    public interface RecyclerClickListener{
        void onItemClick(View view, int position);
    }
}
