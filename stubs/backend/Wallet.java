package backend;

import static backend.StandInBackend.answer;
import static backend.StandInBackend.money;
import static backend.StandInBackend.amount;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.StandInBackend.User;

/**
 * Part of the stand-in backend (a stand-in for the app's web service): wallets, payment requests
 * and members. MEMBERLIST, Wallet (TOPUP / PULLOUT between a user and a direct member), Mode,
 * WalletRequest (to the upline, PENDING), FundRequestList, WalletRequestTOme, WalletRequestUpdate
 * ("6" Approved moves the money to the requester, "7" Cancelled), AddMember (inactive until
 * activated), Addmemberotpsend and AddmemberActivecheck (activation by OTP).
 */
final class Wallet {

    static final String EXPIRED = "Session expired, please log in again";

    /** A payment mode; keys as ModePojo.BANKLISTBean. */
    static class Mode {
        String ID;
        String TypeName;
    }

    /** A wallet (fund) request from one user to the upline. */
    static class Request {
        String id;
        String from;
        String to;
        double amount;
        String modeId;
        String bankId;
        String ref;
        String status;
        String date;
    }

    static void register(StandInBackend backend) {
        JsonObject seed = backend.seed.getAsJsonObject("wallet");
        List<Mode> modes = backend.list(seed.get("modes"), Mode.class);
        List<Request> requests = backend.list(seed.get("requests"), Request.class);
        Set<String> inactive = new HashSet<>(backend.list(seed.get("inactive"), String.class));
        int[] lastId = {0};
        for (Request request : requests) {
            lastId[0] = Math.max(lastId[0], Integer.parseInt(request.id));
        }

        backend.on("MEMBERLIST", form -> {
            User user = backend.user(form);
            if (user == null) {
                return answer("ERROR", "9", "MESSAGE", EXPIRED);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (User member : backend.users) {
                if (member.parent.equals(user.id)) {
                    list.add(answer("Userid", member.id, "FullName", member.name, "MobileNumber", member.mobile,
                            "Email", member.email, "Type", StandInBackend.roleName(member.role),
                            "Balance", money(member.balance), "Status", inactive.contains(member.id) ? "0" : "1"));
                }
            }
            return answer("ERROR", "0", "MESSAGE", list.isEmpty() ? "No Record Availble" : "Success",
                    "MEMBERLIST", list.isEmpty() ? null : list);
        });

        backend.on("Wallet", form -> {
            User user = backend.user(form);
            if (user == null) {
                return answer("Error", "9", "Status", "0", "Message", EXPIRED);
            }
            User member = member(backend, user, form.get("UserID"), null);
            double amount = amount(form.get("Amount"));
            boolean topUp = "TOPUP".equals(form.get("TYPE"));
            if (member == null) {
                return answer("Error", "1", "Status", "0", "Message", "This member is not yours");
            }
            if (amount <= 0 || !topUp && !"PULLOUT".equals(form.get("TYPE"))) {
                return answer("Error", "1", "Status", "0", "Message", "Invalid amount or transfer type");
            }
            User from = topUp ? user : member;
            User to = topUp ? member : user;
            if (amount > from.balance) {
                return answer("Error", "0", "Status", "0", "Message", "Wallet balance has been low");
            }
            String txnId = "WT" + System.nanoTime();
            backend.post(from, -amount, form.get("TYPE"), txnId, "Transferred to " + to.name);
            backend.post(to, amount, form.get("TYPE"), txnId, "Received from " + from.name);
            return answer("Error", "0", "Status", "1", "Message",
                    "₹" + money(amount) + " transferred from " + from.name + " to " + to.name);
        });

        backend.on("Mode", form -> backend.user(form) == null ? answer("ERROR", "9", "MESSAGE", EXPIRED)
                : answer("ERROR", "0", "MESSAGE", "Success", "BANKLIST", modes));

        backend.on("WalletRequest", form -> {
            User user = backend.user(form);
            if (user == null) {
                return answer("Error", "9", "Status", "0", "Message", EXPIRED);
            }
            double amount = amount(form.get("Amount"));
            if (amount <= 0 || name(modes, form.get("Mode")).isEmpty()) {
                return answer("Error", "1", "Status", "0", "Message", "Invalid amount or mode");
            }
            Request request = new Request();
            request.id = String.valueOf(++lastId[0]);
            request.from = user.id;
            request.to = user.parent;
            request.amount = amount;
            request.modeId = form.get("Mode");
            request.bankId = form.getOrDefault("Bankid", "");
            request.ref = form.getOrDefault("RefrenceNo", "");
            request.status = "PENDING";
            request.date = StandInBackend.today() + " " + LocalTime.now().withNano(0);
            requests.add(request);
            return answer("Error", "0", "Status", "1", "Message",
                    "Payment request of ₹" + money(amount) + " sent, request id " + request.id);
        });

        backend.on("FundRequestList", form -> {
            User user = backend.user(form);
            if (user == null) {
                return answer("ERROR", "9", "MESSAGE", EXPIRED);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Request request : requests) {
                if (request.from.equals(user.id)) {
                    User to = backend.users.stream().filter(u -> u.id.equals(request.to)).findFirst().orElse(null);
                    list.add(answer("ID", request.id, "AddedDate", request.date,
                            "MemberType", to == null ? "Admin" : StandInBackend.roleName(to.role),
                            "Amount", money(request.amount), "Mode", name(modes, request.modeId),
                            "Bankname", bank(backend, request.bankId), "Chequeno", request.ref,
                            "Status_type", request.status));
                }
            }
            return answer("ERROR", "0", "MESSAGE", list.isEmpty() ? "No Record Availble" : "Success",
                    "FUNDLIST", list.isEmpty() ? null : list);
        });

        backend.on("WalletRequestTOme", form -> {
            User user = backend.user(form);
            if (user == null) {
                return answer("ERROR", "9", "MESSAGE", EXPIRED);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Request request : requests) {
                User from = member(backend, user, request.from, null);
                if (request.to.equals(user.id) && from != null) {
                    list.add(answer("Id", request.id, "Userid", from.id, "TxnType", name(modes, request.modeId),
                            "Amount", money(request.amount), "FullName", from.name, "Status", request.status,
                            "chequeno", request.ref, "Addeddate", request.date));
                }
            }
            return answer("ERROR", "0", "MESSAGE", list.isEmpty() ? "No Record Availble" : "Success",
                    "Details", list.isEmpty() ? null : list);
        });

        backend.on("WalletRequestUpdate", form -> {
            User user = backend.user(form);
            if (user == null) {
                return answer("Error", "9", "Status", "0", "Message", EXPIRED);
            }
            Request request = requests.stream().filter(r -> r.id.equals(form.get("WalletReqID"))
                    && r.to.equals(user.id) && r.status.equals("PENDING")).findFirst().orElse(null);
            if (request == null) {
                return answer("Error", "1", "Status", "0", "Message", "No pending request of yours with this id");
            }
            if ("7".equals(form.get("Status"))) {
                request.status = "Cancelled";
                return answer("Error", "0", "Status", "1", "Message", "Request " + request.id + " rejected");
            }
            if (!"6".equals(form.get("Status"))) {
                return answer("Error", "1", "Status", "0", "Message", "Unknown status");
            }
            if (request.amount > user.balance) {
                return answer("Error", "1", "Status", "0", "Message", "Wallet balance has been low");
            }
            User from = member(backend, user, request.from, null);
            String remark = "Payment request " + request.id;
            backend.post(user, -request.amount, "FUND REQUEST", "FR" + request.id, remark + " of " + from.name);
            backend.post(from, request.amount, "FUND REQUEST", "FR" + request.id, remark);
            request.status = "Approved";
            return answer("Error", "0", "Status", "1", "Message",
                    "Request " + request.id + " approved: ₹" + money(request.amount) + " credited to " + from.name);
        });

        backend.on("AddMember", form -> {
            User user = backend.user(form);
            if (user == null) {
                return answer("Error", "9", "Status", "0", "Message", EXPIRED);
            }
            String type = form.getOrDefault("Type", "");
            if (!type.matches("[5-7]") || type.compareTo(user.role) <= 0) {
                return answer("Error", "1", "Status", "0", "Message", "You may not add this member type");
            }
            if (backend.userByMobile(form.get("MobileNo")) != null) {
                return answer("Error", "1", "Status", "0", "Message", "This mobile number is already registered");
            }
            User member = new User();
            member.id = String.valueOf(backend.users.stream().mapToInt(u -> Integer.parseInt(u.id)).max().orElse(0) + 1);
            member.parent = user.id;
            member.role = type;
            member.name = form.get("Name");
            member.shopName = form.get("ShopName");
            member.mobile = form.get("MobileNo");
            member.email = form.get("EmailID");
            member.password = form.get("Password");
            member.pin = "";
            backend.users.add(member);
            inactive.add(member.id);
            return answer("Error", "0", "Status", "1", "Message", "Registration Successfull");
        });

        backend.on("Addmemberotpsend", form -> {
            User user = backend.user(form);
            if (user == null) {
                return answer("ERROR", "9", "MESSAGE", EXPIRED);
            }
            User member = member(backend, user, null, form.get("Mobileno"));
            if (member == null || !inactive.contains(member.id)) {
                return answer("ERROR", "1", "MESSAGE", "No inactive member of yours with this mobile number");
            }
            backend.newOtp("activate " + member.mobile);
            return answer("ERROR", "0", "MESSAGE", "OTP sent to " + member.mobile);
        });

        backend.on("AddmemberActivecheck", form -> {
            User user = backend.user(form);
            if (user == null) {
                return answer("ERROR", "9", "MESSAGE", EXPIRED);
            }
            User member = member(backend, user, null, form.get("Mobileno"));
            if (member == null || !backend.useOtp("activate " + member.mobile, form.get("otp"))) {
                return answer("ERROR", "1", "MESSAGE", "Invalid OTP");
            }
            inactive.remove(member.id);
            return answer("ERROR", "0", "MESSAGE", member.name + " is now active");
        });
    }

    /** The caller's direct member with that id or mobile, or null. */
    private static User member(StandInBackend backend, User user, String id, String mobile) {
        for (User member : backend.users) {
            if (member.parent.equals(user.id) && (member.id.equals(id) || member.mobile.equals(mobile))) {
                return member;
            }
        }
        return null;
    }

    private static String name(List<Mode> modes, String id) {
        return modes.stream().filter(m -> m.ID.equals(id)).map(m -> m.TypeName).findFirst().orElse("");
    }

    /** The company bank's name (seed section companyBanks of the bank endpoints), or "". */
    private static String bank(StandInBackend backend, String id) {
        for (JsonElement bank : backend.seed.getAsJsonArray("companyBanks")) {
            if (bank.getAsJsonObject().get("Bankid").getAsString().equals(id)) {
                return bank.getAsJsonObject().get("Bank_name").getAsString();
            }
        }
        return "";
    }
}
