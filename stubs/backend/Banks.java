package backend;

import static backend.StandInBackend.answer;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.StandInBackend.User;

/**
 * Part of the stand-in backend (a stand-in for the app's web service): the company's bank accounts
 * users deposit to (BankDetails, with each bank's image path) and each user's own saved bank
 * accounts (YourBankList, AddBank with Type "Add" or "update", deletebank).
 */
final class Banks {

    /** A company bank account; keys as BankDetalePojo.BANKLISTBean. */
    static class CompanyBank {
        int Bankid;
        String Bank_name;
        String IFSC;
        String HolderName;
        String account_id;
        String Branch;
        String images;
    }

    /** A bank account a user has saved. */
    static class UserBank {
        String userId;
        String Id;
        String HolderName;
        String BankName;
        String AccountNo;
        String Branch;
        String IFSC;
    }

    static void register(StandInBackend backend) {
        List<CompanyBank> companyBanks = backend.seed("companyBanks", CompanyBank.class);
        List<UserBank> userBanks = backend.seed("userBanks", UserBank.class);
        int[] lastId = {0};
        for (UserBank bank : userBanks) {
            lastId[0] = Math.max(lastId[0], Integer.parseInt(bank.Id));
        }

        backend.on("BankDetails", form -> {
            if (backend.user(form) == null) {
                return answer("ERROR", "9", "STATUSCODE", "9", "MESSAGE", "Session expired, please log in again");
            }
            return answer("ERROR", "0", "STATUSCODE", "0",
                    "MESSAGE", companyBanks.isEmpty() ? "No Record Availble" : "Success",
                    "BANKLIST", companyBanks.isEmpty() ? null : companyBanks);
        });

        backend.on("YourBankList", form -> {
            User user = backend.user(form);
            if (user == null) {
                return answer("ERROR", "9", "MESSAGE", "Session expired, please log in again");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (UserBank bank : userBanks) {
                if (bank.userId.equals(user.id)) {
                    list.add(answer("Id", bank.Id, "HolderName", bank.HolderName, "BankName", bank.BankName,
                            "AccountNo", bank.AccountNo, "Branch", bank.Branch, "IFSC", bank.IFSC));
                }
            }
            return answer("ERROR", "0", "MESSAGE", list.isEmpty() ? "No Record Availble" : "Success",
                    "BANKLIST", list.isEmpty() ? null : list);
        });

        backend.on("AddBank", form -> {
            User user = backend.user(form);
            String time = LocalTime.now().withNano(0).toString();
            if (user == null) {
                return answer("Error", "9", "Status", "0", "Time", time, "Message", "Session expired, please log in again");
            }
            for (String key : new String[] {"BankName", "BranchName", "Accountno", "IFSCCode", "HolderName"}) {
                if (form.getOrDefault(key, "").trim().isEmpty()) {
                    return answer("Error", "1", "Status", "0", "Time", time, "Message", key + " is required");
                }
            }
            UserBank bank;
            if ("Add".equalsIgnoreCase(form.get("Type"))) {
                bank = new UserBank();
                bank.userId = user.id;
                bank.Id = String.valueOf(++lastId[0]);
                userBanks.add(bank);
            } else if ("update".equalsIgnoreCase(form.get("Type"))) {
                bank = own(userBanks, user, form.get("ID"));
                if (bank == null) {
                    return answer("Error", "1", "Status", "0", "Time", time, "Message", "Bank account not found");
                }
            } else {
                return answer("Error", "1", "Status", "0", "Time", time, "Message", "Unknown request type");
            }
            bank.BankName = form.get("BankName").trim();
            bank.Branch = form.get("BranchName").trim();
            bank.AccountNo = form.get("Accountno").trim();
            bank.IFSC = form.get("IFSCCode").trim().toUpperCase();
            bank.HolderName = form.get("HolderName").trim();
            return answer("Error", "0", "Status", "1", "Time", time, "Message",
                    "Add".equalsIgnoreCase(form.get("Type")) ? "Bank account added" : "Bank account updated");
        });

        backend.on("deletebank", form -> {
            User user = backend.user(form);
            if (user == null) {
                return answer("ERROR", "9", "MESSAGE", "Session expired, please log in again");
            }
            UserBank bank = own(userBanks, user, form.get("id"));
            if (bank == null) {
                return answer("ERROR", "1", "MESSAGE", "Bank account not found");
            }
            userBanks.remove(bank);
            return answer("ERROR", "0", "MESSAGE", "Bank account deleted");
        });
    }

    /** The user's saved account with that id, or null. */
    private static UserBank own(List<UserBank> userBanks, User user, String id) {
        for (UserBank bank : userBanks) {
            if (bank.userId.equals(user.id) && bank.Id.equals(id)) {
                return bank;
            }
        }
        return null;
    }
}
