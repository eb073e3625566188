package backend;

import static backend.StandInBackend.answer;
import static backend.StandInBackend.money;
import static backend.StandInBackend.date;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import backend.StandInBackend.LedgerRow;
import backend.StandInBackend.User;

/**
 * Part of the stand-in backend (a stand-in for the app's web service): the day book, today and
 * report calls. UserDayBook, RechargeReport (by status and dates, or paged), TransactionReport,
 * Commission, OperatorSlabCommission, BookComplain and ComplainList; DashboardHome's today figures,
 * TodayData and LastRecharge are worked out here too. Every figure is computed from the recharges
 * and ledger rows of the dates asked: those the other areas record in backend.recharges and
 * backend.ledger, and the past ones of the seed's "reports" section. Commission is worked out per successful recharge from
 * the "reports" rates of the user's role.
 */
final class Reports {

    static final String EXPIRED = "Session expired, please log in again";
    static final String NO_RECORD = "No Record Availble";
    static final String[] TILES = {"SUCCESS", "FAILED", "PENDING", "REFUNDED"};

    /** The commission of one role on one operator: Flat (Rs), Percent, or Range (by its slabs). */
    static class Rate {
        String role;
        String operator;
        String type;
        String mode;
        double amount;
        List<Slab> slabs = new ArrayList<>();
    }

    /** The rate of a Range operator for amounts from min to max. */
    static class Slab {
        double min;
        double max;
        String mode;
        double amount;
    }

    /** A complaint booked on a recharge. */
    static class Complaint {
        String ComplainID;
        String userId;
        String RechargeID;
        String Remark;
        String ComplainStatus;
        String AdminMessage;
        String Date;
    }

    static void register(StandInBackend backend) {
        JsonObject seed = backend.seed.getAsJsonObject("reports");
        List<Rate> rates = backend.list(seed.get("commission"), Rate.class);
        List<StandInBackend.Recharge> pastRecharges = backend.list(seed.get("recharges"), StandInBackend.Recharge.class);
        List<LedgerRow> pastLedger = backend.list(seed.get("ledger"), LedgerRow.class);
        List<Complaint> complaints = backend.list(seed.get("complaints"), Complaint.class);

        backend.on("UserDayBook", form -> {
            User user = backend.user(form);
            if (user == null) {
                return answer("ERROR", "9", "MESSAGE", EXPIRED);
            }
            LocalDate day = day(form.get("formdate"));
            if (day == null) {
                return answer("ERROR", "1", "MESSAGE", "Please choose a valid date");
            }
            return dayBook(backend, user, day);
        });

        // Filtered by status ("" all; "Processing" also PENDING and HOLD), dates and MobileNo when
        // sent; paged when PageNumber is sent.
        backend.on("RechargeReport", form -> {
            User user = backend.user(form);
            if (user == null) {
                return answer("ERROR", "9", "MESSAGE", EXPIRED);
            }
            String status = form.get("status");
            LocalDate from = day(form.get("Startdate"));
            LocalDate to = day(form.get("Enddate"));
            String mobile = form.getOrDefault("MobileNo", "");
            List<Object> rows = new ArrayList<>();
            for (StandInBackend.Recharge r : newestFirst(pastRecharges, backend.recharges, user, x -> x.userId, x -> x.date, x -> x.time)) {
                LocalDate d = date(r.date);
                if ((status == null || status.isEmpty() || status.equalsIgnoreCase(r.status)
                        || status.equalsIgnoreCase("Processing") && tile(r.status).equals("PENDING"))
                        && (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to))
                        && (mobile.isEmpty() || mobile.equals(r.number))) {
                    rows.add(row(backend, user, r));
                }
            }
            rows = page(rows, form);
            return answer("ERROR", "0", "MESSAGE", rows.isEmpty() ? NO_RECORD : "Success", "REPORT", rows);
        });

        backend.on("TransactionReport", form -> {
            User user = backend.user(form);
            if (user == null) {
                return answer("ERROR", "9", "MESSAGE", EXPIRED);
            }
            List<Object> rows = new ArrayList<>();
            for (LedgerRow row : page(newestFirst(pastLedger, backend.ledger, user, r -> r.userId, r -> r.date, r -> r.time), form)) {
                rows.add(answer("TranscationID", row.txnId, "Date", row.date + " " + row.time, "Type", row.type,
                        "OpneningBalance", money(row.opening), "CreditAmount", money(row.credit),
                        "DebitAmount", money(row.debit), "ClosingAmount", money(row.closing)));
            }
            return rows.isEmpty() ? answer("ERROR", "0", "MESSAGE", NO_RECORD)
                    : answer("ERROR", "0", "MESSAGE", "Success", "REPORT", rows);
        });

