package backend;

import static backend.StandInBackend.answer;
import static backend.StandInBackend.amount;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import backend.StandInBackend.User;

/**
 * Part of the stand-in backend (a stand-in for the app's web service): the mobile and DTH recharge
 * calls. Operator (the operator list of any mode in the seed's "recharge.operators", bill services
 * included), CircleList, OperatorFetch (number prefix to operator and circle), PlanCircleCode,
 * RofferCheck, Operatorplan, DTHINFOCheck, /Recharge/RechargeCall1 and DTHHeavyRequest. Offers,
 * plans and DTH subscribers are keyed by the offer/plan/info service's operator codes the app maps
 * its own codes to. A recharge debits the wallet and is recorded in backend.recharges.
 */
final class Recharge {

    static final String EXPIRED = "Session expired, please log in again";

    /** An operator; keys as OpretorsPojo.OperatorBean. */
    static class Operator {
        String opcodenew;
        String operatorname;
        String operator_img;
    }

    /** A circle; keys as CircleListPojo.CircleListBean. */
    static class Circle {
        String Id;
        String CircleName;
        String CircleCode;
    }

    /** Numbers starting with prefix belong to operator (as OperatorFetch names it) in circle. */
    static class Prefix {
        String prefix;
        String operator;
        String circle;
    }

    /** A state of the plan service; keys as StateData. */
    static class State {
        String StateName;
        String Statecode;
    }

    /** The plans of one state (cricle) and plan-service operator, by category as RDATA. */
    static class Plans {
        String cricle;
        String operatorcode;
        JsonObject RDATA;
    }

    /** An offer; keys as RDATum. */
    static class Offer {
        String ofrtext;
        String price;
    }

    /** A DTH subscriber of the info service's operator code; DATA keys as InfoDthPojo.DATABean. */
    static class Subscriber {
        String Opcode;
        String number;
        JsonObject DATA;
    }

    static void register(StandInBackend backend) {
        JsonObject seed = backend.seed.getAsJsonObject("recharge");
        Map<String, List<Operator>> operators = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> mode : seed.getAsJsonObject("operators").entrySet()) {
            operators.put(mode.getKey(), backend.list(mode.getValue(), Operator.class));
        }
        List<Circle> circles = backend.list(seed.get("circles"), Circle.class);
        List<Prefix> numbers = backend.list(seed.get("numbers"), Prefix.class);
        List<State> states = backend.list(seed.get("planStates"), State.class);
        List<Plans> plans = backend.list(seed.get("plans"), Plans.class);
        JsonObject offers = seed.getAsJsonObject("offers");
        List<Subscriber> subscribers = backend.list(seed.get("dthSubscribers"), Subscriber.class);
        List<String> heavyRequests = new ArrayList<>();
        Random random = new Random();

        backend.on("Operator", form -> {
            if (backend.user(form) == null) {
                return answer("ERROR", "9", "STATUSCODE", "9", "MESSAGE", EXPIRED);
            }
            List<Operator> list = operators.get(form.get("mode"));
            if (list == null) {
                return answer("ERROR", "1", "STATUSCODE", "1", "MESSAGE", "No operators for this service");
            }
            return answer("ERROR", "0", "STATUSCODE", "0", "MESSAGE", "Success", "Operator", list);
        });

        // The app sends no session here (apimember_id is mostly ""), so the list needs none.
        backend.on("CircleList", form -> answer("Error", "0", "Status", "1", "MESSAGE", "Success",
                "CircleList", circles));

        backend.on("OperatorFetch", form -> {
            String number = form.get("Mobileno") == null ? "" : form.get("Mobileno");
            for (Prefix prefix : numbers) {
                if (number.length() == 10 && number.startsWith(prefix.prefix)) {
                    String code = "";
                    for (Circle circle : circles) {
                        if (circle.CircleName.equals(prefix.circle)) {
                            code = circle.CircleCode;
                        }
                    }
                    return answer("ERROR", "0", "STATUS", "1", "Mobile", number, "Operator", prefix.operator,
                            "Circle", prefix.circle, "CircleCode", code,
                            "Message", prefix.operator + " - " + prefix.circle);
                }
            }
            return answer("ERROR", "1", "STATUS", "3", "Mobile", number, "Operator", "", "Circle", "",
                    "CircleCode", "", "Message", "Operator not found for this number");
        });

        backend.on("PlanCircleCode", form -> answer("error", "0", "DATA", states));

