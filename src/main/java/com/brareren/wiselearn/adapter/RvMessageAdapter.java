/*
 * Drives the message screen's list: two fixed rows on top, then one row per reminder in data's
 * reminder list. Row 0 shows the first ad and opens the ads screen. Row 1 shows the first order
 * message and opens the order screen. getItemViewType gives the fixed rows a plain layout and
 * every reminder row a layout with mark-read and delete buttons. onBindViewHolder fills each row
 * and installs click handlers that either start activities or call back into the hosting
 * MessageActivity. In edit mode it also shows checkboxes on reminder rows. The payload overload
 * patches a row's read styling without a full rebind, while setData and setEditMode redraw the
 * whole list.
 */
package com.brareren.wiselearn.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.adapter.BaseListAdapter;
import app.config.DensityUtil;

import com.brareren.wiselearn.activity.AdsActivity;
import com.brareren.wiselearn.activity.MessageActivity;
import com.brareren.wiselearn.activity.MessageDetailActivity;
import com.brareren.wiselearn.activity.OrderMessageActivity;
import com.brareren.wiselearn.bean.MessageBean;
import com.brareren.wiselearn.bean.MessageMainData;
import com.brareren.wiselearn.bean.SuperRemindBean;
import com.brareren.wiselearn.view.IconTextView;

import java.util.List;

public class RvMessageAdapter extends BaseListAdapter<MessageMainData, RvMessageAdapter.CommonViewHolder> {

    /**
     * Must not be null when the list lays out, because getItemCount reads it without a check.
     */
    public MessageMainData data;

    /**
     * The same context the base class receives. Listeners cast it to Activity or MessageActivity,
     * so the adapter must be created by a MessageActivity.
     */
    public Context context2;
    /**
     * Boxed and false by default. While it is true, reminder rows show their checkbox and spacer,
     * and tapping a reminder row does nothing.
     */
    public Boolean editMode = false;
    public CheckChangeListener checkChangeListener;

    public RvMessageAdapter(Context context, MessageMainData data) {
        super(context);
        this.context2 = context;
        this.data = data;
    }

    /**
     * These static accessors let the anonymous listeners read the current field values when a
     * click happens, not the values at bind time.
     */
    public static Context getContext(RvMessageAdapter adapter) {
        return adapter.context2;
    }

    public static Boolean getEditMode(RvMessageAdapter adapter) {
        return adapter.editMode;
    }

    public static CheckChangeListener getCheckChangeListener(RvMessageAdapter adapter) {
        return adapter.checkChangeListener;
    }

    @Override
    public int getItemCount() {
        // A reminder list of 5 gives a count of 7: the two fixed rows plus one per reminder. With
        // no list, only the two fixed rows exist.
        if (data.getSuperRemindBean() != null) {
            return data.getSuperRemindBean().size() + 2;
        }
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 are type 0. The second test is true for any position the first test
        // lets through, so every position from 2 on is type 1.
        if (position >= 0 && position < 2) {
            return 0;
        } else if (position >= 2 || position < getItemCount()) {
            return 1;
        }

        return 0;
    }

    /**
     * A null argument is stored but posts no refresh; a non-null one redraws every row.
     */
    public void setData(MessageMainData data) {
        this.data = data;
        if (this.data != null) {
            notifyDataSetChanged();
        }
    }

