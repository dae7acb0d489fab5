/*
 * Shows one list row per beneficiary held in the static PendingList.items. The list is read once
 * when the view is built, so a later lookup shows only after the view is created again.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;

import data.PendingList;

import java.util.ArrayList;
import java.util.List;

import model.Beneficiary;

/**
 * Lists the sender's beneficiaries, as the last remitter lookup stored them in PendingList.
 */
public class BeneficiaryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragmentIpayList, container, false);
        List<String> rows = new ArrayList<>();
        for (Beneficiary beneficiary : PendingList.items) {
            // Two lines per row: the name, then bank, account and IFSC separated by two spaces.
            rows.add(beneficiary.name + "\n" + beneficiary.bank + "  " + beneficiary.account + "  " + beneficiary.ifsc);
        }
        TextView emptyText = view.findViewById(ResourceIds.ipayEmptyText);
        emptyText.setText(StringRes.noBeneficiaries);
        ListView list = view.findViewById(ResourceIds.ipayList);
        // With no beneficiaries the adapter is empty, and the list shows the noBeneficiaries text
        // in its place.
        list.setEmptyView(emptyText);
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
        return view;
    }
}
