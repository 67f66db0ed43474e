/*
 * Shows a RecyclerView list of addresses, each row with the recipient name, phone and one line
 * built from province, city, area and street. onCreateViewHolder inflates item_address into an
 * AddressHolder. The holder's constructor sends whole-row taps to the AddressClickListener set
 * through setListener. onBindViewHolder fills the texts and wires the edit icon to open
 * AddressEditorActivity in edit mode for that row's id. The constructor stores the caller's list
 * by reference, so later changes to that list show once the adapter is notified.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.activity.AddressEditorActivity;
import com.brareren.wiselearn.bean.AddressForGiftBean;
import com.brareren.wiselearn.view.IconTextView;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressHolder> {

    public Context context;
    public List<AddressForGiftBean> addresses;
    public AddressClickListener listener;

    public AddressAdapter(Context context,  List<AddressForGiftBean> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    @Override
    public AddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater= LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_address,parent,false);
        return new AddressHolder(view);
    }

    @Override
    public void onBindViewHolder(AddressHolder holder, final int position) {
        AddressForGiftBean address = addresses.get(position);
        holder.nameView.setText(address.getRealname());
        holder.phoneView.setText(address.getMobile());
        // Only a default flag of exactly 1 gets the red prefix label; any other value takes the
        // plain branch. The address parts go through Html.escapeHtml before they are joined to the
        // font markup, so a < or & in a street name shows as text instead of being parsed by
        // Html.fromHtml.
        if (address.getDefaultX()==1){
            String addressInformation = "<font color=\"#ff1717\">[默认]</font>" + Html.escapeHtml(address.getProvince().getName() + " " +
                    address.getCity().getName() + " " + address.getArea().getName() + " " + address.getAddress());
            holder.addressView.setText(Html.fromHtml(addressInformation));
        }else {
            // The parts are joined with single spaces. For example, province "A", city "B", area
            // "C" and street "1 Road" give "A B C 1 Road". Plain setText is used here, so no
            // escaping is needed.
            String addressInformation = address.getProvince().getName() + " " +
                    address.getCity().getName() + " " + address.getArea().getName() + " " + address.getAddress();
            holder.addressView.setText(addressInformation);
        }

        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read from the list when the icon is clicked, using the position
                // captured at bind time.
                String addressId=addresses.get(position).getId();
                Intent intent=new Intent(context, AddressEditorActivity.class);
                Bundle bundle=new Bundle();
                // The editor receives "type" set to "edit" and the address "id" as Bundle extras,
                // and is started from the context given to the constructor.
                bundle.putString("type","edit");
                bundle.putString("id",addressId);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    public void setListener(AddressClickListener listener) {
        this.listener = listener;
    }

    public class AddressHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView phoneView;
        public TextView addressView;
        public IconTextView editButton;
        public AddressHolder(final View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            phoneView = (TextView) itemView.findViewById(R.id.tv_phone_number);
            addressView = (TextView) itemView.findViewById(R.id.tv_address);
            editButton= (IconTextView) itemView.findViewById(R.id.tv_edit);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition() reports where the row sits in the current layout.
                    // listener is used without a null check, so setListener must be called before
                    // any row can be tapped.
                    listener.onItemClick(v,getLayoutPosition());
                }
            });
        }
    }

    /**
     * Callback for a tap on a whole row, given the tapped view and its layout position.
     */
    public interface AddressClickListener{
        void onItemClick(View view, int position);
    }
}
