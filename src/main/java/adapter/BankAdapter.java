/*
 * Binds a list of bank account records to RecyclerView rows. onCreateViewHolder inflates one row
 * layout and caches its five text views in a ViewHolder, and onBindViewHolder copies the record at
 * the row's position into them. The constructor stores the list as given, without copying it, so
 * the count and the rows follow whatever the caller's list holds when the view next binds.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renterio.model.BankAccountBean;

import app.res.LayoutRes;
import app.res.ResourceIds;

import java.util.List;

/**
 * Shows each bank account with its bank, holder, number, IFSC and branch.
 */
public class BankAdapter extends RecyclerView.Adapter<BankAdapter.ViewHolder> {

    public Context context;
    public List<BankAccountBean> banks;

    public BankAdapter(Context context, List<BankAccountBean> banks) {
        this.context = context;
        this.banks = banks;
    }

    /**
     * Looks up the five text views once per inflated row, so rebinding a recycled row only sets
     * text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView bankName;
        public TextView accountName;
        public TextView accountNumber;
        public TextView ifsc;
        public TextView branch;

        public ViewHolder(View view) {
            super(view);
            bankName = view.findViewById(ResourceIds.bankNameText);
            accountName = view.findViewById(ResourceIds.accountNameText);
            accountNumber = view.findViewById(ResourceIds.accountNumberText);
            ifsc = view.findViewById(ResourceIds.ifscText);
            branch = view.findViewById(ResourceIds.branchText);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false takes the parent's layout params without attaching the row;
        // RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(LayoutRes.itemBankAccount, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BankAccountBean bank = banks.get(position);
        holder.bankName.setText(bank.getBankname());
        holder.accountName.setText(bank.getAccountname());
        holder.accountNumber.setText(bank.getAccountno());
        holder.ifsc.setText(bank.getIfsc());
        holder.branch.setText(bank.getBranch());
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }
}
