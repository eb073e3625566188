package backend;

import static backend.StandInBackend.answer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.StandInBackend.LedgerRow;
import backend.StandInBackend.User;

/**
 * Part of the stand-in backend: money transfer (DMT). Remitters log in by mobile or register with an
 * OTP, add beneficiaries (pending until the remitter's OTP confirms them), and the agent sends money
 * to a verified one: the agent's wallet pays, the remitter's limit is used up, and a report row is
 * kept. Remitters and the bank catalogue come from the seed's "dmt" section.
 */
class MoneyTransfer {

    /** One bank of the DMT catalogue, as the app's bank list reads it. */
    static class Bank {
        String bankid;
        String bankcode;
        String bankName;
        String IFSCCode;
    }

    /** A beneficiary, under the keys the app's beneficiary list reads; Status "V" is verified. */
    static class Beneficiary {
        String ID;
        String Benename;
        String Beneaccno;
        String Benemobile;
        String Bankname;
        String URL = "";
        String BankID;
        String IFSCCode;
        String Status;
    }

    static class Remitter {
        String mobile;
        String name;
        String lastName;
        String address;
        String dob;
        String pinCode;
        double totalLimit;
        double usedLimit;
        List<Beneficiary> beneficiaries = new ArrayList<>();
    }

    /** A transfer, under the keys of the app's report rows. */
    static class Transfer {
        transient String userId;
        String Id;
        String FullName;
        String AccountNo;
        String Operator;
        String Amount;
        String Date;
        String Status;
        String OrignalOperatorId;
    }

    static class Seed {
        double newLimit;
        List<Bank> banks;
        List<Remitter> remitters;
    }

