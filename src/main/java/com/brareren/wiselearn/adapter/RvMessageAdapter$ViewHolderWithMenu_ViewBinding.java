/*
 * Extends the common message-row binding for rows that carry two action buttons. The parent
 * constructor fills the nine shared views first. Then the negative and positive buttons are looked
 * up by id and stored, failing if either is missing or has the wrong type.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.IconTextView;

public class RvMessageAdapter$ViewHolderWithMenu_ViewBinding extends RvMessageAdapter$CommonViewHolder_ViewBinding {
  public RvMessageAdapter$ViewHolderWithMenu_ViewBinding(RvMessageAdapter.ViewHolderWithMenu target,
      View source) {
    super(target, source);

    target.negative = Utils.findRequiredViewAsType(source, R.id.negative, "field 'negative'", IconTextView.class);
    target.positive = Utils.findRequiredViewAsType(source, R.id.positive, "field 'positive'", TextView.class);
  }
}