        backend.on("Commission", form -> {
            User user = backend.user(form);
            if (user == null) {
                return answer("ERROR", "9", "STATUSCODE", "9", "MESSAGE", EXPIRED);
            }
            List<Object> rows = new ArrayList<>();
            for (Rate rate : rates) {
                if (rate.role.equals(user.role)) {
                    rows.add(answer("id", rate.operator, "Name", operator(backend, rate.operator).get("operatorname").getAsString(),
                            "OperatorType", rate.type, "margintype", "Commission", "CommissionMode", rate.mode,
                            "CommAmt", rate.slabs.isEmpty() ? money(rate.amount) : ""));
                }
            }
            return rows.isEmpty() ? answer("ERROR", "0", "STATUSCODE", "0", "MESSAGE", NO_RECORD)
                    : answer("ERROR", "0", "STATUSCODE", "0", "MESSAGE", "Success", "Commissionlist", rows);
        });

        backend.on("OperatorSlabCommission", form -> {
            User user = backend.user(form);
            if (user == null) {
                return answer("ERROR", "9", "STATUSCODE", "9", "MESSAGE", EXPIRED);
            }
            List<Object> rows = new ArrayList<>();
            for (Rate rate : rates) {
                if (rate.role.equals(user.role) && rate.operator.equals(form.get("Operator"))) {
                    for (Slab slab : rate.slabs) {
                        rows.add(answer("id", String.valueOf(rows.size() + 1),
                                "Name", operator(backend, rate.operator).get("operatorname").getAsString(),
                                "OperatorType", rate.type, "margintype", "Commission", "CommissionMode", slab.mode,
                                "CommAmt", money(slab.amount), "MinAmt", money(slab.min), "MaxAmt", money(slab.max)));
                    }
                }
            }
            return rows.isEmpty() ? answer("ERROR", "0", "STATUSCODE", "0", "MESSAGE", NO_RECORD)
                    : answer("ERROR", "0", "STATUSCODE", "0", "MESSAGE", "Success", "Commissionlist", rows);
        });

        // One complaint per recharge, on a successful recharge of the user's own.
        backend.on("BookComplain", form -> {
            String time = LocalTime.now().withNano(0).toString();
            User user = backend.user(form);
            if (user == null) {
                return answer("Error", "9", "Status", "0", "Time", time, "Message", EXPIRED);
            }
            StandInBackend.Recharge recharge = recharge(pastRecharges, backend, user, form.get("RecID"));
            if (recharge == null) {
                return answer("Error", "1", "Status", "0", "Time", time, "Message", "No recharge of yours with this id");
            }
            for (Complaint complaint : complaints) {
                if (complaint.RechargeID.equals(recharge.id)) {
                    return answer("Error", "1", "Status", "0", "Time", time, "Message", "Already complain done");
                }
            }
            if (!recharge.status.equalsIgnoreCase("SUCCESS")) {
                return answer("Error", "1", "Status", "3", "Time", time,
                        "Message", "A complaint can be booked on a successful recharge only");
            }
            Complaint complaint = new Complaint();
            complaint.ComplainID = "CP" + (5001 + complaints.size());
            complaint.userId = user.id;
            complaint.RechargeID = recharge.id;
            complaint.Remark = form.getOrDefault("Remark", "");
            complaint.ComplainStatus = "Pending";
            complaint.AdminMessage = "";
            complaint.Date = StandInBackend.today() + " " + time;
            complaints.add(complaint);
            return answer("Error", "0", "Status", "1", "Time", time,
                    "Message", "Complaint " + complaint.ComplainID + " booked on recharge " + recharge.id);
        });

