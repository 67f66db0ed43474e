/*
 * Shows a list of LelinkServiceInfo devices, marks one of them as selected and reports taps on
 * them. setDevices copies the given devices into the adapter's own list and refreshes.
 * setSelectedDevice only stores the choice, so the highlight shows on the next bind.
 * onBindViewHolder sets each row's name, its selected state and two view tags, the index and the
 * device. One shared itemClickListener reads those tags back to call the DeviceSelectListener.
 * Rows are inflated from the layout id given to the constructor, with the context taken from the
 * parent.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.brareren.wiselearn.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceAdapter extends BaseRecyclerAdapter {
    public LelinkServiceInfo selectedDevice;
    /**
     * Owned list, initialised empty. setDevices copies into it and never keeps the caller's list.
     */
    public List<LelinkServiceInfo> devices = new ArrayList<>();
    public int layoutId;
    public DeviceSelectListener listener;

    public DeviceAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView);
        this.layoutId = layoutId;
    }

    public LelinkServiceInfo getSelectedDevice() {
        return selectedDevice;
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    public void setListener(DeviceSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The context must be set before inflation, because getContext() on the next line reads
        // it.
        setContext(viewGroup.getContext());
        View view = LayoutInflater.from(getContext()).inflate(layoutId, viewGroup, false);
        return new DeviceHolder(view);
    }

    public void setDevices(List<LelinkServiceInfo> res) {
        // A null argument is ignored and keeps the current devices; an empty list clears them.
        if (res != null) {
            devices.clear();
            devices.addAll(res);
            notifyDataSetChanged();
        }
    }

    /**
     * This does not notify the adapter, so the caller must trigger a refresh for the highlight to
     * move to another row.
     */
    public void setSelectedDevice(LelinkServiceInfo selectedDevice) {
        this.selectedDevice = selectedDevice;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        super.onBindViewHolder(baseViewHolder, i);
        if (baseViewHolder instanceof DeviceHolder) {
            DeviceHolder holder = (DeviceHolder) baseViewHolder;
            LelinkServiceInfo deviceInfo = devices.get(i);
            // A null entry returns early without touching the holder.
            if (deviceInfo == null) {
                return;
            }
            String name = deviceInfo.getName();
            holder.nameView.setText(name);
            // the selected device matches by identity or by uid
            if (deviceInfo == selectedDevice || (selectedDevice != null && deviceInfo.getUid() != null && deviceInfo.getUid().equals(selectedDevice.getUid()))) {
                // setSelected is set both ways, so a reused row drops a highlight from its earlier
                // item.
                holder.nameView.setSelected(true);
            } else {
                holder.nameView.setSelected(false);
            }
            // The index and the device are stored on the view, so one shared listener serves every
            // row without a per-row closure. For example, the third row carries index 2 and its
            // own service info.
            holder.nameView.setTag(R.id.device_index, i);
            holder.nameView.setTag(R.id.device_service_info, deviceInfo);
            holder.nameView.setOnClickListener(itemClickListener);
        }
    }

    /**
     * Shared by all rows. The casts expect the two tags set in onBindViewHolder. With no listener
     * set, a tap does nothing.
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int deviceIndex = (int) v.getTag(R.id.device_index);
            LelinkServiceInfo serviceInfo = (LelinkServiceInfo) v.getTag(R.id.device_service_info);
            if (listener != null) {
                listener.onDeviceSelected(deviceIndex, serviceInfo);
            }
        }
    };

    public class DeviceHolder extends BaseViewHolder {
        public TextView nameView;

        public DeviceHolder(View itemView) {
            super(itemView);
            // The name view is found through the base holder's findView, using a literal resource
            // id.
            nameView = (TextView) findView(0x7f090657);
        }
    }

    /**
     * Callback given the tapped row's bound index and its device.
     */
    public interface DeviceSelectListener {
        void onDeviceSelected(int index, LelinkServiceInfo serviceInfo);
    }
}
