/*
 * Binds a list of DataAdapter records to cardview rows, one card per list element. ViewHolder
 * looks up the card's eight text views once when a card is inflated, and onBindViewHolder copies
 * the fields of the record at that position into them as text. The constructor stores the caller's
 * list itself, so later changes to it appear once the adapter is notified.
 */
package com.belmeria.pratham.mineralaroservices;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    Context context;

    List<DataAdapter> dataAdapters;

    public RecyclerViewAdapter(List<DataAdapter> getDataAdapter, Context context){

        super();

        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with attachToRoot false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder Viewholder, int position) {

        // position ranges from 0 to getItemCount() - 1.
        DataAdapter dataAdapterOBJ =  dataAdapters.get(position);

        Viewholder.TextViewRegno.setText(String.valueOf(dataAdapterOBJ.getRegno()));

        Viewholder.TextViewPhoneNumber.setText(String.valueOf(dataAdapterOBJ.getMobile()));

        Viewholder.TextViewProduct.setText(String.valueOf(dataAdapterOBJ.getProduct()));

        Viewholder.TextViewComments.setText(String.valueOf(dataAdapterOBJ.getComments()));

        Viewholder.TextViewProblems.setText(String.valueOf(dataAdapterOBJ.getProblems()));

        Viewholder.TextViewDate.setText(String.valueOf(dataAdapterOBJ.getPdate()));

        Viewholder.TextViewStatus.setText(String.valueOf(dataAdapterOBJ.getStatus()));

        Viewholder.TextViewEngg.setText(String.valueOf(dataAdapterOBJ.getEngg()));

    }

    @Override
    public int getItemCount() {

        // The item count is the list size, so an empty list shows no cards.
        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        public TextView TextViewRegno;
        public TextView TextViewProduct;
        public TextView TextViewPhoneNumber;
        public TextView TextViewComments;
        public TextView TextViewProblems;
        public TextView TextViewDate;
        public TextView TextViewStatus;
        public TextView TextViewEngg;

        public ViewHolder(View itemView) {
            super(itemView);

            // Each field maps to one id in cardview (textView2 through textView16, even numbers
            // only); if the layout ids change, these lookups must change with them.
            TextViewRegno = itemView.findViewById(R.id.textView2);

            TextViewProduct = itemView.findViewById(R.id.textView4);

            TextViewPhoneNumber = itemView.findViewById(R.id.textView6);

            TextViewComments = itemView.findViewById(R.id.textView8);

            TextViewProblems = itemView.findViewById(R.id.textView10);

            TextViewDate = itemView.findViewById(R.id.textView12);

            TextViewStatus = itemView.findViewById(R.id.textView14);

            TextViewEngg = itemView.findViewById(R.id.textView16);

        }
    }
}