    @Override
    public CommonViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        CommonViewHolder viewHolder = null;
        // Type 0 inflates the plain layout into a CommonViewHolder. Type 1 inflates the layout
        // with buttons into a ViewHolderWithMenu, whose binding fills the shared views too.
        // getItemViewType returns no other type.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(context2).inflate(2131493207, parent, false);
                viewHolder = new CommonViewHolder(view, viewType, true);
                break;
            case 1:
                View view1 = LayoutInflater.from(context2).inflate(2131493208, parent, false);
                viewHolder = new ViewHolderWithMenu(view1, viewType, true);
                break;
            default:
                viewHolder = new CommonViewHolder(null, viewType, false);
                break;
        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final CommonViewHolder holder, final int position) {
        // Every branch of the switch assigns icon, which Java requires before it is read after the
        // switch.
        int icon;
        String title = "";
        String content = "";
        String date = "";
        SuperRemindBean item = null;
        // The reminder rows keep this icon text; rows 0 and 1 overwrite it with their own.
        String icon_font = context2.getResources().getString(2131755264);
        switch (position) {
            case 0://系统公告
                // Only row 0 shows the divider, and the other branches hide it. Every branch sets
                // it because rows 0 and 1 share a holder type and reuse each other's holders.
                holder.firstDivider.setVisibility(View.VISIBLE);
                icon_font = context2.getResources().getString(2131755215);
                title = context2.getResources().getString(2131755054);
                icon = 2131231053;
                // With no ads (a null bean, a null list or an empty list), the row shows
                // placeholder text and hides the badge. Otherwise it shows the first ad's title
                // with a hot badge.
                if (data.getMessageDataBean() == null ||
                        data.getMessageDataBean().getAds() == null ||
                        data.getMessageDataBean().getAds().size() == 0) {
                    content = context2.getResources().getString(2131755347);
                    holder.tvBadge.setVisibility(View.GONE);
                } else {
                    MessageBean.AdsBean adsBean = data.getMessageDataBean().getAds().get(0);
                    content = adsBean.getTitle();
                    holder.tvBadge.setVisibility(View.VISIBLE);
                    holder.tvBadge.setText("hot");
                    holder.tvBadge.setBackgroundResource(2131230817);
                    // The size limits are cleared because rows 1 and up fix the badge at a 10dp
                    // square, and a holder reused from row 1 would otherwise keep that size.
                    holder.tvBadge.setMinHeight(0);
                    holder.tvBadge.setMaxHeight(Integer.MAX_VALUE);
                    holder.tvBadge.setMinWidth(0);
                    holder.tvBadge.setMaxWidth(Integer.MAX_VALUE);
                }

                // The ads screen is started for a result, and its result returns to the hosting
                // activity under request code 4210.
                holder.contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳到广告页
                        Intent intent = new Intent(getContext(RvMessageAdapter.this), AdsActivity.class);

                        ((Activity) getContext(RvMessageAdapter.this)).startActivityForResult(intent, 4210);
                    }
                });


                break;
            case 1://订单
                holder.firstDivider.setVisibility(View.GONE);
                icon_font = context2.getResources().getString(2131755274);
                title = context2.getResources().getString(2131755361);
                icon = 2131231052;


                // Row 1 always gets the unread title and description colours.
                holder.tvDesc.setTextColor(context2.getResources().getColor(2131099793));
                holder.tvTitle.setTextColor(context2.getResources().getColor(2131099788));
                // Without order messages, the row shows placeholder text and no badge. Otherwise
                // it shows the first message with the same 10dp dot badge that unread reminders
                // use.
                if (data.getMessageDataBean() == null ||
                        data.getMessageDataBean().getOrder_message() == null ||
                        data.getMessageDataBean().getOrder_message().size() == 0) {
                    content = context2.getResources().getString(2131755349);
                    holder.tvBadge.setVisibility(View.GONE);
                } else {

                    MessageBean.OrderMessageBean bean = data.getMessageDataBean().getOrder_message().get(0);
                    content = bean.getMessage();
                    holder.tvBadge.setText(" ");
                    holder.tvBadge.setBackgroundResource(2131231641);
                    holder.tvBadge.setHeight(DensityUtil.dpToPx(context2, 10));
                    holder.tvBadge.setWidth(DensityUtil.dpToPx(context2, 10));
                    holder.tvBadge.setVisibility(View.VISIBLE);
                }

                holder.contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Request code 4220 tells this result apart from the ads screen's 4210.
                        Intent intent = new Intent(getContext(RvMessageAdapter.this),
                                OrderMessageActivity.class);
                        ((Activity) getContext(RvMessageAdapter.this)).startActivityForResult(intent, 4220);
                    }
                });
                break;
            default://系统通知
                holder.firstDivider.setVisibility(View.GONE);
                // Reminder rows start at position 2, so position 5 reads reminder index 3.
                SuperRemindBean bean = data.getSuperRemindBean().get(position - 2);
                title = context2.getResources().getString(2131755109);
                final String message = bean.getMessage();
                content = message;
                // Keeps the first 16 characters of the dateline; a dateline shorter than 16
                // characters throws StringIndexOutOfBoundsException.
                date = bean.getDateline().substring(0, 16);
                // A status of "1" means read: the badge and the positive button are hidden, and
                // the title and description share one colour. Any other status string counts as
                // unread.
                if (bean.getStatus().equals("1")) {//已读
                    holder.tvBadge.setVisibility(View.GONE);
                    int color = context2.getResources().getColor(2131099803);
                    holder.tvDesc.setTextColor(color);
                    holder.tvTitle.setTextColor(color);
                    if (holder instanceof ViewHolderWithMenu) {
                        ((ViewHolderWithMenu) holder).positive.setVisibility(View.GONE);
                    }
                    icon = 2131231049;
                } else {//未读
                    holder.tvBadge.setText(" ");
                    holder.tvBadge.setBackgroundResource(2131231641);
                    holder.tvBadge.setHeight(DensityUtil.dpToPx(context2, 10));
                    holder.tvBadge.setWidth(DensityUtil.dpToPx(context2, 10));
                    holder.tvBadge.setVisibility(View.VISIBLE);

                    holder.tvDesc.setTextColor(context2.getResources().getColor(2131099793));
                    holder.tvTitle.setTextColor(context2.getResources().getColor(2131099788));
                    if (holder instanceof ViewHolderWithMenu) {
                        ((ViewHolderWithMenu) holder).positive.setVisibility(View.VISIBLE);
                    }
                    icon = 2131231045;
                }

                item = bean;
                // Only menu holders get these handlers. Since every position from 2 on is type 1,
                // every reminder row gets them.
                if (holder instanceof ViewHolderWithMenu) {
                    final SuperRemindBean finalItem = item;
                    ((ViewHolderWithMenu) holder).contentView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Outside edit mode, a tap marks the reminder read locally and posts a
                            // payload update, so only the read styling is reapplied. It then asks
                            // MessageActivity to mark the reminder read and opens the detail
                            // screen.
                            if (!getEditMode(RvMessageAdapter.this)) {

                                finalItem.setStatus("1");
                                // Uses the position captured at bind time with a non-empty
                                // payload, so the payload overload's reminder branch runs instead
                                // of a full rebind.
                                notifyItemChanged(position, 0);
                                ((MessageActivity) getContext(RvMessageAdapter.this)).markAsRead(finalItem.getId());

                                Intent intent = new Intent(getContext(RvMessageAdapter.this),
                                        MessageDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("message", finalItem.getMessage());
                                bundle.putString("date", finalItem.getDateline());
                                // A message containing 退款申请 is sent as type order with orderType
                                // 4; every other message is sent as type remind.
                                if (message.contains("退款申请")) {//退款消息
                                    bundle.putString("type", "order");
                                    bundle.putInt("orderType", 4);
                                } else {
                                    bundle.putString("type", "remind");
                                }

                                intent.putExtras(bundle);
                                getContext(RvMessageAdapter.this).startActivity(intent);

                            }
                        }
                    });

                    ((ViewHolderWithMenu) holder).positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sets the reminder's checked flag before asking MessageActivity to
                            // mark it read; the row itself is not refreshed here.
                            finalItem.setChecked(true);
                            ((MessageActivity) getContext(RvMessageAdapter.this)).markAsRead(finalItem.getId());
                        }
                    });
                    ((ViewHolderWithMenu) holder).negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sets the same checked flag, then asks MessageActivity to delete the
                            // reminder by id.
                            finalItem.setChecked(true);
                            ((MessageActivity) getContext(RvMessageAdapter.this)).deleteMessages(finalItem.getId());
                        }
                    });
                }

                break;
        }
        holder.tvIcon.setBackgroundResource(icon);
        holder.tvIcon.setText(icon_font);
        holder.tvTitle.setText(title);
        holder.tvTime.setText(date);
        holder.tvDesc.setText(content);

        // item stays null for rows 0 and 1. Their checkbox is always hidden, so only reminder rows
        // can trigger the listener that writes to item.
        final SuperRemindBean finalItem1 = item;
        // The listener is replaced before setChecked runs below. Restoring a recycled checkbox
        // therefore writes to this row's reminder, not the previous one, and also notifies the
        // check-change listener if the state flips.
        holder.cbItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                finalItem1.setChecked(isChecked);
                if (getCheckChangeListener(RvMessageAdapter.this) != null) {
                    getCheckChangeListener(RvMessageAdapter.this).onItemChecked(isChecked);
                }
            }
        });

        // Checkbox and spacer appear only in edit mode and only from position 2. The checked state
        // is restored from the reminder's flag, and a missing reminder shows as unchecked.
        if (editMode) {
            if (position > 1) {
                holder.cbItem.setVisibility(View.VISIBLE);
                holder.cbViewBlank.setVisibility(View.VISIBLE);
                if (finalItem1 != null) {
                    if (finalItem1.getChecked()) {
                        holder.cbItem.setChecked(true);
                    } else {
                        holder.cbItem.setChecked(false);
                    }
                } else {
                    holder.cbItem.setChecked(false);
                }
            } else {
                holder.cbItem.setVisibility(View.GONE);
                holder.cbViewBlank.setVisibility(View.GONE);
            }
        } else {
            holder.cbItem.setVisibility(View.GONE);
            holder.cbViewBlank.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list falls back to the full bind; any other list patches the row in
        // place.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            String msg = "payloads" + payloads;
            switch (position) {
                case 0://系统公告

                    break;
                case 1://订单
                    // Nulling the order list makes a later full bind of row 1 show the placeholder
                    // as well. This branch expects a Boolean as the first payload.
                    if (data.getMessageDataBean() != null)
                        data.getMessageDataBean().setOrder_message(null);
                    holder.tvBadge.setVisibility(((Boolean) payloads.get(0)) ? View.VISIBLE : View.GONE);
                    holder.tvDesc.setText(2131755349);
                    break;
                default:
                    // Applies the same read styling as the full bind and leaves the text and
                    // listeners as they were.
                    int icon = 2131231049;
                    holder.tvBadge.setVisibility(View.GONE);
                    int color = context2.getResources().getColor(2131099803);
                    holder.tvDesc.setTextColor(color);
                    holder.tvTitle.setTextColor(color);
                    if (holder instanceof ViewHolderWithMenu) {
                        ((ViewHolderWithMenu) holder).positive.setVisibility(View.GONE);
                    }
                    holder.tvIcon.setBackgroundResource(icon);
                    break;
            }
        }
    }

    /**
     * Must not be null, since onBindViewHolder unboxes it. Every row is redrawn so the checkboxes
     * appear or disappear.
     */
    public void setEditMode(Boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }


    public void setCheckChangeListener(CheckChangeListener checkChangeListener) {
        this.checkChangeListener = checkChangeListener;
    }

    /**
     * Receives every checkbox change on a reminder row, including changes caused when binding
     * restores a recycled checkbox's state.
     */
    public interface CheckChangeListener {
        void onItemChecked(boolean isChecked);
    }

    public static class ViewHolderWithMenu extends CommonViewHolder {
        public IconTextView negative;
        public TextView positive;

        /**
         * When butterKnife is false, the two buttons stay null, as do the shared views.
         */
        public ViewHolderWithMenu(View itemView, int viewType, boolean butterKnife) {
            super(itemView, viewType, butterKnife);
            if (butterKnife) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

    public static class CommonViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout contentView;
        public IconTextView tvIcon;
        public TextView tvTitle;
        public TextView tvTime;
        public TextView tvDesc;
        public CheckBox cbItem;
        public View cbViewBlank;
        public View firstDivider;
        public TextView tvBadge;


        /**
         * When butterKnife is false, nothing is bound and every view field stays null.
         */
        public CommonViewHolder(View itemView, int viewType, boolean butterKnife) {
            super(itemView);
            if (butterKnife) {
                ButterKnife.bind(this, itemView);
            }
        }
    }


}
