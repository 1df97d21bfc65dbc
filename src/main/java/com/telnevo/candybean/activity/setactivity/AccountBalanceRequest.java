/*
 * Fetches the signed-in user's account balance and shows it on the charge screen. getResponse
 * builds a request holding the app-wide user id and returns the raw reply text. onResult receives
 * the parsed AccountEntity and writes the total into the charge screen's balance view.
 */
package com.telnevo.candybean.activity.setactivity;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.AccountEntity;
import com.telnevo.candybean.item.AccountItem;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.HashMap;
import java.util.Map;

class AccountBalanceRequest implements DataCallback<AccountEntity> {
    /**
     * The owning screen, which supplies both the Context for the HTTP call and the view that the
     * result is written to.
     */
    final AccountCharge charge;

    AccountBalanceRequest(AccountCharge charge) {
        this.charge = charge;
    }

    @Override
    public String getResponse() {
        Map<String, Object> data = new HashMap<String, Object>();

        data.put("userId", InernationalApp.getInstance().getUserId());

        HttpNetRequest httpNetRequest = new HttpNetRequest(charge.context);
        return httpNetRequest.connect("http://203.0.113.10/friends//android/account!balance.do", data);
    }

    @Override
    public void onResult(AccountEntity result) {
        if (result != null) {
            AccountItem ai = result.getData();
            if (ai != null) {
                // Only a non-null entity with non-null data updates the view; otherwise the
                // previous text stays. The total gets the "糖果" unit appended, so 120 shows as
                // "120糖果".
                charge.balanceView.setText(ai.getTotalprice() + "糖果");
            }
        }
    }
}
