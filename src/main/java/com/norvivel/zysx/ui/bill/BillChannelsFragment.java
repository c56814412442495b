/*
 * Gives the ChannelsFragment base three bill tabs: all, transfer in and transfer out. Each tab is
 * a BillFeedsFragment created with its type constant. The fragment inflates its own layout and
 * makes the back button finish the host activity.
 */
package com.norvivel.zysx.ui.bill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bolan.android.international.R;
import com.norvivel.zysx.base.feeds.ChannelsFragment;
import com.norvivel.zysx.bean.ChannelBean;
import com.norvivel.zysx.databinding.FragmentBillChannelsBinding;
import com.norvivel.zysx.ui.bill.feeds.BillFeedsFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BillChannelsFragment extends ChannelsFragment {
    public FragmentBillChannelsBinding binding;

    public final FragmentBillChannelsBinding getBinding() {
        return binding;
    }

    @Override
    public List<ChannelBean> getChannels() {
        // Every call builds new BillFeedsFragment instances, each carrying its own type argument.
        return CollectionsKt.listOf(
                new ChannelBean(R.string.tab_name_all, BillFeedsFragment.Companion.newInstance(BillFeedsFragment.TYPE_ALL)),
                new ChannelBean(R.string.tab_name_transfer_in, BillFeedsFragment.Companion.newInstance(BillFeedsFragment.TYPE_TRANSFER_IN)),
                new ChannelBean(R.string.tab_name_transfer_out, BillFeedsFragment.Companion.newInstance(BillFeedsFragment.TYPE_TRANSFER_OUT))
        );
    }

    @Override
    public LinearLayout onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is stored before the root is returned so that onViewCreated can reach ivBack
        // through getBinding.
        var binding = FragmentBillChannelsBinding.inflate(inflater, container, false);
        setBinding(binding);
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Finishes the whole activity rather than popping this fragment.
        getBinding().ivBack.setOnClickListener(v -> requireActivity().finish());
    }

    public final void setBinding(FragmentBillChannelsBinding binding) {
        this.binding = binding;
    }
}
