package backend;

import static backend.StandInBackend.answer;
import static backend.StandInBackend.money;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import backend.StandInBackend.User;

/**
 * Part of the stand-in backend: the home screen, profile and information calls (DashboardHome,
 * SilderList, Profile, UpdateUserprofile, ChangePass, AboutUs, Contact, Support and
 * AdminParentDetail). The slides and the about, contact and support texts are read from the seed's
 * "home" section when asked for; profile and upline chain come from the users, and today's wallet
 * figures from the day book of today (Reports.dayBook).
 */
class Home {

    static final String EXPIRED = "Session expired, please log in again";
    static final String NO_RECORD = "No Record Availble";

    static class Slide {
        String Title;
        String ImageUrl;
        String Priorities;
    }

    static class SupportEntry {
        String ID;
        String PName;
        String PValue;
        String Priority;
    }

    static void register(StandInBackend backend) {
        backend.on("DashboardHome", form -> {
            User user = backend.user(form);
            if (user == null) {
                return answer("ERROR", "9", "MESSAGE", EXPIRED);
            }
            Map<String, Object> today = Reports.dayBook(backend, user, LocalDate.now());
            return answer("ERROR", "0", "STATUSCODE", "0", "MESSAGE", "Success",
                    "Commission", today.get("Commission"), "OpeningBalance", today.get("Openingbalance"),
                    "ClosingBalance", money(user.balance), "TopUpAmount", today.get("Receive"),
                    "Notification", home(backend).get("notification").getAsString(),
                    "TodayData", Reports.todayData(backend, user), "LastRecharge", Reports.lastRecharge(backend, user));
        });

        // The app sends a fixed Tokenid here, so the slides are answered without a session.
        backend.on("SilderList", form -> {
            List<Slide> slides = new ArrayList<>(Arrays.asList(
                    backend.gson.fromJson(home(backend).get("slides"), Slide[].class)));
            slides.sort(Comparator.comparingInt(slide -> Integer.parseInt(slide.Priorities)));
            return answer("MESSAGE", "SUCCESS", "AppSilderlist", slides);
        });

        backend.on("Profile", form -> {
            User user = backend.user(form);
            if (user == null) {
                return answer("ERROR", "9", "MESSAGE", EXPIRED);
            }
            return answer("ERROR", "0", "MESSAGE", "Success", "MOBILENUMBER", user.mobile,
                    "EMAIL", user.email, "USERNAME", user.name);
        });

        backend.on("UpdateUserprofile", form -> {
            User user = backend.user(form);
            if (user == null) {
                return answer("ERROR", "9", "MESSAGE", EXPIRED);
            }
            String name = form.get("UserName") == null ? "" : form.get("UserName").trim();
            if (name.isEmpty()) {
                return answer("ERROR", "1", "MESSAGE", "Please enter your name");
            }
            user.name = name;
            return answer("ERROR", "0", "MESSAGE", "Profile updated");
        });

        // A new password ends every session of the user.
        backend.on("ChangePass", form -> {
            User user = backend.user(form);
            if (user == null) {
                return answer("Error", "9", "Status", "0", "Message", EXPIRED);
            }
            if (!user.password.equals(form.get("OldPassword"))) {
                return answer("Error", "1", "Status", "0", "Message", "Old password is not correct");
            }
            String password = form.get("Password");
            if (password == null || password.isEmpty()) {
                return answer("Error", "1", "Status", "0", "Message", "Please enter the new password");
            }
            user.password = password;
            backend.tokens.values().removeIf(session -> session == user);
            return answer("Error", "0", "Status", "1", "Message", "Password changed, please log in again");
        });

        // AboutUs and Contact are sent an empty Tokenid by the app: they answer without a session.
        backend.on("AboutUs", form -> answer("ERROR", "0", "MESSAGE", "Success",
                "Details", home(backend).get("about")));

        backend.on("Contact", form -> answer("ERROR", "0", "STATUSCODE", "0", "MESSAGE", "Success",
                "Details", home(backend).get("contact")));

        backend.on("Support", form -> {
            if (backend.user(form) == null) {
                return answer("ERROR", "9", "MESSAGE", EXPIRED);
            }
            List<SupportEntry> entries = new ArrayList<>(Arrays.asList(
                    backend.gson.fromJson(home(backend).get("support"), SupportEntry[].class)));
            entries.sort(Comparator.comparingInt(entry -> Integer.parseInt(entry.Priority)));
            return list(entries);
        });

        // The user's upline, nearest first, up to the top of the chain.
        backend.on("AdminParentDetail", form -> {
            User user = backend.user(form);
            if (user == null) {
                return answer("ERROR", "9", "MESSAGE", EXPIRED);
            }
            List<Object> upline = new ArrayList<>();
            for (User parent = byId(backend, user.parent); parent != null; parent = byId(backend, parent.parent)) {
                upline.add(answer("Rolename", StandInBackend.roleName(parent.role), "FullName", parent.name,
                        "Email", parent.email, "MobileNumber", parent.mobile));
            }
            return list(upline);
        });
    }

    /** A list answer: the rows, or no List and "No Record Availble" when there are none. */
    private static Object list(List<?> rows) {
        if (rows.isEmpty()) {
            return answer("ERROR", "0", "MESSAGE", NO_RECORD);
        }
        return answer("ERROR", "0", "MESSAGE", "Success", "List", rows);
    }

    private static JsonObject home(StandInBackend backend) {
        return backend.seed.getAsJsonObject("home");
    }

    private static User byId(StandInBackend backend, String id) {
        for (User user : backend.users) {
            if (user.id.equals(id)) {
                return user;
            }
        }
        return null;
    }
}
