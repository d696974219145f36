/*
 * Shows payment methods in a RecyclerView, each row an icon loaded by Picasso and a radio button
 * labelled with getPaymentMethodAr(). Selection lives in a Boolean list indexed like the data
 * list. A click clears every flag, sets the clicked one, stores its payment method id in the
 * static id field and redraws all rows. setListUnChedc clears the flags but leaves id alone.
 */
package com.bravador.bluegold.features.main.serviceDetails.confirmReservation;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cybefen.sdk.entity.initiatepayment.PaymentMethod;
import com.bravador.bluegold.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CartPymentMethodAdapter extends RecyclerView.Adapter<CartPymentMethodAdapter.MyHolder> {
    private final List<PaymentMethod> listdata;
    /**
     * Parallel to listdata: entry i says whether row i is selected, so both lists must keep the
     * same length and order.
     */
    private final List<Boolean> listCheced;
    private final Context context;

    // id of the payment method chosen last
    public static int id;


    /**
     * Stores the given list references, so the caller sees selection changes made here.
     */
    public CartPymentMethodAdapter(List<PaymentMethod> listdata, List<Boolean> listCheced, Context context) {
        this.listdata = listdata;
        this.context = context;
        this.listCheced = listCheced;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_online, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
        PaymentMethod paymentMethod = listdata.get(position);

        Log.d("paymentMethod", paymentMethod.getPaymentMethodId().toString());

        Picasso.get()
                .load(paymentMethod.getImageUrl())
                .into(holder.ivIcon);



        holder.radioPayment.setText(paymentMethod.getPaymentMethodAr());

        // Both branches set the check state because a recycled holder still shows the previous
        // row's state.
        if (listCheced.get(holder.getAdapterPosition())) {
            holder.radioPayment.setChecked(true);
        } else
            holder.radioPayment.setChecked(false);

        // single choice: clear every entry, then mark the clicked one
        holder.radioPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with flags [false, true, false], clicking row 2 gives [false, false,
                // true] and sets id to row 2's payment method id.
                for (int i = 0; i < listCheced.size(); i++) {
                    listCheced.set(i, false);
                }
                listCheced.set(holder.getAdapterPosition(), true);
                id = listdata.get(holder.getAdapterPosition()).getPaymentMethodId();
                // A full refresh is needed because the previously checked row, not just the
                // clicked one, must redraw unchecked.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Deselects all rows, while id keeps the last chosen payment method id.
     */
    void setListUnChedc() {
        for (int i = 0; i < listCheced.size(); i++) {
            listCheced.set(i, false);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // The count comes from listdata alone; listCheced needs at least as many entries, or
        // binding throws IndexOutOfBoundsException.
        return listdata.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {
        private final RadioButton radioPayment;
        private final ImageView ivIcon;
        private final RelativeLayout container;


        public MyHolder(View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(R.id.container);
            radioPayment = (RadioButton) itemView.findViewById(R.id.radioPayment);
            ivIcon = itemView.findViewById(R.id.ivIcon);
        }
    }

}
