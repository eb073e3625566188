package backend;

import static backend.StandInBackend.answer;

import java.util.Map;

import backend.StandInBackend.User;

/**
 * Part of the stand-in backend: the sign-in calls (Login, OTPVerify, ResendOTP, PinCheck and
 * ForgetPass). A login from a device the user has not verified answers OTPCheck "false" and sends an
 * OTP; OTPVerify with it adds the device.
 */
class SignIn {

    static void register(StandInBackend backend) {
        backend.on("Login", form -> {
            User user = backend.userByMobile(form.get("Name"));
            if (user == null || !user.password.equals(form.get("Pass"))) {
                return answer("ERROR", "1", "MESSAGE", "Invalid mobile number or password");
            }
            if (!user.devices.contains(device(form))) {
                backend.newOtp(user.mobile);
                return answer("ERROR", "0", "MESSAGE", "New device: OTP sent to your registered mobile number",
                        "OTPCheck", "false", "MOBILENUMBER", user.mobile);
            }
            return answer("ERROR", "0", "MESSAGE", "Login successful", "OTPCheck", "true",
                    "TOKENID", backend.newToken(user), "ROLEID", user.role,
                    "USERTYPE", StandInBackend.roleName(user.role), "SHOPNAME", user.shopName,
                    "MOBILENUMBER", user.mobile, "EMAIL", user.email);
        });

        backend.on("OTPVerify", form -> {
            User user = backend.userByMobile(form.get("MobileNo"));
            if (user == null) {
                return answer("Error", "1", "Status", "0", "Message", "This mobile number is not registered");
            }
            if (!backend.useOtp(user.mobile, form.get("OTP"))) {
                return answer("Error", "1", "Status", "0", "Message", "Invalid OTP");
            }
            if (!user.devices.contains(device(form))) {
                user.devices.add(device(form));
            }
            return answer("Error", "0", "Status", "1", "Message", "Device verified, please log in again");
        });

        backend.on("ResendOTP", form -> {
            User user = backend.userByMobile(form.get("MobileNo"));
            if (user == null) {
                return answer("Error", "1", "Status", "0", "Message", "This mobile number is not registered");
            }
            backend.newOtp(user.mobile);
            return answer("Error", "0", "Status", "1", "Message", "OTP sent to " + user.mobile);
        });

        backend.on("PinCheck", form -> answer("ErrorCode", "0", "PinCheck", backend.pinCheck,
                "message", "Success", "servicesp", backend.services));

        backend.on("ForgetPass", form -> {
            User user = backend.userByMobile(form.get("Mobileno"));
            if (user == null) {
                return answer("Error", "1", "Status", "0", "Message", "This mobile number is not registered");
            }
            if (!backend.useOtp(user.mobile, form.get("OTP"))) {
                return answer("Error", "1", "Status", "0", "Message", "Invalid OTP");
            }
            user.password = form.get("Password");
            return answer("Error", "0", "Status", "1", "Message", "Password changed, please log in with the new one");
        });
    }

    /** The device id the app sends as IMEI; none sent (a device without an id) is "". */
    private static String device(Map<String, String> form) {
        String imei = form.get("IMEI");
        return imei == null ? "" : imei;
    }
}
