/*
 * Assigns the seven view fields of RvViedoRankAdapter.MyViewHolder from the row view. Each is
 * found by integer id through Utils.findRequiredViewAsType and cast to its field type, and a
 * missing or mismatched view throws. The holder's constructor reads rlItemVideorank's background
 * right after this binding, so that field has to be assigned here.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class RvViedoRankAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public RvViedoRankAdapter$MyViewHolder_ViewBinding(RvViedoRankAdapter.MyViewHolder myViewHolder, View view) {
        myViewHolder.tvRank = Utils.findRequiredViewAsType(view, 2131298101, "field 'tvRank'", TextView.class);
        myViewHolder.imItemViewrankAvatar = Utils.findRequiredViewAsType(view, 2131296733, "field 'imItemViewrankAvatar'", ImageView.class);
        myViewHolder.tvItemViewrankNick = Utils.findRequiredViewAsType(view, 2131297990, "field 'tvItemViewrankNick'", TextView.class);
        myViewHolder.tvItemViewrankGaplast = Utils.findRequiredViewAsType(view, 2131297988, "field 'tvItemViewrankGaplast'", TextView.class);
        myViewHolder.tvItemViewrankCredits = Utils.findRequiredViewAsType(view, 2131297987, "field 'tvItemViewrankCredits'", TextView.class);
        myViewHolder.tvItemViewrankGapnest = Utils.findRequiredViewAsType(view, 2131297989, "field 'tvItemViewrankGapnest'", TextView.class);
        // This is the row container whose background the adapter swaps between the highlight and
        // the saved default.
        myViewHolder.rlItemVideorank = Utils.findRequiredViewAsType(view, 2131297479, "field 'rlItemVideorank'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
