package backend;

import static backend.StandInBackend.answer;
import static backend.StandInBackend.money;
import static backend.StandInBackend.amount;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import backend.StandInBackend.User;

/**
 * Part of the stand-in backend (a stand-in for the app's web service): the bill calls of the bill
 * payment screens, /Recharge/FetchBill and /Recharge/billpayment. Bills are keyed by operator and
 * bill number (sent as MobileNo), seeded from "bills"; the bill services' operators are those of
 * modes 3, 5, 6, 7 and 8 in "recharge.operators". With the PIN flag "0" a fetch, like a payment,
 * needs the user's PIN. A payment debits the wallet, lowers the bill's due amount and is recorded
 * in backend.recharges.
 */
final class Bills {

    /** A bill of one account of one operator. */
    static class Bill {
        String operator;
        String number;
        String customer;
        String billDate;
        String dueDate;
        double dueAmount;
    }

    /** The fetched bill; keys as BillFatchPojonew.DATABean. */
    static class Data {
        String Reference_id;
        String Customername;
        String DueAmt;
        String Billno;
        String Duedate;
        String Billdate;
        String message;
    }

    static void register(StandInBackend backend) {
        Map<String, Bill> bills = new HashMap<>();
        for (Bill bill : backend.seed("bills", Bill.class)) {
            bills.put(bill.operator + "/" + bill.number, bill);
        }
        JsonObject modes = backend.seed.getAsJsonObject("recharge").getAsJsonObject("operators");
        Map<String, String> operators = new HashMap<>();
        for (String mode : new String[]{"3", "5", "6", "7", "8"}) {
            for (JsonElement operator : modes.getAsJsonArray(mode)) {
                operators.put(operator.getAsJsonObject().get("opcodenew").getAsString(),
                        operator.getAsJsonObject().get("operatorname").getAsString());
            }
        }
        int[] fetches = {0};

        backend.on("/Recharge/FetchBill", form -> {
            User user = backend.tokens.get(form.get("TokenID"));
            if (user == null) {
                return answer("ERROR", "9", "MESSAGE", Recharge.EXPIRED);
            }
            if ("0".equals(backend.pinCheck) && !user.pin.equals(form.get("Pin"))) {
                return answer("ERROR", "1", "MESSAGE", "Invalid PIN");
            }
            Bill bill = bills.get(form.get("Operator") + "/" + form.get("MobileNo"));
            if (bill == null) {
                return answer("ERROR", "1", "MESSAGE", "No bill found for bill no. " + form.get("MobileNo"));
            }
            Data data = new Data();
            data.Reference_id = String.format("BF%06d", ++fetches[0]);
            data.Customername = bill.customer;
            data.DueAmt = money(bill.dueAmount);
            data.Billno = bill.number;
            data.Duedate = bill.dueDate;
            data.Billdate = bill.billDate;
            data.message = bill.dueAmount > 0 ? "Payment due by " + bill.dueDate : "No amount due";
            return answer("ERROR", "0", "MESSAGE", "Bill fetched", "DATA", data);
        });

        backend.on("/Recharge/billpayment", form -> {
            User user = backend.tokens.get(form.get("TokenID"));
            if (user == null) {
                return answer("ERROR", "9", "MESSAGE", Recharge.EXPIRED);
            }
            Bill bill = bills.get(form.get("Operator") + "/" + form.get("MobileNo"));
            if (bill == null) {
                return answer("ERROR", "1", "MESSAGE", "No bill found for bill no. " + form.get("MobileNo"));
            }
            double amount = amount(form.get("Amount"));
            String refusal = backend.refusal(user, form.get("Pin"), amount);
            if (refusal != null) {
                return answer("ERROR", "1", "MESSAGE", refusal);
            }
            StandInBackend.Recharge payment = new StandInBackend.Recharge();
            payment.id = "BP" + (100001 + backend.recharges.size());
            payment.kind = "Bill";
            payment.number = bill.number;
            payment.operator = bill.operator;
            payment.operatorName = operators.getOrDefault(bill.operator, bill.operator);
            payment.amount = amount;
            payment.operatorRef = "OR" + payment.id.substring(2);
            backend.record(user, payment, "Bill Payment",
                    "Bill " + bill.number + " (" + payment.operatorName + ") A/c " + form.get("AccountNo"));
            bill.dueAmount = Math.max(0, bill.dueAmount - amount);
            return answer("ERROR", "0", "MESSAGE", "Bill payment of Rs " + money(amount) + " for " + bill.number
                    + " is SUCCESS. Txn ID " + payment.id + ", operator ref " + payment.operatorRef);
        });
    }
}
