/*
 * Shows a card-number field and a button that submits the typed number for the model's student
 * through the holder listener.
 */
package com.pridano.edu.ui.index;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.pridano.edu.R;

public class UnBindingDeviceHolder extends IndexHolders.BaseHolder<UnBindingDeviceModel> {

    @BindView(R.id.cardID)
    EditText cardID;
    @BindView(R.id.binding_card)
    TextView bindingCard;
    public UnBindingDeviceHolder(Context context, ViewGroup parent) {
        super(context,parent,R.layout.adapter_index_unbinding_device);
    }
    public static UnBindingDeviceHolder create(Context context, ViewGroup parent) {
        return new UnBindingDeviceHolder(context,parent);
    }

    @Override
    public void bind(Fragment fragment, UnBindingDeviceModel model, HolderListener listener) {
        super.bind(fragment, model, listener);
        // Each bind replaces the click listener, so a click always uses the model and listener
        // from the latest bind.
        bindingCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before it is sent. The field is cleared only when a listener
                // exists, and an empty field is still sent as an empty string.
                String cardSn = cardID.getText().toString().trim();
                if(listener!=null){
                    cardID.setText(null);
                    listener.bindCard(model.studentID,cardSn);
                }
            }
        });

    }

}