        backend.on("RofferCheck", form -> {
            String number = form.get("mobile_no") == null ? "" : form.get("mobile_no");
            if (number.length() != 10) {
                return answer("ERROR", "1", "STATUS", "0", "MOBILENO", number, "MESSAGE", "Invalid mobile number");
            }
            if (!offers.has(String.valueOf(form.get("operator_code")))) {
                return answer("ERROR", "1", "STATUS", "0", "MOBILENO", number,
                        "MESSAGE", "No offers for this operator");
            }
            return answer("ERROR", "0", "STATUS", "1", "MOBILENO", number, "MESSAGE", "Success",
                    "RDATA", backend.list(offers.get(form.get("operator_code")), Offer.class));
        });

        backend.on("Operatorplan", form -> {
            for (Plans plan : plans) {
                if (plan.cricle.equals(form.get("cricle")) && plan.operatorcode.equals(form.get("operatorcode"))) {
                    return answer("ERROR", "0", "MESSAGE", "Success", "RDATA", plan.RDATA);
                }
            }
            return answer("ERROR", "1", "MESSAGE", "No plans for this operator in this state");
        });

        backend.on("DTHINFOCheck", form -> {
            for (Subscriber subscriber : subscribers) {
                if (subscriber.Opcode.equals(form.get("Opcode")) && subscriber.number.equals(form.get("mobile_no"))) {
                    return answer("Error", "0", "Message", "Success", "DATA", subscriber.DATA);
                }
            }
            return answer("Error", "1", "Message", "No subscriber found for this number");
        });

        backend.on("/Recharge/RechargeCall1", form -> {
            User user = backend.user(form);
            if (user == null) {
                return answer("ERROR", "9", "MESSAGE", EXPIRED);
            }
            String kind = null;
            Operator operator = null;
            for (String[] mode : new String[][]{{"1", "Prepaid"}, {"4", "Postpaid"}, {"2", "DTH"}}) {
                for (Operator each : operators.getOrDefault(mode[0], new ArrayList<>())) {
                    if (operator == null && each.opcodenew.equals(form.get("Operator"))) {
                        operator = each;
                        kind = mode[1];
                    }
                }
            }
            String number = form.get("Mobileno");
            if (operator == null || number == null || number.isEmpty()) {
                return answer("ERROR", "1", "MESSAGE", operator == null ? "Please select the operator" : "Please enter the number");
            }
            double amount = amount(form.get("Amount"));
            String refusal = backend.refusal(user, form.get("Pin"), amount);
            if (refusal != null) {
                return answer("ERROR", "1", "MESSAGE", refusal);
            }
            StandInBackend.Recharge recharge = new StandInBackend.Recharge();
            recharge.id = "RC" + (100001 + backend.recharges.size());
            recharge.kind = kind;
            recharge.number = number;
            recharge.operator = operator.opcodenew;
            recharge.operatorName = operator.operatorname;
            recharge.circle = form.get("CricleID");
            recharge.amount = amount;
            recharge.operatorRef = String.format("%s%08d", operator.operatorname.substring(0, 2), random.nextInt(100000000));
            backend.record(user, recharge, "Recharge", kind + " recharge of " + number + " (" + operator.operatorname + ")");
            return answer("ERROR", "0", "MESSAGE", "Recharge of Rs " + form.get("Amount") + " to " + number
                    + " is SUCCESS. Txn ID " + recharge.id + ", operator ref " + recharge.operatorRef);
        });

        // A heavy refresh costs nothing: the request is taken and numbered.
        backend.on("DTHHeavyRequest", form -> {
            if (backend.tokens.get(form.get("TokenID")) == null) {
                return answer("Error", "9", "Status", "0", "Time", LocalTime.now().withNano(0).toString(), "Message", EXPIRED);
            }
            Operator operator = null;
            for (Operator each : operators.getOrDefault("2", new ArrayList<>())) {
                if (each.opcodenew.equals(form.get("Operator"))) {
                    operator = each;
                }
            }
            String number = form.get("DTHNO");
            if (operator == null || number == null || number.isEmpty()) {
                return answer("Error", "1", "Status", "0", "Time", LocalTime.now().withNano(0).toString(),
                        "Message", operator == null ? "Please select the operator" : "Please enter the DTH number");
            }
            heavyRequests.add(operator.opcodenew + ":" + number);
            return answer("Error", "0", "Status", "1", "Time", LocalTime.now().withNano(0).toString(),
                    "Message", "Heavy refresh request " + ("HR" + (1000 + heavyRequests.size())) + " taken for "
                            + number + " (" + operator.operatorname + ")");
        });
    }
}