        backend.on("ComplainList", form -> {
            User user = backend.user(form);
            if (user == null) {
                return answer("ERROR", "9", "MESSAGE", EXPIRED);
            }
            List<Object> rows = new ArrayList<>();
            for (int i = complaints.size() - 1; i >= 0; i--) {
                Complaint c = complaints.get(i);
                StandInBackend.Recharge r = recharge(pastRecharges, backend, user, c.RechargeID);
                if (c.userId.equals(user.id) && r != null) {
                    rows.add(answer("RechargeID", r.id, "Amount", money(r.amount), "Date", c.Date, "MobileNO", r.number,
                            "Status", r.status, "ComplainID", c.ComplainID, "ComplainStatus", c.ComplainStatus,
                            "Remark", c.Remark, "AdminMessage", c.AdminMessage));
                }
            }
            rows = page(rows, form);
            return rows.isEmpty() ? answer("ERROR", "0", "MESSAGE", NO_RECORD)
                    : answer("ERROR", "0", "MESSAGE", "Success", "ComplainList", rows);
        });
    }

    /**
     * UserDayBook's answer for a day: the opening and current balance, the wallet moves, and the
     * successful recharges by operator with the commission earned on them. DashboardHome takes
     * today's opening balance, top-up received and commission from it.
     */
    static Map<String, Object> dayBook(StandInBackend backend, User user, LocalDate day) {
        JsonObject seed = backend.seed.getAsJsonObject("reports");
        List<Rate> rates = backend.list(seed.get("commission"), Rate.class);
        List<StandInBackend.Recharge> pastRecharges = backend.list(seed.get("recharges"), StandInBackend.Recharge.class);
        List<LedgerRow> pastLedger = backend.list(seed.get("ledger"), LedgerRow.class);
        // Back from the balance now through the later rows: the balance at the end of the day,
        // then through the day's rows to its opening.
        double opening = user.balance, current = user.balance, receive = 0, transfer = 0, requested = 0;
        for (LedgerRow row : newestFirst(pastLedger, backend.ledger, user, r -> r.userId, r -> r.date, r -> r.time)) {
            if (date(row.date).isAfter(day)) {
                opening = current = row.opening;
            } else if (date(row.date).equals(day)) {
                opening = row.opening;
                boolean wallet = row.type.equals("TOPUP") || row.type.equals("PULLOUT");
                receive += wallet ? row.credit : 0;
                requested += row.type.equals("FUND REQUEST") ? row.credit : 0;
                transfer += wallet || row.type.equals("FUND REQUEST") ? row.debit : 0;
            }
        }
        double amount = 0, commission = 0, downline = 0;
        Map<String, double[]> byOperator = new LinkedHashMap<>();
        Map<String, String> names = new LinkedHashMap<>();
        for (StandInBackend.Recharge r : success(pastRecharges, backend, user, day)) {
            double earned = commission(rates, user.role, r);
            amount += r.amount;
            commission += earned;
            double[] sums = byOperator.computeIfAbsent(r.operator, k -> new double[3]);
            sums[0] += r.amount;
            sums[1]++;
            sums[2] += earned;
            names.put(r.operator, r.operatorName);
        }
        for (User member : backend.users) {
            if (member.parent.equals(user.id)) {
                for (StandInBackend.Recharge r : success(pastRecharges, backend, member, day)) {
                    downline += commission(rates, member.role, r);
                }
            }
        }
        List<Object> rows = new ArrayList<>();
        // An operator without an image (one the operator lists lack) has no Images in its row.
        for (Map.Entry<String, double[]> op : byOperator.entrySet()) {
            rows.add(answer("OpId", op.getKey(), "name", names.get(op.getKey()),
                    "SuccessAmount", money(op.getValue()[0]), "SuccessCount", String.valueOf((int) op.getValue()[1]),
                    "Recharge_Commision", money(op.getValue()[2]),
                    "Images", image(backend, op.getKey()).isEmpty() ? null : image(backend, op.getKey())));
        }
        return answer("ERROR", "0", "STATUSCODE", "0", "MESSAGE", "Success", "Currentamount", money(current),
                "Openingbalance", money(opening), "Receive", money(receive), "Transfer", money(transfer),
                "ReqAmt", money(requested), "Amount", money(amount), "Commission", money(commission),
                "Hccommission", money(downline), "TodayData", rows);
    }

    /** DashboardHome's TodayData: today's recharge totals per status tile, REFUNDED last (its tile adds them up). */
    static List<Object> todayData(StandInBackend backend, User user) {
        int[] sums = new int[TILES.length];
        for (StandInBackend.Recharge r : today(backend, user)) {
            int tile = Arrays.asList(TILES).indexOf(tile(r.status));
            if (tile >= 0) {
                sums[tile] += (int) Math.round(r.amount);
            }
        }
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < TILES.length; i++) {
            rows.add(answer("StatusId", TILES[i], "amt", sums[i]));
        }
        return rows;
    }

    /** DashboardHome's LastRecharge: the user's latest recharge of today, if any. */
    static List<Object> lastRecharge(StandInBackend backend, User user) {
        List<StandInBackend.Recharge> today = today(backend, user);
        return today.isEmpty() ? new ArrayList<>()
                : new ArrayList<>(Collections.singletonList(row(backend, user, today.get(today.size() - 1))));
    }

    private static List<StandInBackend.Recharge> today(StandInBackend backend, User user) {
        List<StandInBackend.Recharge> today = new ArrayList<>();
        for (StandInBackend.Recharge r : backend.recharges) {
            if (r.userId.equals(user.id) && date(r.date).equals(LocalDate.now())) {
                today.add(r);
            }
        }
        return today;
    }

    /** The tile a status counts on: HOLD and PROCESSING are pending too. */
    private static String tile(String status) {
        String upper = status.toUpperCase(Locale.US);
        return upper.equals("HOLD") || upper.equals("PROCESSING") ? "PENDING" : upper;
    }

    /** A recharge as the reports show it (RechargReportPojo.REPORTBean, DashBordPojo.LastRechargeBean). */
    private static Map<String, Object> row(StandInBackend backend, User user, StandInBackend.Recharge r) {
        return answer("FullName", user.name, "RechargeID", r.id, "MobileNO", r.number, "Operator", r.operatorName,
                "images", image(backend, r.operator), "Amount", money(r.amount), "Date", r.date + " " + r.time,
                "Status", r.status, "OrignalOperatorId", r.operatorRef == null ? "" : r.operatorRef);
    }

    /** The commission earned on a successful recharge at the rate of the role for its operator. */
    private static double commission(List<Rate> rates, String role, StandInBackend.Recharge r) {
        for (Rate rate : rates) {
            if (rate.role.equals(role) && rate.operator.equals(r.operator)) {
                String mode = rate.mode;
                double amount = rate.amount;
                for (Slab slab : rate.slabs) {
                    if (r.amount >= slab.min && r.amount <= slab.max) {
                        mode = slab.mode;
                        amount = slab.amount;
                    }
                }
                return mode.equals("Percent") ? r.amount * amount / 100 : mode.equals("Flat") ? amount : 0;
            }
        }
        return 0;
    }

    private static List<StandInBackend.Recharge> success(List<StandInBackend.Recharge> past, StandInBackend backend,
                                                         User user, LocalDate day) {
        List<StandInBackend.Recharge> list = new ArrayList<>();
        for (StandInBackend.Recharge r : newestFirst(past, backend.recharges, user, x -> x.userId, x -> x.date, x -> x.time)) {
            if (r.status.equalsIgnoreCase("SUCCESS") && date(r.date).equals(day)) {
                list.add(r);
            }
        }
        Collections.reverse(list);
        return list;
    }

    private static StandInBackend.Recharge recharge(List<StandInBackend.Recharge> past, StandInBackend backend,
                                                    User user, String id) {
        for (StandInBackend.Recharge r : newestFirst(past, backend.recharges, user, x -> x.userId, x -> x.date, x -> x.time)) {
            if (r.id.equals(id)) {
                return r;
            }
        }
        return null;
    }

    /** The user's entries of the seed's past and of the live list, newest first. */
    private static <T> List<T> newestFirst(List<T> past, List<T> live, User user, Function<T, String> owner,
                                           Function<T, String> dateOf, Function<T, String> timeOf) {
        List<T> list = new ArrayList<>();
        for (T each : past) {
            if (owner.apply(each).equals(user.id)) {
                list.add(each);
            }
        }
        for (T each : live) {
            if (owner.apply(each).equals(user.id)) {
                list.add(each);
            }
        }
        Collections.reverse(list);
        list.sort(Comparator.comparing((T each) -> date(dateOf.apply(each)).atTime(LocalTime.parse(timeOf.apply(each)))).reversed());
        return list;
    }

    /** Page PageNumber (from 1) of PageSize rows, when the app asks for a page. */
    private static <T> List<T> page(List<T> rows, Map<String, String> form) {
        if (form.get("PageNumber") == null) {
            return rows;
        }
        int size = Integer.parseInt(form.get("PageSize"));
        int from = Math.max(0, (Integer.parseInt(form.get("PageNumber")) - 1) * size);
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }

    /** A date the app sent, or null when none or none readable was sent. */
    private static LocalDate day(String text) {
        try {
            return text == null ? null : date(text);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** The operator of a code, from the operator lists of "recharge.operators". */
    private static JsonObject operator(StandInBackend backend, String code) {
        for (Map.Entry<String, JsonElement> mode : backend.seed.getAsJsonObject("recharge").getAsJsonObject("operators").entrySet()) {
            for (JsonElement each : mode.getValue().getAsJsonArray()) {
                if (each.getAsJsonObject().get("opcodenew").getAsString().equals(code)) {
                    return each.getAsJsonObject();
                }
            }
        }
        JsonObject unknown = new JsonObject();
        unknown.addProperty("operatorname", code);
        unknown.addProperty("operator_img", "");
        return unknown;
    }

    private static String image(StandInBackend backend, String code) {
        return operator(backend, code).get("operator_img").getAsString();
    }
}