    static void register(StandInBackend backend) {
        Seed dmt = backend.gson.fromJson(backend.seed.get("dmt"), Seed.class);
        List<Transfer> transfers = new ArrayList<>();
        int[] beneficiaryIds = {0};
        for (Remitter remitter : dmt.remitters) {
            for (Beneficiary beneficiary : remitter.beneficiaries) {
                beneficiaryIds[0] = Math.max(beneficiaryIds[0], Integer.parseInt(beneficiary.ID));
            }
        }

        backend.on("DMTBankList", form -> dmt.banks);

        backend.on("DMTLogin", form -> {
            if (user(backend, form) == null) {
                return answer("statuscode", "9", "message", "Session expired, please log in again");
            }
            Remitter remitter = remitter(dmt, form.get("MobileNo"));
            if (remitter == null) {
                return answer("statuscode", "1", "message", "Remitter not registered, please register");
            }
            boolean none = remitter.beneficiaries.isEmpty();
            return answer("statuscode", "0", "message", none ? "No Record Availble" : "Remitter logged in",
                    "custname", remitter.name + " " + remitter.lastName, "custmobile", remitter.mobile,
                    "total_limit", amount(remitter.totalLimit), "Used_limit", amount(remitter.usedLimit),
                    "Benelists", none ? null : remitter.beneficiaries);
        });

        backend.on("DMTOTPRequest", form -> {
            if (user(backend, form) == null) {
                return answer("StatusCode", "9", "Message", "Session expired, please log in again");
            }
            String mobile = form.get("MobileNo");
            if (mobile == null || !mobile.matches("\\d{10}")) {
                return answer("StatusCode", "1", "Message", "Enter a 10 digit mobile number");
            }
            backend.newOtp(mobile);
            return answer("StatusCode", "0", "Message",
                    ("ResendOTP".equals(form.get("Type")) ? "OTP sent again to " : "OTP sent to ") + mobile);
        });

        backend.on("RegisterDMT", form -> {
            if (user(backend, form) == null) {
                return answer("StatusCode", "9", "Message", "Session expired, please log in again");
            }
            String mobile = form.get("MobileNo");
            if (remitter(dmt, mobile) != null) {
                return answer("StatusCode", "1", "Message", "Remitter already registered");
            }
            if (!backend.useOtp(mobile, form.get("OTP"))) {
                return answer("StatusCode", "1", "Message", "Invalid OTP");
            }
            Remitter remitter = new Remitter();
            remitter.mobile = mobile;
            remitter.name = form.get("Name");
            remitter.lastName = form.get("LastName");
            remitter.address = form.get("Address");
            remitter.dob = form.get("DOB");
            remitter.pinCode = form.get("PinCode");
            remitter.totalLimit = dmt.newLimit;
            dmt.remitters.add(remitter);
            return answer("StatusCode", "0", "Message", "Remitter registered, please log in");
        });

        backend.on("AddBeneficary", form -> {
            if (user(backend, form) == null) {
                return answer("Status", "9", "Message", "Session expired, please log in again");
            }
            Remitter remitter = remitter(dmt, form.get("MobileNo"));
            Bank bank = null;
            for (Bank each : dmt.banks) {
                if (each.bankid.equals(form.get("BankName"))) {
                    bank = each;
                }
            }
            if (remitter == null || bank == null) {
                return answer("Status", "1", "Message", remitter == null ? "Remitter not registered" : "Select a bank");
            }
            // The app sends the same form again to retry or resend: a pending beneficiary is re-used.
            Beneficiary beneficiary = beneficiary(remitter, form.get("AccountNo"));
            if (beneficiary != null && "V".equals(beneficiary.Status)) {
                return answer("Status", "1", "Message", "Beneficiary already added");
            }
            if (beneficiary == null) {
                beneficiary = new Beneficiary();
                beneficiary.ID = String.valueOf(++beneficiaryIds[0]);
                beneficiary.Beneaccno = form.get("AccountNo");
                beneficiary.Status = "P";
                remitter.beneficiaries.add(beneficiary);
            }
            beneficiary.Benename = form.get("BeneName");
            beneficiary.Benemobile = form.get("BeneMobileNo");
            beneficiary.BankID = bank.bankid;
            beneficiary.Bankname = bank.bankName;
            beneficiary.IFSCCode = form.get("IFSC");
            backend.newOtp(remitter.mobile);
            return answer("Status", "0", "Message", "OTP sent to " + remitter.mobile);
        });

        backend.on("BeneficaryOTPVerfy", form -> {
            if (user(backend, form) == null) {
                return answer("Status", "9", "Message", "Session expired, please log in again");
            }
            Remitter remitter = remitter(dmt, form.get("CustomerNo"));
            Beneficiary beneficiary = remitter == null ? null : beneficiary(remitter, form.get("BeneAccountNo"));
            if (beneficiary == null || !beneficiary.Benemobile.equals(form.get("BeneMobileNo"))) {
                return answer("Status", "1", "Message", "Beneficiary not found");
            }
            if (!backend.useOtp(remitter.mobile, form.get("OTP"))) {
                return answer("Status", "1", "Message", "Invalid OTP");
            }
            beneficiary.Status = "V";
            return answer("Status", "0", "Message", "Beneficiary " + beneficiary.Benename + " verified");
        });

        backend.on("DMT/VerfyBene", form -> {
            if (user(backend, form) == null) {
                return answer("ERROR", "9", "STATUS", "FAILED", "MESSAGE", "Session expired, please log in again");
            }
            Remitter remitter = remitter(dmt, form.get("MobileNo"));
            Beneficiary beneficiary = remitter == null ? null : beneficiary(remitter, form.get("AccountNo"));
            if (beneficiary == null || !beneficiary.BankID.equals(form.get("BankName"))
                    || !beneficiary.IFSCCode.equalsIgnoreCase(form.get("IFSC"))) {
                return answer("ERROR", "0", "STATUS", "FAILED", "MESSAGE",
                        "No account " + form.get("AccountNo") + " at this bank and IFSC");
            }
            return answer("ERROR", "0", "STATUS", "SUCCESS", "MESSAGE",
                    "Account verified: " + beneficiary.Benename + ", " + beneficiary.Bankname);
        });

        backend.on("DMT/BeneAmount", form -> {
            User user = user(backend, form);
            if (user == null) {
                return answer("ERROR", "9", "STATUS", "FAILED", "MESSAGE", "Session expired, please log in again");
            }
            Remitter remitter = remitter(dmt, form.get("MobileNo"));
            Beneficiary beneficiary = remitter == null ? null : beneficiary(remitter, form.get("AccountNo"));
            double amount;
            try {
                amount = Double.parseDouble(form.get("Amount"));
            } catch (NumberFormatException | NullPointerException e) {
                amount = 0;
            }
            String refusal = null;
            if (beneficiary == null || !"V".equals(beneficiary.Status)) {
                refusal = "Beneficiary is not verified";
            } else if (amount <= 0) {
                refusal = "Enter a valid amount";
            } else if (amount > remitter.totalLimit - remitter.usedLimit) {
                refusal = "Amount exceeds the remitter's remaining limit of "
                        + amount(remitter.totalLimit - remitter.usedLimit);
            } else if (amount > user.balance) {
                refusal = "Insufficient wallet balance";
            }
            if (refusal != null) {
                return answer("ERROR", "1", "STATUS", "FAILED", "MESSAGE", refusal);
            }
            Transfer transfer = new Transfer();
            transfer.Id = "DMT" + (1001 + transfers.size());
            LedgerRow row = backend.post(user, -amount, "Money Transfer", transfer.Id,
                    "To " + beneficiary.Beneaccno + " (" + beneficiary.Bankname + ")");
            remitter.usedLimit += amount;
            transfer.userId = user.id;
            transfer.FullName = form.get("BeneName");
            transfer.AccountNo = beneficiary.Beneaccno;
            transfer.Operator = beneficiary.Bankname;
            transfer.Amount = amount(amount);
            transfer.Date = row.date + " " + row.time;
            transfer.Status = "SUCCESS";
            transfer.OrignalOperatorId = "IMPS" + (700000000 + transfers.size() * 7919);
            transfers.add(transfer);
            return answer("ERROR", "0", "STATUS", "SUCCESS", "MESSAGE", "Rs " + transfer.Amount + " sent to "
                    + transfer.FullName + ", bank ref. " + transfer.OrignalOperatorId);
        });

        backend.on("DMTReport", form -> {
            User user = user(backend, form);
            if (user == null) {
                return answer("ERROR", "9", "MESSAGE", "Session expired, please log in again");
            }
            List<Transfer> rows = new ArrayList<>();
            for (Transfer transfer : transfers) {
                if (transfer.userId.equals(user.id)) {
                    rows.add(0, transfer);
                }
            }
            return rows.isEmpty() ? answer("ERROR", "0", "MESSAGE", "No Record Availble")
                    : answer("ERROR", "0", "MESSAGE", "Success", "REPORT", rows);
        });
    }

    /** The DMT calls send the session token as TokenID. */
    private static User user(StandInBackend backend, Map<String, String> form) {
        return backend.tokens.get(form.get("TokenID"));
    }

    private static Remitter remitter(Seed dmt, String mobile) {
        for (Remitter remitter : dmt.remitters) {
            if (remitter.mobile.equals(mobile)) {
                return remitter;
            }
        }
        return null;
    }

    private static Beneficiary beneficiary(Remitter remitter, String accountNo) {
        for (Beneficiary beneficiary : remitter.beneficiaries) {
            if (beneficiary.Beneaccno.equals(accountNo)) {
                return beneficiary;
            }
        }
        return null;
    }

    /** An amount as plain text without trailing zeros ("25000", "1500.5"). */
    private static String amount(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
