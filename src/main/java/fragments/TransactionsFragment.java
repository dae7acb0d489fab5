/*
 * Shows one row per transaction in the static AppData.ipayTransactions. The rows are copied when
 * the view is created, so new history appears only when the view is built again.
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

import data.AppData;

import java.util.ArrayList;
import java.util.List;

import model.MoneyTransaction;

/**
 * Lists the sender's transactions, as the last history reply stored them in AppData.
 */
public class TransactionsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragmentIpayList, container, false);
        List<String> rows = new ArrayList<>();
        for (MoneyTransaction transaction : AppData.ipayTransactions) {
            // First line is date and status, second line is name, account and amount after a rupee
            // sign; an amount of "500" ends the row with "₹ 500".
            rows.add(transaction.date + "  " + transaction.status + "\n" + transaction.name + "  " + transaction.account
                    + "  \u20B9 " + transaction.amount);
        }
        TextView emptyText = view.findViewById(ResourceIds.ipayEmptyText);
        emptyText.setText(StringRes.noTransactions);
        ListView list = view.findViewById(ResourceIds.ipayList);
        // When the list is empty, the noTransactions text is shown in place of the rows.
        list.setEmptyView(emptyText);
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
        return view;
    }
}
